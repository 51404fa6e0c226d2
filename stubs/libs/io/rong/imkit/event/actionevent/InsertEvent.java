/* Stand-in for RongCloud's IMKit (io.rong.imkit.event.actionevent.InsertEvent), which no registry here serves: never raised on this machine. */
package io.rong.imkit.event.actionevent;

public class InsertEvent {
}
