/*
 * Binds a message-entry row: a text box, a submit label, and a notice hint strip with two icons.
 * The constructor looks up each view once, dims the submit label, shows the hint strip only when
 * notifications cannot be shown, and watches the text box so the label's opacity follows whether
 * it holds non-blank text. No click listeners are set here.
 */
package com.renlatra.mine.holder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlatra.base.utils.NotificationUtils;
import com.renlatra.mine.R;
import com.xn.recyclerview.core.adapter.BaseViewHolder;

public class LeaveEditHolder extends BaseViewHolder {

    public final EditText etSuggestion;
    public final TextView tvSubmit;
    public final LinearLayout llNoticeHint;
    public final ImageView ivOpenNotice;
    public final ImageView ivCloseNoticeHint;

    public LeaveEditHolder(View view) {
        super(view);
        etSuggestion = view.findViewById(R.id.et_suggestion);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        llNoticeHint = view.findViewById(R.id.ll_notice_hint);
        ivOpenNotice=view.findViewById(R.id.iv_open_notice);
        ivCloseNoticeHint=view.findViewById(R.id.iv_close_notice_hint);
        // Uses the same 0.4 alpha as the watcher's blank case, because the watcher runs only after
        // the first edit.
        tvSubmit.setAlpha(.4f);

        if (NotificationUtils.INSTANCE.canShowNotification(view.getContext())){
            llNoticeHint.setVisibility(View.GONE);
        }else {
            llNoticeHint.setVisibility(View.VISIBLE);
        }
        etSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming first means input of only spaces still counts as blank and keeps the
                // label dimmed.
                if (TextUtils.isEmpty(s.toString().trim())){
                    tvSubmit.setAlpha(.4f);
                }else {
                    tvSubmit.setAlpha(1f);
                }
            }
        });
    }

    /**
     * Empty, because all setup happens in the constructor.
     */
    @Override
    public void initData(int position) {

    }
}
