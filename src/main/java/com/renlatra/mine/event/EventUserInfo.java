/*
 * Declares an empty public class with no fields or methods.
 */
package com.renlatra.mine.event;

public class EventUserInfo {

}
