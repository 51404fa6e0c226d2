/* Stand-in for RongCloud's IMKit (io.rong.imkit.MessageInterceptor), which no registry here serves: true from a hook stops the message. */
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {
    boolean interceptOnSendMessage(Message message);

    boolean interceptOnSentMessage(Message message);

    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);
}
