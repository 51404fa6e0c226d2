/*
 * Request body for binding a phone, filled by BindPhoneRepository.binding.
 */
package com.renlatra.mine.repository.req;

import java.io.Serializable;

public class BindMobileReq implements Serializable {

    public int loginType;
    public String phone;
    public String verificationCode;
}
