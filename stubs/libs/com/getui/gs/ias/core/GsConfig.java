/* Stand-in for Getui GS's configuration (com.getui.gs.ias.core): the debug switch only. */
package com.getui.gs.ias.core;

public class GsConfig {
    private static boolean debug;

    public static void setDebugEnable(boolean enable) {
        debug = enable;
    }
}
