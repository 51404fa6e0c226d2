/* Stand-in for RongCloud's CallLib (io.rong.calllib.RongCallSession), which no registry here serves: one voice call. */
package io.rong.calllib;

public class RongCallSession {
    private final String targetId, callerUserId;
    private long startTime;

    public RongCallSession(String targetId, String callerUserId) {
        this.targetId = targetId;
        this.callerUserId = callerUserId;
    }

    public String getTargetId() { return targetId; }
    public String getCallerUserId() { return callerUserId; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
}
