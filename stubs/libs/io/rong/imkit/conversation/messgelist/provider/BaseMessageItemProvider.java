/*
 * Stand-in for RongCloud's IMKit (io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider), which no
 * registry here serves: draws one kind of message in the conversation list. The app's provider draws the content;
 * the kit puts the sender's portrait and name beside it and a bubble behind it (mConfig), and hands clicks to the
 * provider, then to the ConversationClickListener.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> {
    /**
     * Only these two flags exist and are honoured here; the kit's config also carries flags such
     * as centerInHorizontal and showReadState, which this stub neither has nor applies.
     */
    public static class MessageItemProviderConfig {
        public boolean showPortrait = true;
        public boolean showContentBubble = true;
    }

    /** A row of the list: the provider's content holder, and (unless content only) the sender's portrait and name. */
    public static class Row extends ViewHolder {
        public final ViewHolder content;
        public final ImageView portrait;
        public final TextView name;
        final LinearLayout line;
        final FrameLayout bubble;

        Row(Context context, View view, ViewHolder content, LinearLayout line, ImageView portrait, TextView name, FrameLayout bubble) {
            super(context, view);
            this.content = content;
            this.line = line;
            this.portrait = portrait;
            this.name = name;
            this.bubble = bubble;
        }
    }

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    public abstract Spannable getSummarySpannable(Context context, T t);

    public boolean isItemViewType(MessageContent content) { return isMessageViewType(content); }

    @SuppressWarnings("unchecked")
    public Spannable getSummary(Context context, MessageContent content) { return getSummarySpannable(context, (T) content); }

    public Row createRow(ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        ViewHolder content = onCreateMessageContentViewHolder(parent, viewType);
        ViewGroup.LayoutParams full = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!mConfig.showPortrait) {
            FrameLayout frame = new FrameLayout(c);
            frame.setLayoutParams(full);
            frame.addView(content.getConvertView());
            return new Row(c, frame, content, null, null, null, null);
        }
        int dp = (int) c.getResources().getDisplayMetrics().density;
        LinearLayout line = new LinearLayout(c);
        line.setLayoutParams(full);
        line.setPadding(8 * dp, 6 * dp, 8 * dp, 6 * dp);
        ImageView portrait = new ImageView(c);
        line.addView(portrait, new LinearLayout.LayoutParams(36 * dp, 36 * dp));
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(6 * dp, 0, 6 * dp, 0);
        TextView name = new TextView(c);
        name.setTextSize(11);
        name.setTextColor(Color.GRAY);
        FrameLayout bubble = new FrameLayout(c);
        bubble.setPadding(8 * dp, 6 * dp, 8 * dp, 6 * dp);
        bubble.addView(content.getConvertView());
        column.addView(name);
        column.addView(bubble);
        line.addView(column);
        return new Row(c, line, content, line, portrait, name, bubble);
    }

    @SuppressWarnings("unchecked")
    public void bindRow(Row row, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Message m = uiMessage.getMessage();
        T t = (T) m.getContent();
        Context c = row.getContext();
        ConversationClickListener click = RongConfigCenter.conversationConfig().getConversationClickListener();
        if (row.portrait != null) {
            boolean sent = m.getMessageDirection() == Message.MessageDirection.SEND;
            row.line.removeView(row.portrait);
            row.line.addView(row.portrait, sent ? 1 : 0);
            row.line.setGravity(sent ? Gravity.END : Gravity.START);
            UserInfo known = RongUserInfoManager.getInstance().getUserInfo(m.getSenderUserId());
            UserInfo user = known != null ? known : new UserInfo(m.getSenderUserId(), m.getSenderUserId(), null);
            row.name.setText(user.getName());
            row.name.setGravity(sent ? Gravity.END : Gravity.START);
            String portrait = user.getPortraitUri() == null ? "" : user.getPortraitUri().toString();
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationPortrait(c, portrait, row.portrait, m);
            row.portrait.setOnClickListener(v -> {
                if (click != null) click.onUserPortraitClick(c, m.getConversationType(), user, m.getTargetId());
            });
            if (mConfig.showContentBubble) {
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(8 * c.getResources().getDisplayMetrics().density);
                bg.setColor(sent ? 0xFFB6E3A8 : Color.WHITE);
                row.bubble.setBackground(bg);
            } else {
                row.bubble.setBackground(null);
            }
        }
        // Only plain clicks reach the ConversationClickListener in this stub: unlike the kit, long
        // presses on a message or a portrait never call onMessageLongClick or
        // onUserPortraitLongClick.
        row.content.getConvertView().setOnClickListener(v -> {
            if (!onItemClick(row.content, t, uiMessage, position, list, listener) && click != null) click.onMessageClick(c, v, m);
        });
        bindMessageContentViewHolder(row.content, row, t, uiMessage, position, list, listener);
    }
}
