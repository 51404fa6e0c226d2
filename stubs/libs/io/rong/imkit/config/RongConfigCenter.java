/*
 * Stand-in for RongCloud's IMKit (io.rong.imkit.config.RongConfigCenter), which no registry here serves: the message
 * item providers (the kit's text and fallback ones after the app's), the conversation click listener, the image
 * engine and the read-receipt types.
 */
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();

    public static ConversationConfig conversationConfig() { return CONVERSATION; }

    public static FeatureConfig featureConfig() { return FEATURE; }

    public static class ConversationConfig {
        private final List<BaseMessageItemProvider<?>> providers = new ArrayList<>();
        private final TextMessageItemProvider fallback = new TextMessageItemProvider();
        private ConversationClickListener clickListener;

        public void addMessageProvider(BaseMessageItemProvider<?> provider) {
            for (BaseMessageItemProvider<?> p : providers) if (p.getClass() == provider.getClass()) return;
            providers.add(provider);
        }

        public void setConversationClickListener(ConversationClickListener listener) { clickListener = listener; }

        public ConversationClickListener getConversationClickListener() { return clickListener; }

        /** The list's view type of a message: the index of the first provider that draws it. */
        public int viewType(MessageContent content) {
            for (int i = 0; i < providers.size(); i++) if (providers.get(i).isItemViewType(content)) return i;
            return providers.size();
        }

        public BaseMessageItemProvider<?> provider(int viewType) {
            return viewType < providers.size() ? providers.get(viewType) : fallback;
        }
    }

    public static class FeatureConfig {
        private GlideKitImageEngine kitImageEngine = new GlideKitImageEngine();
        private final Set<Conversation.ConversationType> readReceipt = EnumSet.noneOf(Conversation.ConversationType.class);

        /**
         * The types are only stored: no member reads this set, so in this stub nothing sends or
         * shows read receipts, whereas the kit turns read receipts on for the conversation types
         * given.
         */
        public void enableReadReceipt(Conversation.ConversationType... types) { readReceipt.addAll(Arrays.asList(types)); }

        public GlideKitImageEngine getKitImageEngine() { return kitImageEngine; }

        public void setKitImageEngine(GlideKitImageEngine engine) { kitImageEngine = engine; }
    }
}
