/*
 * A Robolectric shadow for libcore's InetAddressUtils on SDK 29 and above that replaces
 * parseNumericAddressNoThrow. Only dotted four-part number strings and strings containing a colon
 * are parsed; any other name yields null, so a host name is never treated as numeric.
 */
package com.renlatra.base.oss;

import java.net.InetAddress;
import java.net.UnknownHostException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Android's libcore reads only address literals ("127.0.0.1", "::1") as numeric; Robolectric's own shadow resolves any
 * name, so "localhost" counted as an IP and the OSS SDK addressed the backend stand-in path-style with a null Host header.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
public class ShadowNumericAddress {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        // The pattern checks only the shape of the address. A null input returns null, and
        // localhost fails the pattern and returns null without any lookup.
        if (address == null || !(address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":"))) return null;
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
