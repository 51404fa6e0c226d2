/* Stand-in for RongCloud's IMKit (io.rong.imkit.utils.RouteUtils), which no registry here serves: which activity shows a conversation. */
package io.rong.imkit.utils;

import android.app.Activity;
import java.util.EnumMap;
import java.util.Map;

public class RouteUtils {
    public enum RongActivityType { ConversationActivity, ConversationListActivity }

    private static final Map<RongActivityType, Class<? extends Activity>> SCREENS = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        if (activity == null) SCREENS.remove(type);
        else SCREENS.put(type, activity);
    }

    public static Class<? extends Activity> getActivity(RongActivityType type) { return SCREENS.get(type); }
}
