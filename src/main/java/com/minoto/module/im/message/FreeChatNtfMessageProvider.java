/*
 * Displays a FreeChatNtfMessage as a notification row in the conversation view. The row shows the
 * count filled into a string resource. The conversation list shows a fixed summary string for it
 * whatever the count is. isMessageViewType routes only FreeChatNtfMessage instances here.
 */
package com.minoto.module.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minoto.module.im.R;

import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class FreeChatNtfMessageProvider extends BaseNotificationMessageItemProvider<FreeChatNtfMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout's root element does not get layout params
        // from the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item_freechat_notification_message, null, false);
        return new ViewHolder(view.getContext(),view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder parentViewHolder, FreeChatNtfMessage messageContent, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        Context context = viewHolder.getContext();

        // The resource is used as a format pattern and the message's integer count fills it, so a
        // count of 3 is substituted into the text.
        String count = String.format(context.getString(R.string.item_freechat_message_notify),
                messageContent.getCount());
        viewHolder.setText(R.id.item_title_freechat_ntf,count);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
      return messageContent instanceof FreeChatNtfMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, FreeChatNtfMessage freeChatNtfMessage) {
        // The summary ignores the count and shows the same text for every message of this type.
        return new SpannableString(context.getString(R.string.item_freechat_message_ntf));
    }
}
