/*
 * Request body carrying the phone number and a use type.
 */
package com.renlatra.mine.repository.req;

import java.io.Serializable;

public class SmsReq implements Serializable {
    public String phone;
    public int useType;
}
