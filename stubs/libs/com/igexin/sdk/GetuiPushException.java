/* Stand-in for the Getui push SDK's manifest check failure (com.igexin.sdk). */
package com.igexin.sdk;

public class GetuiPushException extends Exception {
    public GetuiPushException(String message) {
        super(message);
    }
}
