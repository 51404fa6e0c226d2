/*
 * Stand-in for RongCloud's CallKit (io.rong.callkit.AudioPlugin), which no registry here serves: the voice-call
 * button of a private conversation; the app's call validator (ValidatorUtils) decides before the call starts.
 */
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.xn.validator.IValidator;
import com.xn.validator.ValidatorHelper;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.inputpanel.ValidatorUtils;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class AudioPlugin implements IPluginModule {
    /**
     * A stock system icon, where the real plugin draws the kit's own phone icon.
     */
    @Override
    public Drawable obtainDrawable(Context context) { return ContextCompat.getDrawable(context, android.R.drawable.ic_btn_speak_now); }

    @Override
    public String obtainTitle(Context context) { return "语音通话"; }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        Context context = currentFragment.requireContext();
        IValidator validator = ValidatorUtils.INSTANCE.getCallValidator();
        if (validator == null) {
            RongCallKit.startSingleCall(context, extension.getTargetId());
            return;
        }
        ValidatorHelper.Companion.create().add(validator).verify(new ValidatorHelper.VerifyCallback() {
            @Override
            public void onSuccess() { RongCallKit.startSingleCall(context, extension.getTargetId()); }

            @Override
            public void onFailure(int code, String msg) {}
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
