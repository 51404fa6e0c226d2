/*
 * Wraps the phone-binding endpoints. It builds request bodies from plain arguments and hands back
 * the LiveData from the v1 API client unchanged, so callers observe the results.
 */
package com.renlatra.mine.repository;

import androidx.lifecycle.LiveData;

import com.renlatra.base.network.API;
import com.renlatra.base.network.v1.ResponseResult;
import com.renlatra.mine.repository.remote.BindPhoneApi;
import com.renlatra.mine.repository.req.BindMobileReq;
import com.renlatra.mine.repository.req.SmsReq;

public class BindPhoneRepository {

    private BindPhoneApi api;

    public BindPhoneRepository() {
        api = API.INSTANCE.v1(BindPhoneApi.class);
    }

    public LiveData<ResponseResult<String>> requestLoginSms(String phone, int useType) {
        SmsReq req = new SmsReq();
        req.phone = phone;
        req.useType = useType;
        return api.requestLoginSms(req);
    }

    public LiveData<ResponseResult<Object>> verifyPhone(String phone, String verificationCode) {
        return api.verifyPhone(phone, verificationCode);
    }

    public LiveData<ResponseResult<String>> binding(String phone, String verificationCode) {
        BindMobileReq req = new BindMobileReq();
        // loginType is fixed at 2 for every binding request, and callers cannot choose it.
        req.loginType = 2;
        req.phone = phone;
        req.verificationCode = verificationCode;
        return api.binding(req);
    }
}
