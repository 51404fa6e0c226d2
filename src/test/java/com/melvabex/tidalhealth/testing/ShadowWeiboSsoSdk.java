/*
 * An empty static initializer takes the place of the class's own, so the native library load never
 * runs when the class is first used.
 */
package com.melvabex.tidalhealth.testing;

import com.weibo.ssosdk.WeiboSsoSdk;
import org.robolectric.annotation.Implements;

/**
 * The part of the host that Robolectric lacks for the Weibo SDK: its WeiboSsoSdk loads an ARM native library
 * ("sharewind") when the class initialises, which a JVM run cannot load. Without it the SDK behaves as on a phone
 * without the Weibo app; its one native call answers null (com.weibo.ssosdk is instrumented).
 */
@Implements(WeiboSsoSdk.class)
public class ShadowWeiboSsoSdk {

    @SuppressWarnings("unused")
    protected static void __staticInitializer__() {
    }
}
