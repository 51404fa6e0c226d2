/* Stand-in for the Getui push SDK's bind-alias result (com.igexin.sdk.message). */
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {
    public BindAliasCmdMessage(String sn, String code) {
        super(10010, sn, code);
    }
}
