/*
 * Serializable holder of user profile fields, all public.
 */
package com.renlatra.mine.repository.resp;

import java.io.Serializable;

public class UserBean implements Serializable {

    public long id;
    public String nickname;
    public String phone;
    public String headImg;
    public String area;
    public int isCertification;
    public int role;
    public String goodAt;
    public int focusNum;
    public int fansNum;
    /**
     * Starts at 2 rather than the int default of 0.
     */
    public int gender = 2;
}
