/* Stand-in for RongCloud's IMKit (io.rong.imkit.GlideKitImageEngine), which no registry here serves: loads portraits with Glide. */
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GlideKitImageEngine {
    public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
        Glide.with(imageView).load(url).placeholder(R.drawable.rc_default_portrait).into(imageView);
    }

    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        Glide.with(imageView).load(url).placeholder(R.drawable.rc_default_portrait).into(imageView);
    }
}
