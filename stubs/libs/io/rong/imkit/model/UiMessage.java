/* Stand-in for RongCloud's IMKit (io.rong.imkit.model.UiMessage), which no registry here serves: a message as the list shows it. */
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class UiMessage {
    private final Message message;

    public UiMessage(Message message) { this.message = message; }

    public Message getMessage() { return message; }

    public String getSenderUserId() { return message.getSenderUserId(); }

    public String getUId() { return message.getUId(); }
}
