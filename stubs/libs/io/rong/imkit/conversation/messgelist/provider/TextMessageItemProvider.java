/*
 * Stand-in for RongCloud's IMKit (io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider), which no
 * registry here serves: the kit's own drawing of text messages, and of any message no provider claims (by a short
 * label).
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import java.util.List;

public class TextMessageItemProvider extends BaseMessageItemProvider<MessageContent> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setId(R.id.rc_text);
        text.setTextColor(Color.BLACK);
        return new ViewHolder(parent.getContext(), text);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MessageContent content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.rc_text, getSummarySpannable(holder.getContext(), content).toString());
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) { return content instanceof TextMessage; }

    /**
     * In this stub any content that is not a TextMessage gets a short label, one for images and
     * one for everything else, unlike IMKit, where this provider draws only TextMessage and other
     * kinds go to their own providers.
     */
    @Override
    public Spannable getSummarySpannable(Context context, MessageContent content) {
        return new SpannableString(content instanceof TextMessage ? ((TextMessage) content).getContent()
                : context.getString(content instanceof ImageMessage ? R.string.rc_summary_image : R.string.rc_summary_other));
    }
}
