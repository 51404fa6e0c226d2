/*
 * Stand-in for RongCloud's IMKit, modified as the app's build had it (io.rong.imkit.conversation.ConversationFragment),
 * which no registry here serves: one conversation (the activity's intent: targetId, ConversationType) as a plain
 * list of its messages — each drawn by its registered message provider — above the InputPanel. The extension
 * modules are attached while it is shown; the activity's OnConversationListener hears when the view exists.
 */
package io.rong.imkit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.IExtensionModule;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.DownloadEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.feature.quickreply.QuickReply;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.db.model.ChatRoomUserInfo;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConversationFragment extends Fragment {
    public interface OnConversationListener {
        void onConversationCreated();
    }

    private Conversation.ConversationType type;
    private String targetId;
    private RongExtension extension;
    private InputPanel panel;
    private RecyclerView list;
    private final Adapter adapter = new Adapter();
    private final Map<String, ChatRoomUserInfo> members = new HashMap<>();
    private String hint;
    private Boolean forbidden, locked;
    private View.OnClickListener lockedListener;
    private List<QuickReply> quickReplies;
    private final Runnable reload = this::reload;
    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            // Any received message reloads this list, even one for another conversation; the real
            // fragment filters by conversation.
            reload();
            return false;
        }
    };
    private final MessageEventListener events = new MessageEventListener() {
        @Override public void onSendMessage(SendEvent event) { reload(); }
        @Override public void onSendMediaMessage(SendMediaEvent event) { reload(); }
        // Download, delete, recall, insert and clear events are ignored, so the list changes only
        // on the next reload; the real fragment updates it for each of them.
        @Override public void onDownloadMessage(DownloadEvent event) {}
        @Override public void onDeleteMessage(DeleteEvent event) {}
        @Override public void onRecallEvent(RecallEvent event) {}
        @Override public void onRefreshEvent(RefreshEvent event) { reload(); }
        @Override public void onInsertMessage(InsertEvent event) {}
        @Override public void onClearMessages(ClearEvent event) {}
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intent intent = requireActivity().getIntent();
        targetId = intent.getStringExtra("targetId");
        String t = intent.getStringExtra("ConversationType");
        type = t == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(t.toUpperCase(Locale.US));
        extension = new RongExtension(this, type, targetId);
        panel = new InputPanel(this, extension);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(requireContext());
        list.setId(R.id.rc_message_list);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        manager.setStackFromEnd(true);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(panel.getView());
        apply();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onAttachedToExtension(this, extension);
        IMCenter.getInstance().addOnReceiveMessageListener(receiver);
        IMCenter.getInstance().addMessageEventListener(events);
        RongUserInfoManager.getInstance().addObserver(reload);
        reload();
        if (getActivity() instanceof OnConversationListener) ((OnConversationListener) getActivity()).onConversationCreated();
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeOnReceiveMessageListener(receiver);
        IMCenter.getInstance().removeMessageEventListener(events);
        RongUserInfoManager.getInstance().removeObserver(reload);
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) m.onDetachedFromExtension();
        list = null;
        panel = null;
        super.onDestroyView();
    }

    public RongExtension getRongExtension() { return extension; }

    /** True when the fragment used the back press (it closed the plugin board). */
    public boolean onBackPressed() { return panel != null && panel.collapse(); }

    public void isForbiddenWords(boolean isForbidden) {
        forbidden = isForbidden;
        apply();
    }

    /** The chat room's members as the app's server lists them: their names label their messages. */
    public void setAdminsData(List<ChatRoomUserInfo> users, Conversation.ConversationType conversationType) {
        members.clear();
        for (ChatRoomUserInfo u : users) if (u.userId != null) members.put(u.userId, u);
        adapter.notifyDataSetChanged();
    }

    public void setInputHint(String inputHint) {
        hint = inputHint;
        apply();
    }

    public void setLockedVisibility(boolean visible) {
        locked = visible;
        apply();
    }

    public void setLockedListener(View.OnClickListener listener) {
        lockedListener = listener;
        apply();
    }

    public void setQuickReply(List<QuickReply> replies) {
        quickReplies = replies;
        apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (extension != null) extension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    private void apply() {
        if (panel == null) return;
        if (hint != null) panel.setHint(hint);
        if (forbidden != null) panel.setForbidden(forbidden);
        if (locked != null) panel.setLocked(locked);
        if (lockedListener != null) panel.setLockedListener(lockedListener);
        if (quickReplies != null) panel.setQuickReplies(quickReplies);
    }

    /**
     * Re-reads every local message of the conversation, marks it read and redraws the whole list
     * on each call; the real fragment pages history in and changes only the affected items.
     */
    private void reload() {
        if (list == null) return;
        RongIMClient client = RongIMClient.getInstance();
        client.clearUnread(type, targetId);
        adapter.items.clear();
        for (Message m : client.getLocalMessages(type, targetId)) adapter.items.add(new UiMessage(m));
        adapter.notifyDataSetChanged();
        if (!adapter.items.isEmpty()) list.scrollToPosition(adapter.items.size() - 1);
    }

    private final class Adapter extends RecyclerView.Adapter<BaseMessageItemProvider.Row> {
        final List<UiMessage> items = new ArrayList<>();
        final IViewProviderListener<UiMessage> listener = new IViewProviderListener<UiMessage>() {};

        @Override
        public int getItemViewType(int position) {
            return RongConfigCenter.conversationConfig().viewType(items.get(position).getMessage().getContent());
        }

        @NonNull
        @Override
        public BaseMessageItemProvider.Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return RongConfigCenter.conversationConfig().provider(viewType).createRow(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseMessageItemProvider.Row row, int position) {
            UiMessage ui = items.get(position);
            RongConfigCenter.conversationConfig().provider(getItemViewType(position)).bindRow(row, ui, position, items, listener);
            ChatRoomUserInfo member = members.get(ui.getSenderUserId());
            if (member != null && member.nickname != null && row.name != null) {
                row.name.setText(member.isAdmin == 1 ? member.nickname + " " + getString(R.string.rc_admin) : member.nickname);
            }
        }

        @Override
        public int getItemCount() { return items.size(); }
    }
}
