/*
 * Stand-in for RongCloud's IMKit, modified as the app's build had it
 * (io.rong.imkit.conversation.extension.component.inputpanel.InputPanel), which no registry here serves: the input
 * area of a conversation — a strip of quick replies (a tap goes to the activity's QuickReplyClick), a locked bar
 * (shown while the app locks chatting; its tap goes to the app), a plain text field with a send button, and a "+"
 * board of plugins. Sending honours the app's ValidatorUtils hooks (send; image for the camera plugin) and turns
 * text through the app's MessageHook.
 */
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.xn.validator.IValidator;
import com.xn.validator.ValidatorHelper;
import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.MessageHook;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.CameraPlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.feature.quickreply.QuickReply;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import java.util.List;

public class InputPanel {
    public interface QuickReplyClick {
        void clickQuick(String targetId, String message);
    }

    private final Fragment fragment;
    private final RongExtension extension;
    private final Context context;
    private final LinearLayout root, quickBar, inputRow, pluginBar;
    private final HorizontalScrollView quickScroll;
    private final TextView locked;
    private final EditText edit;
    private final Button send;
    private String hint = "";

    public InputPanel(Fragment fragment, RongExtension extension) {
        this.fragment = fragment;
        this.extension = extension;
        context = fragment.requireContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        quickScroll = new HorizontalScrollView(context);
        quickBar = new LinearLayout(context);
        quickBar.setId(R.id.rc_quick_reply_bar);
        quickScroll.addView(quickBar);
        quickScroll.setVisibility(View.GONE);
        locked = new TextView(context);
        locked.setId(R.id.rc_locked);
        locked.setText(R.string.rc_locked_hint);
        locked.setGravity(Gravity.CENTER);
        locked.setPadding(pad, pad * 2, pad, pad * 2);
        locked.setVisibility(View.GONE);
        inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        Button plus = new Button(context);
        plus.setId(R.id.rc_plugin_toggle);
        plus.setText("+");
        edit = new EditText(context);
        edit.setId(R.id.rc_edit_text);
        send = new Button(context);
        send.setId(R.id.rc_send_btn);
        send.setText(R.string.rc_send);
        inputRow.addView(plus);
        inputRow.addView(edit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(send);
        pluginBar = new LinearLayout(context);
        pluginBar.setPadding(pad, pad, pad, pad);
        pluginBar.setVisibility(View.GONE);
        root.addView(quickScroll);
        root.addView(locked);
        root.addView(inputRow);
        root.addView(pluginBar);
        send.setOnClickListener(v -> send());
        plus.setOnClickListener(v -> togglePlugins());
    }

    public View getView() { return root; }

    public void setHint(String hint) {
        this.hint = hint == null ? "" : hint;
        if (edit.isEnabled()) edit.setHint(this.hint);
    }

    public void setForbidden(boolean forbidden) {
        edit.setEnabled(!forbidden);
        send.setEnabled(!forbidden);
        edit.setHint(forbidden ? context.getString(R.string.rc_forbidden_hint) : hint);
    }

    public void setLocked(boolean isLocked) {
        locked.setVisibility(isLocked ? View.VISIBLE : View.GONE);
        inputRow.setVisibility(isLocked ? View.GONE : View.VISIBLE);
    }

    public void setLockedListener(View.OnClickListener listener) { locked.setOnClickListener(listener); }

    public void setQuickReplies(List<QuickReply> replies) {
        quickBar.removeAllViews();
        for (QuickReply r : replies) {
            TextView t = new TextView(context);
            t.setText(r.getTitle());
            t.setPadding(24, 12, 24, 12);
            t.setOnClickListener(v -> {
                Activity a = fragment.getActivity();
                if (a instanceof QuickReplyClick) ((QuickReplyClick) a).clickQuick(extension.getTargetId(), r.getContent());
            });
            quickBar.addView(t);
        }
        quickScroll.setVisibility(replies.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Closes the plugin board; false when it was not open. */
    public boolean collapse() {
        if (pluginBar.getVisibility() != View.VISIBLE) return false;
        pluginBar.setVisibility(View.GONE);
        return true;
    }

    private void send() {
        String text = edit.getText().toString();
        if (text.trim().isEmpty()) {
            Toast.makeText(context, R.string.rc_message_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        verify(ValidatorUtils.INSTANCE.getSendValidator(), () -> {
            MessageContent content = MessageHook.INSTANCE.hook(text);
            if (content == null) content = TextMessage.obtain(text);
            IMCenter.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), content), null, null, null);
            edit.setText("");
        });
    }

    private void togglePlugins() {
        if (pluginBar.getChildCount() == 0) {
            List<IPluginModule> plugins = extension.getPluginModules();
            for (int i = 0; i < plugins.size(); i++) {
                IPluginModule p = plugins.get(i);
                int index = i;
                TextView b = new TextView(context);
                b.setText(p.obtainTitle(context));
                b.setGravity(Gravity.CENTER);
                b.setCompoundDrawablesWithIntrinsicBounds(null, p.obtainDrawable(context), null, null);
                b.setPadding(16, 8, 16, 8);
                b.setOnClickListener(v -> {
                    pluginBar.setVisibility(View.GONE);
                    verify(p instanceof CameraPlugin ? ValidatorUtils.INSTANCE.getImageValidator() : null,
                            () -> p.onClick(fragment, extension, index));
                });
                pluginBar.addView(b);
            }
        }
        pluginBar.setVisibility(pluginBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private static void verify(IValidator validator, Runnable onSuccess) {
        if (validator == null) {
            onSuccess.run();
            return;
        }
        ValidatorHelper.Companion.create().add(validator).verify(new ValidatorHelper.VerifyCallback() {
            @Override
            public void onSuccess() { onSuccess.run(); }

            @Override
            public void onFailure(int code, String msg) {}
        });
    }
}
