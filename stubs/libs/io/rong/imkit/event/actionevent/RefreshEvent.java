/* Stand-in for RongCloud's IMKit (io.rong.imkit.event.actionevent.RefreshEvent), which no registry here serves: a message to redraw. */
package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

public class RefreshEvent {
    private final Message message;

    public RefreshEvent(Message message) { this.message = message; }

    public Message getMessage() { return message; }
}
