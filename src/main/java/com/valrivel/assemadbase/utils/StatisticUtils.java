/*
 * Sends analytics events: init sets up EventProxy, and sendEventTrack queues work on one
 * background thread. Each task stamps the current time in milliseconds, wraps the event code, time
 * and MidasEvent in a MidasEventTrack, and turns it into a Map through a Gson JSON round trip
 * before passing it to EventProxy.event. Tasks run one at a time in submission order.
 */
package com.valrivel.assemadbase.utils;

import android.app.Application;

import com.valrivel.assemadbase.http.utils.HttpHelp;
import com.valrivel.assemadbase.model.MidasEvent;
import com.valrivel.assemadbase.model.MidasEventTrack;
import com.valrivel.assemadbase.model.MidasEventTrackEnum;
import com.valrivel.assemadbase.utils.event.EventProxy;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StatisticUtils {

    private static final ExecutorService service = Executors.newSingleThreadExecutor();

    public static void init(Application application) {
        try {
            // Throwable is caught so that errors, including linkage errors, from EventProxy.init
            // don't reach the caller.
            EventProxy.init(application);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void sendEventTrack(MidasEventTrackEnum eventTrackEnum, MidasEvent midasEvent) {
        try {
            if (service != null) {
                // The surrounding try only covers submitting the task; exceptions thrown inside
                // the task are not caught here.
                service.execute(() -> {
                    long time = System.currentTimeMillis();
                    if (String.valueOf(time).length() > 13) {
                        time = new Date().getTime();
                    }
                    // The timestamp is passed as a decimal string of milliseconds.
                    MidasEventTrack eventTrack = new MidasEventTrack(eventTrackEnum.eventCode, time + "", midasEvent);
                    String eventJson = HttpHelp.getInstance().getGson().toJson(eventTrack);
                    // Parsing into an untyped Map gives the event's JSON field names as keys; Gson
                    // reads JSON numbers as Double and nested objects as maps.
                    Map<String, Object> map = HttpHelp.getInstance().getGson().fromJson(eventJson, Map.class);
                    EventProxy.event(eventTrackEnum.eventCode, map);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
