/*
 * Stand-in for RongCloud's IMKit, modified as the app's build had it
 * (io.rong.imkit.conversationlist.ConversationListFragment), which no registry here serves: the user's
 * conversations kept on this machine, latest first — portrait, name, the latest message as its provider sums it up,
 * the unread count. A private conversation opens through the activity's PrivateItemClick; clearUnRead marks all
 * read.
 */
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.DownloadEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the whole list from getLocalConversations on every refresh and binds only a click to
 * each row, where the kit's fragment also shows each conversation's time and offers pin and delete
 * on a long press.
 */
public class ConversationListFragment extends Fragment {
    public interface OnConversationListener {
        void onConversationCreated();
    }

    public interface PrivateItemClick {
        void privateItemClick(String targetId);
    }

    private final List<Conversation> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private TextView empty;
    private final Runnable reload = this::reload;
    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            reload();
            return false;
        }
    };
    /**
     * Delete, recall, insert and clear events leave the list as it is here, where the kit's list
     * updates on each of these.
     */
    private final MessageEventListener events = new MessageEventListener() {
        @Override public void onSendMessage(SendEvent event) { reload(); }
        @Override public void onSendMediaMessage(SendMediaEvent event) { reload(); }
        @Override public void onDownloadMessage(DownloadEvent event) {}
        @Override public void onDeleteMessage(DeleteEvent event) {}
        @Override public void onRecallEvent(RecallEvent event) {}
        @Override public void onRefreshEvent(RefreshEvent event) { reload(); }
        @Override public void onInsertMessage(InsertEvent event) {}
        @Override public void onClearMessages(ClearEvent event) {}
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView list = new RecyclerView(requireContext());
        list.setId(R.id.rc_conversation_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        empty = new TextView(requireContext());
        empty.setText(R.string.rc_conversation_list_empty);
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        IMCenter.getInstance().addOnReceiveMessageListener(receiver);
        IMCenter.getInstance().addMessageEventListener(events);
        RongUserInfoManager.getInstance().addObserver(reload);
        reload();
        if (getActivity() instanceof OnConversationListener) ((OnConversationListener) getActivity()).onConversationCreated();
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeOnReceiveMessageListener(receiver);
        IMCenter.getInstance().removeMessageEventListener(events);
        RongUserInfoManager.getInstance().removeObserver(reload);
        empty = null;
        super.onDestroyView();
    }

    public void clearUnRead() {
        RongIMClient.getInstance().clearUnread(null, null);
        reload();
    }

    private void reload() {
        if (empty == null) return;
        items.clear();
        items.addAll(RongIMClient.getInstance().getLocalConversations());
        adapter.notifyDataSetChanged();
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void open(Context context, Conversation c, String title) {
        if (c.getConversationType() == Conversation.ConversationType.PRIVATE && getActivity() instanceof PrivateItemClick) {
            ((PrivateItemClick) getActivity()).privateItemClick(c.getTargetId());
        } else {
            RongIM.getInstance().startConversation(context, c.getConversationType(), c.getTargetId(), title);
        }
    }

    private static final class Row extends RecyclerView.ViewHolder {
        final ImageView portrait;
        final TextView title, summary, unread;

        Row(LinearLayout line, ImageView portrait, TextView title, TextView summary, TextView unread) {
            super(line);
            this.portrait = portrait;
            this.title = title;
            this.summary = summary;
            this.unread = unread;
        }
    }

    private final class Adapter extends RecyclerView.Adapter<Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            int dp = (int) c.getResources().getDisplayMetrics().density;
            LinearLayout line = new LinearLayout(c);
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(12 * dp, 10 * dp, 12 * dp, 10 * dp);
            ImageView portrait = new ImageView(c);
            line.addView(portrait, new LinearLayout.LayoutParams(44 * dp, 44 * dp));
            LinearLayout column = new LinearLayout(c);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(10 * dp, 0, 10 * dp, 0);
            TextView title = new TextView(c);
            title.setTextColor(Color.BLACK);
            TextView summary = new TextView(c);
            summary.setTextColor(Color.GRAY);
            summary.setSingleLine(true);
            column.addView(title);
            column.addView(summary);
            line.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView unread = new TextView(c);
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(6 * dp, 0, 6 * dp, 0);
            line.addView(unread);
            return new Row(line, portrait, title, summary, unread);
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            Conversation c = items.get(position);
            Context context = row.itemView.getContext();
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
            // Every conversation type, groups included, is titled from the user info of its target
            // id, where the kit looks a group conversation up as a group.
            String title = user != null && user.getName() != null ? user.getName() : c.getTargetId();
            row.title.setText(title);
            MessageContent content = c.getLatestMessage().getContent();
            RongConfigCenter.ConversationConfig config = RongConfigCenter.conversationConfig();
            row.summary.setText(config.provider(config.viewType(content)).getSummary(context, content));
            row.unread.setText(String.valueOf(c.getUnreadMessageCount()));
            row.unread.setVisibility(c.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
            String portrait = user == null || user.getPortraitUri() == null ? "" : user.getPortraitUri().toString();
            RongConfigCenter.featureConfig().getKitImageEngine().loadConversationListPortrait(context, portrait, row.portrait, c);
            row.itemView.setOnClickListener(v -> open(context, c, title));
        }

        @Override
        public int getItemCount() { return items.size(); }
    }
}
