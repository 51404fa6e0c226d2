/* Stand-in for the Getui push SDK's command result (com.igexin.sdk.message): action 10009 set tag, 10010 bind alias, 10011 unbind alias. */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
    private final int action;
    private final String sn, code;

    GTCmdMessage(int action, String sn, String code) {
        this.action = action;
        this.sn = sn;
        this.code = code;
    }

    public int getAction() { return action; }

    public String getSn() { return sn; }

    public String getCode() { return code; }
}
