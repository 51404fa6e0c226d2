/* Stand-in for RongCloud's IMKit (io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider), which no registry here serves: a notice drawn across the list, without portrait or bubble. */
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imlib.model.MessageContent;

public abstract class BaseNotificationMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {
    protected BaseNotificationMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.showContentBubble = false;
    }
}
