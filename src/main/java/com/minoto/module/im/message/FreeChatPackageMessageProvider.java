/*
 * Draws a FreeChatPackageMessage as a card without the kit's usual content bubble. The card's icon
 * state, title and status text are chosen from the package status. The status stored in the
 * message's extra takes precedence over the status in the message body. A tap on the card claims
 * the package through MessageUtils unless the extra marks it as already claimed or expired. The
 * conversation list shows a fixed summary string for every message of this type.
 */
package com.minoto.module.im.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.minoto.module.im.R;
import com.xn.framework.App;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Model 和 Provider 一一对应
 * 当会话页面有此种类型的消息体时，会通过此 Provider 将消息展现成视图
 */
public class FreeChatPackageMessageProvider extends BaseMessageItemProvider<FreeChatPackageMessage> {

    public FreeChatPackageMessageProvider() {
        // Turns off the kit's content bubble for this item type.
        mConfig.showContentBubble = false;

    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply to
        // the card.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item_freechat_package_message,parent,false);
        return new ViewHolder(view.getContext(),view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1,final FreeChatPackageMessage messageContent, final UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        Context context = viewHolder.getContext();

        String status = messageContent.getStatus();
        Message message = uiMessage.getMessage();
        String messageExtra = message.getExtra();

        //消息 extra 中保存的状态优先于消息体中的状态
        if (!TextUtils.isEmpty(messageExtra)) {
            // Example: a body status of "0" with extra "1" is drawn as claimed.
            status = messageExtra;
        }

        Log.w("dkk","message.extra = "+message.getExtra());
        Log.w("dkk","message.extra = "+message.getExtra());

        // Only "1" and "2" are special; any other value, including "0", empty or null, falls
        // through to the unclaimed look with the icon unselected.
        if("1".equals(status)){
            viewHolder.getView(R.id.item_iv_freechat_message).setSelected(true);
            viewHolder.setText(R.id.item_title_freechat_message, context.getString(R.string.item_freechat_message_title_received));
            viewHolder.setText(R.id.item_status_freechat_message,context.getString(R.string.item_freechat_message_status_received));

        }else if("2".equals(status)){
            viewHolder.getView(R.id.item_iv_freechat_message).setSelected(true);
            viewHolder.setText(R.id.item_title_freechat_message, context.getString(R.string.item_freechat_message_title_expire));
            viewHolder.setText(R.id.item_status_freechat_message,context.getString(R.string.item_freechat_message_status_expire));
        }else {
            viewHolder.getView(R.id.item_iv_freechat_message).setSelected(false);
            viewHolder.setText(R.id.item_title_freechat_message, context.getString(R.string.item_freechat_message_title_unreceived));
            viewHolder.setText(R.id.item_status_freechat_message,context.getString(R.string.item_freechat_message_status_unreceived));
        }

        // Fills the body's free count into the content pattern. This happens whatever the status
        // is.
        String content = String.format(context.getString(R.string.item_freechat_message_content),
                messageContent.getFreeCount());

        viewHolder.setText(R.id.item_content_freechat_message,content);


    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, FreeChatPackageMessage messageContent, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

        if (uiMessage != null) {
            // The click reads only the message extra, not the body status. So a body status of "1"
            // with an empty extra still triggers a claim.
            String status = uiMessage.getMessage().getExtra();
            if ("2".equals(status)) {
                // An expired package shows a short toast and stops.
                Toast.makeText(App.getContext(), "已失效，无法领取", Toast.LENGTH_SHORT).show();
               return true;
            } else if ("1".equals(status)) {

                // An already claimed package consumes the tap and does nothing else.
                return true;
            }
            // Any other extra, including empty, null or "0", claims the package using the sender's
            // user id and the whole message.
            MessageUtils.Companion.receiveFreeChatPackage(uiMessage.getSenderUserId(), uiMessage.getMessage());
        }
        // The tap is reported as handled in every branch, including when uiMessage is null.
        return true;
    }
    /**
     * 该方法用来判断当前的 provider 是否展示 messageContent 这种类型的数据。
     * 此方法需要重载，逻辑为判断 messageContent 是否属于此 Provider 中声明的 MessageContent
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof FreeChatPackageMessage;
    }

    /**
     * 此方法用于创建会话列表中，该消息类型会话状态的展示
     */
    @Override
    public Spannable getSummarySpannable(Context context, FreeChatPackageMessage freeChatPackageMessage) {
        // The summary is a fixed string that does not depend on the status or count.
        return new SpannableString(context.getString(R.string.item_freechat_message_package));
    }


}
