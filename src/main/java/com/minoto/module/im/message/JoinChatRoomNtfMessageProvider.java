/*
 * Displays a JoinChatRoomNtfMessage as a notification row that shows the joining user's name. The
 * row is hidden when the name is empty. Tapping the row opens the sender's user center through
 * NavigationRoute. The conversation-list summary reuses the free-chat notification string rather
 * than a join-specific one.
 */
package com.minoto.module.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlatra.service.NavigationRoute;
import com.minoto.module.im.R;

import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class JoinChatRoomNtfMessageProvider extends BaseNotificationMessageItemProvider<JoinChatRoomNtfMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the parent's layout params do not apply to the root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item_join_chat_notification_message, null, false);
        return new ViewHolder(view.getContext(),view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentViewHolder, JoinChatRoomNtfMessage messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        Context context = viewHolder.getContext();

        String userName = messageContent.getUserName();
        viewHolder.setText(R.id.item_user_name,userName);

        // An empty name collapses the row so it takes no space. The else branch restores
        // visibility because a reused view may have been hidden by an earlier bind.
        if(TextUtils.isEmpty(userName)){
            viewHolder.getConvertView().setVisibility(View.GONE);
        }else {
            viewHolder.getConvertView().setVisibility(View.VISIBLE);
        }

        // Set on every bind so the lambda captures the current uiMessage. The tap goes to the user
        // center of that message's sender.
        viewHolder.getConvertView().setOnClickListener(v ->
                NavigationRoute.INSTANCE.goUserCenter(uiMessage.getSenderUserId()));

    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
      return messageContent instanceof JoinChatRoomNtfMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, JoinChatRoomNtfMessage freeChatNtfMessage) {
        // Uses the same summary resource as FreeChatNtfMessageProvider, so both message types read
        // alike in the conversation list.
        return new SpannableString(context.getString(R.string.item_freechat_message_ntf));
    }
}
