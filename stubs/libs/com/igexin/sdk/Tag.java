/* Stand-in for the Getui push SDK's user tag (com.igexin.sdk): a type only here. */
package com.igexin.sdk;

public class Tag {
}
