/*
 * Shows one leave-message entry with an optional reply. The constructor looks up the views and, if
 * a replier name is configured in LeaveConfig, puts it in the reply nickname. initData(int,
 * LeaveMsgInfo) then fills the author, message and date, and shows the reply block only when reply
 * text exists. Both dates pass through formatDate, which shows same-day entries as a time.
 */
package com.renlatra.mine.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renlatra.mine.R;
import com.renlatra.mine.vo.LeaveConfig;
import com.renlatra.mine.vo.LeaveMsgInfo;
import com.xn.recyclerview.core.adapter.BaseViewHolder;
import com.xn.utils.TimeHelper;

import java.util.Date;

public class LeaveHistoryHolder extends BaseViewHolder {

    private TextView tvNickname;
    private TextView tvLeaveDate;
    private TextView tvLeaveMsg;
    private TextView tvReplyNick;
    private TextView tvReplyDate;
    private TextView tvReplyMsg;
    private final View layReplyMsg;

    public LeaveHistoryHolder(View view) {
        super(view);
        tvNickname = view.findViewById(R.id.tvNickname);
        tvLeaveDate = view.findViewById(R.id.tvLeaveDate);
        tvLeaveMsg = view.findViewById(R.id.tvLeaveMsg);
        tvReplyNick = view.findViewById(R.id.tvReplyNick);
        tvReplyDate = view.findViewById(R.id.tvReplyDate);
        tvReplyMsg = view.findViewById(R.id.tvReplyMsg);
        layReplyMsg = view.findViewById(R.id.layReplyMsg);
        // This is read once, at construction, so a later change to the configured name reaches
        // only holders built after it.
        if (!TextUtils.isEmpty(LeaveConfig.leaveMessageReplyer)) {
            tvReplyNick.setText(LeaveConfig.leaveMessageReplyer);
        }
    }

    /**
     * The reply block is hidden for empty text so that a reused holder doesn't keep a previous
     * entry's reply visible.
     */
    public void initData(int position, LeaveMsgInfo bean) {
        tvNickname.setText(bean.nickname);
        tvLeaveDate.setText(formatDate(bean.leaveMessageDate));
        tvLeaveMsg.setText(bean.leaveMessage);
        if (TextUtils.isEmpty(bean.replyMessage)) {
            layReplyMsg.setVisibility(View.GONE);
        } else {
            tvReplyMsg.setText(bean.replyMessage);
            tvReplyDate.setText(formatDate(bean.replyMessageDate));
            layReplyMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(int position) {

    }

    /**
     * Takes a "yyyy-MM-dd HH:mm:ss" string and compares its date part, as a string, with
     * TimeHelper.getDate for now. A match returns the time as "HH:mm", and anything else returns
     * the bare date part.
     */
    private String formatDate(String date) {
        Date parse = TimeHelper.parse(date, "yyyy-MM-dd HH:mm:ss");
        // Reuses the parameter to keep only the text before the first space, which is the date
        // part.
        date = date.split(" ")[0];
        String currDate = TimeHelper.getDate(System.currentTimeMillis());
        if (currDate.equals(date)) {
            return TimeHelper.format(parse, "HH:mm");
        } else {
            return date;
        }
    }
}
