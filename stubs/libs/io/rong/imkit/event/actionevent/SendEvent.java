/* Stand-in for RongCloud's IMKit (io.rong.imkit.event.actionevent.SendEvent), which no registry here serves: a send's stage (ATTACH, SUCCESS, ERROR). */
package io.rong.imkit.event.actionevent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class SendEvent {
    public static final int ATTACH = 0, SUCCESS = 1, ERROR = 2;
    private final int event;
    private final Message message;
    private final RongIMClient.ErrorCode code;

    public SendEvent(int event, Message message, RongIMClient.ErrorCode code) {
        this.event = event;
        this.message = message;
        this.code = code;
    }

    public int getEvent() { return event; }

    public Message getMessage() { return message; }

    public RongIMClient.ErrorCode getCode() { return code; }
}
