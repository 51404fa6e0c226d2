/*
 * Screen with two modes. Started with a phone number, it asks the user to verify that number;
 * otherwise it binds a new number. mCurPhone selects the mode, and setData redraws the labels and
 * input to match. A successful verification clears mCurPhone and calls setData again, which turns
 * the screen into bind mode. The view model's three LiveData streams drive the code countdown, the
 * mode switch and the final result. On a successful bind, the new phone is stored in LoginManager
 * and result code 123 is returned.
 */
package com.renlatra.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.renlatra.login.LoginManager;
import com.renlatra.mine.R;
import com.renlatra.mine.databinding.MineActivityBindPhoneBinding;
import com.renlatra.mine.vm.BindPhoneVM;
import com.xn.framework.ui.BaseActivity;
import com.xn.trace.Trace;
import com.xn.utils.XNClickUtil;

/**
 * 描述    绑定新手机号的界面
 */
public class BindPhoneActivity extends BaseActivity {

    MineActivityBindPhoneBinding binding;
    private BindPhoneVM bindPhoneVM;
    /**
     * Non-empty means verify-original mode, and empty or null means bind-new mode.
     */
    private String mCurPhone;
    /**
     * Kept so that a new send or setData can cancel a running countdown before another one starts.
     */
    private CountDownTimer countDownTimer;

    /**
     * The phone is passed only when non-empty, so an empty string starts bind mode just as null
     * does. The result comes back under request code 123.
     */
    public static void start(Activity activity, String phone) {
        if (activity == null) return;
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        if(!TextUtils.isEmpty(phone)){
            intent.putExtra("phone", phone);
        }
        activity.startActivityForResult(intent, 123);
    }

