/*
 * Drives a phone-binding flow that the view layer observes: request an SMS code, verify a phone
 * with a code, then bind the phone. Each request method subscribes to a repository LiveData with
 * observeForever and maps its ResponseResult into a Resource on one of three MutableLiveData
 * fields. Success carries data and failure carries the server code and message. The three streams
 * are independent, and nothing here makes callers use them in order.
 */
package com.renlatra.mine.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.renlatra.base.network.v1.ResponseResult;
import com.renlatra.mine.repository.BindPhoneRepository;
import com.xn.framework.vo.Resource;

public class BindPhoneVM extends ViewModel {
    private BindPhoneRepository repository = new BindPhoneRepository();
    private MutableLiveData<Resource<Object>> sms = new MutableLiveData<>();
    private MutableLiveData<Resource<Object>> verify = new MutableLiveData<>();
    /**
     * Typed String rather than Object because success publishes the phone number itself, not
     * server data.
     */
    private MutableLiveData<Resource<String>> binding = new MutableLiveData<>();

    public MutableLiveData<Resource<Object>> getSmsData() {
        return sms;
    }

    public MutableLiveData<Resource<Object>> getVerifyData() {
        return verify;
    }

    public MutableLiveData<Resource<String>> getBindingData() {
        return binding;
    }

    public void requestSmsData(String phone, int type) {
        repository.requestLoginSms(phone, type).observeForever(new Observer<ResponseResult<String>>() {
            @Override
            public void onChanged(ResponseResult<String> result) {
                if (result.isSuccessful()) {
                    sms.setValue(Resource.success(result.getData()));
                } else {
                    sms.setValue(Resource.fail(result.getCode(), result.getMsg()));
                }
            }
        });
    }

    public void requestVerifyData(String phone, String sms) {
        repository.verifyPhone(phone, sms).observeForever(result -> {
            if (result.isSuccessful()) {
                verify.setValue(Resource.success(result.getData()));
            } else {
                verify.setValue(Resource.fail(result.getCode(), result.getMsg()));
            }
        });
    }

    public void requestBindData(final String phone, String sms) {
        repository.binding(phone, sms).observeForever(result -> {
                    if (result.isSuccessful()) {
                        // The phone comes from the argument, so observers learn which number was
                        // bound even though the response body is not read.
                        binding.setValue(Resource.success(phone));
                    } else {
                        binding.setValue(Resource.fail(result.getCode(), result.getMsg()));
                    }
                }
        );
    }

}
