/*
 * Replaces ARouter.init so that each test's init starts from nothing. The static flags and
 * instances of ARouter and _ARouter are cleared and Warehouse's tables are emptied; then the real
 * init runs on the new Application.
 */
package com.melvabex.tidalhealth.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import com.alibaba.android.arouter.launcher.ARouter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * On a device ARouter is initialised once per process. Robolectric runs every test in one JVM with a new Application
 * each time, so ARouter's static state would keep the first test's context: each init here first forgets that state.
 */
@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    protected static void init(Application application) throws Exception {
        clear("com.alibaba.android.arouter.launcher.ARouter", "hasInit", "instance");
        clear("com.alibaba.android.arouter.launcher._ARouter", "hasInit", "instance", "mContext", "interceptorService");
        Method m = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        m.setAccessible(true);
        m.invoke(null);
        // The Direct reflector call reaches ARouter's own init instead of this shadow, which would
        // otherwise call itself.
        reflector(ARouterReflector.class).init(application);
    }

    private static void clear(String className, String... fields) throws Exception {
        for (String name : fields) {
            Field f = Class.forName(className).getDeclaredField(name);
            f.setAccessible(true);
            // Boolean fields go back to false and all others to null, so only boolean and
            // reference fields may be listed.
            f.set(null, f.getType() == boolean.class ? (Object) false : null);
        }
    }

    @ForType(ARouter.class)
    interface ARouterReflector {
        @Static
        @Direct
        void init(Application application);
    }
}
