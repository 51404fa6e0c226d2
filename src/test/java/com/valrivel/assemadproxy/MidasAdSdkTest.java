/*
 * Drives MidasAdSdk end to end against the local AdServer. Each test stores a strategy JSON for
 * one ad position and calls loadAd or preLoad. It then turns the Robolectric main looper in await
 * until a callback has landed in a Result or a holder. setUp must finish before any test: it
 * clears backend state, makes AdServer serve a validity of 2 s, and blocks until init has fetched
 * that config, so every cache check runs against a 2000 ms lifetime.
 */
package com.valrivel.assemadproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.valrivel.assemadbase.abs.AbsAdBusinessCallback;
import com.valrivel.assemadbase.config.AdConfig;
import com.valrivel.assemadbase.global.GlobalConstants;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.model.ErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.AdServer;
import backend.Backend;
import com.melvabex.tidalhealth.testing.TestEnv;

/**
 * The aggregator's own rules, through MidasAdSdk: which network a position falls to by its strategy,
 * the fall-back to the next tier when a source fails, the cache and its expiry, and the error when
 * nothing fills. The ad server (config + strategies) is the backend stand-in's AdServer; the networks are
 * the plain stand-ins under stubs/libs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MidasAdSdkTest {
    private Activity activity;

    /**
     * One ad source as JSON, with adsAppId derived from the network name; source("kuaishou",
     * "1001", 5) gives {"adUnion":"kuaishou","adId":"1001","adsAppId":"app-kuaishou","weight":5}.
     * Arguments go in unescaped, so they must hold no quotes.
     */
    private static String source(String union, String adId, int weight) {
        return "{\"adUnion\":\"" + union + "\",\"adId\":\"" + adId + "\",\"adsAppId\":\"app-" + union + "\",\"weight\":" + weight + "}";
    }

    /**
     * Tiers are listed in the order given, and a later call for the same position overwrites the
     * earlier strategy in the map.
     */
    private static void strategy(String position, String... tiers) {
        AdServer.strategies.put(position, "{\"adPostId\":\"" + position + "\",\"adStrategyId\":\"s-" + position
                + "\",\"adType\":\"native_template\",\"adsStrategy\":[" + String.join(",", tiers) + "]}");
    }

    private static String tier(String... sources) {
        return "{\"adList\":[" + String.join(",", sources) + "]}";
    }

    @Before
    public void setUp() {
        TestEnv.INSTANCE.backend();
        Backend.reset();
        AdServer.validTime = 2;
        // Zeroed so the await below can only pass once init has stored the freshly fetched value,
        // not one left by an earlier test.
        GlobalConstants.sAdsSourceValidTime = 0;
        MidasAdSdk.init(RuntimeEnvironment.getApplication(), new AdConfig.Build().setAppId("midas-test").setProductId("p").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdServer answers validTime in seconds, so the 2 set above arrives here as 2000 ms.
        await(() -> GlobalConstants.sAdsSourceValidTime == 2000);
    }

    /**
     * Each pass idles the main looper so callbacks posted there run, then sleeps 10 ms so work on
     * other threads can progress; after 10 s the assertion fails with "timed out" instead of
     * hanging the run.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Keeps each callback's last value in atomics that await polls; exposures counts calls, so a
     * test can require exactly one.
     */
    private static class Result extends AbsAdBusinessCallback {
        final AtomicReference<AdInfoModel> loaded = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();
        final AtomicInteger exposures = new AtomicInteger();

        @Override
        public void onAdLoaded(AdInfoModel adInfoModel) {
            loaded.set(adInfoModel);
        }

        @Override
        public void onAdLoadError(String errorCode, String errorMsg) {
            error.set(errorCode);
        }

        @Override
        public void onAdExposure(AdInfoModel adInfoModel) {
            exposures.incrementAndGet();
        }
    }

    @Test
    public void failedTierFallsToNextTier_whereTheHigherWeightFills_andShowingReportsExposure() {
        // tier 1 names a network no plugin serves; tier 2 runs CSJ (weight 1) and Kuaishou (weight 5) together
        strategy("pos_feed", tier(source("mplan", "m1", 9)), tier(source("chuanshanjia", "c1", 1), source("kuaishou", "1001", 5)));
        Result result = new Result();
        MidasAdSdk.loadAd("pos_feed", result);
        // Waits for either outcome, so a failed load reaches the assertNotNull message with its
        // error code instead of running into the timeout.
        await(() -> result.loaded.get() != null || result.error.get() != null);

        AdInfoModel ad = result.loaded.get();
        assertNotNull("error " + result.error.get(), ad);
        assertEquals("kuaishou", ad.adUnion);
        assertEquals("1001", ad.placementId);

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The container is the activity's content before the ad goes in; the test then waits for
        // exactly one exposure and one child view.
        ad.addInContainer(container);
        await(() -> result.exposures.get() == 1);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void preloadedAdIsServedFromCacheUntilItExpires() {
        strategy("pos_cache", tier(source("chuanshanjia", "c2", 1)));
        AtomicReference<Boolean> filled = new AtomicReference<>();
        MidasAdSdk.preLoad("pos_cache", filled::set);
        await(() -> filled.get() != null);
        assertTrue(filled.get());
        assertTrue(MidasAdSdk.hasCached("pos_cache"));

        Result result = new Result();
        MidasAdSdk.loadAd("pos_cache", result);
        await(() -> result.loaded.get() != null);
        assertEquals("c2", result.loaded.get().placementId);
        // setUp's reset zeroed the counter, so 1 is the preload's own request, and loadAd was
        // answered from the cache.
        assertEquals("the cached ad needs no new strategy request", 1, AdServer.strategyRequests.get());
        assertFalse("a shown ad leaves the cache", MidasAdSdk.hasCached("pos_cache"));

        // Cleared so the next await waits for this second preload rather than passing on the first
        // answer.
        filled.set(null);
        MidasAdSdk.preLoad("pos_cache", filled::set);
        await(() -> filled.get() != null);
        assertTrue(MidasAdSdk.hasCached("pos_cache"));
        // 2100 ms is the 2000 ms lifetime plus a 100 ms margin.
        long expired = System.currentTimeMillis() + 2100;
        await(() -> System.currentTimeMillis() > expired);
        assertFalse("older than adsSourceValidTime (2 s from the config)", MidasAdSdk.hasCached("pos_cache"));
    }

    @Test
    public void nothingFills_loadErrorReachesTheCaller() {
        strategy("pos_none", tier(source("mplan", "m3", 1)));
        Result result = new Result();
        // The only tier holds only the mplan source, so nothing fills; the SDK reports
        // AD_REQUEST_OVER_AND_FAILED and onAdLoaded never runs.
        MidasAdSdk.loadAd("pos_none", result);
        await(() -> result.error.get() != null);
        assertEquals(ErrorCode.AD_REQUEST_OVER_AND_FAILED.errorCode, result.error.get());
        assertEquals(null, result.loaded.get());
    }
}
