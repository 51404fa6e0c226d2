/* Stand-in for RongCloud's Sticker kit (io.rong.sticker.message.StickerMessageItemProvider), which no registry here serves: draws a sticker by its name. */
package io.rong.sticker.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import java.util.List;

public class StickerMessageItemProvider extends BaseMessageItemProvider<StickerMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Rows are a bare TextView showing the digest in brackets, where the Sticker kit's
        // provider draws the sticker image itself.
        return new ViewHolder(parent.getContext(), new TextView(parent.getContext()));
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, StickerMessage sticker, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ((TextView) holder.getConvertView()).setText(getSummarySpannable(holder.getContext(), sticker));
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) { return content instanceof StickerMessage; }

    @Override
    public Spannable getSummarySpannable(Context context, StickerMessage sticker) { return new SpannableString("[" + sticker.getDigest() + "]"); }
}