    @Override
    protected void setContentView() {
        binding = MineActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot(), false);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(findViewById(R.id.ivBack)).init();
        // Starts dimmed because the watcher sets alpha only on text changes, and the submit
        // handler treats alpha below 0.9 as disabled.
        binding.tvSubmit.setAlpha(0.3f);
        // One watcher serves both fields, so editing either one re-evaluates the whole form.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = binding.etUserNo.getText().toString().trim();
                String code = binding.etCode.getText().toString().trim();
                // In bind mode the typed number is checked and the clear icon follows it. In
                // verify mode the field is masked and disabled, so the stored number is checked
                // and the icon stays hidden. For example, code "123" keeps alpha at 0.3, while
                // "1234" with a valid number gives 1.
                if(TextUtils.isEmpty(mCurPhone)) {
                    binding.tvSubmit.setAlpha(!isMobile(phone) || !isCode(code) ? .3f : 1);
                    binding.ivClose.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
                } else {
                    binding.tvSubmit.setAlpha(!isMobile(mCurPhone) || !isCode(code) ? .3f : 1);
                    binding.ivClose.setVisibility(View.GONE);
                }
            }
        };
        binding.etUserNo.addTextChangedListener(textWatcher);
        binding.etCode.addTextChangedListener(textWatcher);

        // Clearing the text fires the watcher, which hides this icon again.
        binding.ivClose.setOnClickListener(v -> binding.etUserNo.setText(""));
        binding.ivBack.setOnClickListener(v -> finish());

        binding.tvGet.setOnClickListener(v -> {
            // Prefers the stored phone, so verify mode never reads the masked field text.
            String phone = mCurPhone;
            if(TextUtils.isEmpty(phone)){
                phone = binding.etUserNo.getText().toString().trim();
            }
            if (isMobile(phone)) {
                // Use type is 2 when the field is editable (bind mode) and 1 when disabled (verify
                // mode), following the enabled state set by setData.
                bindPhoneVM.requestSmsData(phone, binding.etUserNo.isEnabled() ? 2 : 1);
            } else {
                ToastUtils.show("请输入正确手机号");
            }
        });

        binding.tvSubmit.setOnClickListener(v -> {
            if(XNClickUtil.isOnDoubleClick()) return;
            // Alpha serves as the enabled flag, and only the 1.0 the watcher sets for a valid form
            // gets past this check.
            if(binding.tvSubmit.getAlpha() < 0.9) return;
            String newPhone = binding.etUserNo.getText().toString().trim();
            String code = binding.etCode.getText().toString().trim();
            // The mode decides the call: bind the typed number, or verify the original one.
            if (TextUtils.isEmpty(mCurPhone)){
                bindPhoneVM.requestBindData(newPhone, code);
            } else {
                bindPhoneVM.requestVerifyData(mCurPhone, code);
            }
        });
    }

    /**
     * Only length and first character are checked. For example, "12345678901" passes, while
     * "1234567890", with 10 characters, fails.
     */
    private boolean isMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) return false;
        return mobile.length() == 11 && mobile.startsWith("1");
    }

    /**
     * Any code of four or more characters is accepted, with no upper limit.
     */
    private boolean isCode(String code) {
        if (TextUtils.isEmpty(code)) return false;
        return code.length()>=4;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Read before setData so the first render shows the right mode. It is null when no phone
        // was passed.
        mCurPhone = getIntent().getStringExtra("phone");
        bindPhoneVM = new ViewModelProvider(this).get(BindPhoneVM.class);
        // After a successful send, this locks the button and runs a 60-second countdown that ticks
        // once per second.
        bindPhoneVM.getSmsData().observe(this, resource -> {
            if (resource.isSuccessful()) {
                binding.tvGet.setEnabled(false);
                binding.tvGet.setTextColor(0xffb0b0b0);
                // Shows 59 at once. onTick then rewrites the label from the remaining milliseconds
                // by integer division; for example, 42800 ms shows 42.
                binding.tvGet.setText("获取验证码(59)");
                // Cancels any earlier timer so that two countdowns never write to the same label.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.tvGet.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
                    }

                    @Override
                    public void onFinish() {
                        // Re-enables sending and restores the original label and colour.
                        binding.tvGet.setEnabled(true);
                        binding.tvGet.setText("获取验证码");
                        binding.tvGet.setTextColor(0xffff5064);
                    }
                }.start();
            } else {
                ToastUtils.show(resource.getMsg());
            }
        });

        // Verification success switches to bind mode, because clearing mCurPhone makes setData
        // show the editable new-number form.
        bindPhoneVM.getVerifyData().observe(this, resource -> {
            if (resource.isSuccessful()) {
                mCurPhone = "";
                setData();
            } else {
                ToastUtils.show(resource.getMsg());
            }
        });

        // Final step. On success it stores the returned phone, reports events and closes with
        // result code 123, the same number start uses as its request code.
        bindPhoneVM.getBindingData().observe(this, resource -> {
            if (resource.isSuccessful()) {
                ToastUtils.show("绑定成功");
                new Trace.Builder("bind_successfully_custom")//绑定成功事件上报
                        .name("账号绑定成功上报")
                        .page("我的")
                        .type("custom")
                        .param("source",2)
                        .commit();
                new Trace.Builder("unbind_successfully_custom")//解绑成功上报
                        .name("解绑成功上报")
                        .page("我的")
                        .type("custom")
                        .param("source",2)
                        .commit();
                // The String data from the binding response is stored as the user's phone.
                LoginManager.INSTANCE.setPhone(resource.getData());
                setResult(123, new Intent());
                finish();
            } else {
                ToastUtils.show(resource.getMsg());
            }
        });

        // Renders the initial mode after all three observers are attached.
        setData();
    }

    /**
     * Resets the form for the current mode. It runs at start and after verification, and it also
     * clears the code, re-enables sending and stops any countdown.
     */
    private void setData() {
        if (TextUtils.isEmpty(mCurPhone)) {
            binding.tvTitle.setText("绑定新手机");
            binding.tvDesc.setText("输入新手机号及验证码完成验证");
            binding.etUserNo.setEnabled(true);
            // setText fires the shared watcher, so alpha and the clear icon are recomputed for the
            // new mode.
            binding.etUserNo.setText("");
        } else {
            binding.tvTitle.setText("验证原手机");
            binding.tvDesc.setText("已绑定的手机号获取验证码，再进行下一步");
            binding.etUserNo.setEnabled(false);
            // Masks the middle four characters by keeping indexes 0–2 and 7–10, so it needs at
            // least 11 characters. For example, "12345678901" shows as "123****8901".
            binding.etUserNo.setText(mCurPhone.substring(0,3)+"****"+mCurPhone.substring(7,11));
        }
        // This also fires the watcher, so the submit label drops back to dimmed because the code
        // is now empty.
        binding.etCode.setText("");
        binding.tvGet.setEnabled(true);
        binding.tvGet.setText("获取验证码");
        binding.tvGet.setTextColor(0xffff5064);
        // Stops a running countdown so a later tick or finish cannot overwrite the reset label.
        if(countDownTimer != null) countDownTimer.cancel();
    }
}
