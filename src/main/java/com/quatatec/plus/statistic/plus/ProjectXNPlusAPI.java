/*
 * In-memory event log: every on* method turns its arguments into an Event through record, which
 * appends to a bounded list and writes a debug log line. The list is guarded by its own lock, so
 * record and getEvents may run on any thread. onLogin takes the user id, and getUuid the device
 * uuid, from XNPlusConfigApi.
 */
package com.quatatec.plus.statistic.plus;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event tracker: every event is logged and kept in memory (the last {@link #MAX_EVENTS});
 * nothing is sent anywhere.
 */
public final class ProjectXNPlusAPI {
    /**
     * Adding a 201st event drops the oldest, so the list holds at most 200.
     */
    public static final int MAX_EVENTS = 200;
    private static final String TAG = "XNPlus";
    private static volatile ProjectXNPlusAPI instance;

    private final List<Event> events = new ArrayList<>();

    /** One tracked event: its kind (show, click, ...), the page or event code, and its params. */
    public static final class Event {
        public final String kind;
        public final String target;
        public final Map<String, Object> params;

        Event(String kind, String target, Map<String, ?> params) {
            this.kind = kind;
            this.target = target;
            // A copy, so later changes to the caller's map leave the stored event alone; null
            // becomes an empty map.
            this.params = params == null ? new HashMap<>() : new HashMap<>(params);
        }

        @Override
        public String toString() {
            // Example: kind click, code btn_buy and params {id=3} give "click btn_buy {id=3}".
            return kind + " " + target + " " + params;
        }
    }

    private ProjectXNPlusAPI() {
    }

    public static ProjectXNPlusAPI getInstance() {
        if (instance == null) {
            synchronized (ProjectXNPlusAPI.class) {
                if (instance == null) instance = new ProjectXNPlusAPI();
            }
        }
        return instance;
    }

    public void onShow(String page, Map<String, ?> params) {
        record("show", page, params);
    }

    public void onClick(String code, Map<String, ?> params) {
        record("click", code, params);
    }

    public void onSlide(String page, Map<String, ?> params) {
        record("slide", page, params);
    }

    public void onCustom(String code, Map<String, ?> params) {
        record("custom", code, params);
    }

    public void onViewPageStart(String page) {
        record("pageStart", page, null);
    }

    public void onViewPageEnd(String page, String source, Map<String, ?> params) {
        record("pageEnd", page, params);
    }

    /** Permissions granted. */
    public void onGrand(Map<String, ?> params) {
        // Grants have an empty target.
        record("grant", "", params);
    }

    public void onLogin(Map<String, Object> params) {
        // The target is whatever setUserId last stored, "" if it never ran.
        record("login", XNPlusConfigApi.getInstance().getUserId(), params);
    }

    /** The device uuid, "" before XNPlusConfigApi.preInit. */
    public String getUuid() {
        return XNPlusConfigApi.getInstance().getUuid();
    }

    /** The events kept so far, oldest first. */
    public List<Event> getEvents() {
        synchronized (events) {
            // A snapshot copy, so callers iterate without the lock while new events arrive.
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    private void record(String kind, String target, Map<String, ?> params) {
        // A null target is stored as "", so toString and readers never meet null.
        Event event = new Event(kind, target == null ? "" : target, params);
        synchronized (events) {
            events.add(event);
            // Removing index 0 keeps the remaining events oldest first.
            if (events.size() > MAX_EVENTS) events.remove(0);
        }
        // Logged outside the lock, so logging does not hold up other threads that are recording.
        Log.d(TAG, event.toString());
    }
}
