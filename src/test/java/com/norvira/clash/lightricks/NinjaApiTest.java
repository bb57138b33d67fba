/*
 * Checks which public boolean fields of NinjaApi end up true for each app id. reset() restores the
 * static WebService and NinjaApi values before each test, because they would otherwise carry one
 * test's result into the next test's wait condition. fetch builds a NinjaApi and drives the main
 * looper until a condition chosen by the test holds. flagsOn then collects the names of the true
 * flags for a single string comparison.
 */
package com.norvira.clash.lightricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvira.clash.lightricks.config.NinjaApi;
import com.norvira.clash.lightricks.config.WebService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

/** The ad settings of apps 464 to 467 in the guide server stand-in's folder. */
@RunWith(RobolectricTestRunner.class)
public class NinjaApiTest {

    @Before
    public void reset() {
        WebService.success_server = false;
        WebService.CHECK_INTERNET = true;
        // "not read" marks that the fetch has not written ad_network yet, which lets
        // emptyAdNetworkSetsNothing wait for it to become empty.
        NinjaApi.ad_network = "not read";
    }

    /**
     * The condition decides when the fetch counts as done. It is success_server for settings that
     * take effect, an empty ad_network for 467 and a cleared CHECK_INTERNET for 999.
     */
    private static NinjaApi fetch(String id, BooleanSupplier done) throws InterruptedException {
        NinjaApi api = new NinjaApi(id);
        assertTrue(MainLooper.idleUntil(done));
        return api;
    }

    /**
     * The TreeSet sorts the names, so toString gives a stable list such as "[a, b]" to compare
     * against.
     */
    private static Set<String> flagsOn(NinjaApi api) throws IllegalAccessException {
        Set<String> on = new TreeSet<>();
        for (Field field : NinjaApi.class.getFields()) {
            // Only boolean fields are collected, so strings such as message_rate and
            // admob_native_2 are checked separately.
            if (field.getType() == boolean.class && field.getBoolean(api)) {
                on.add(field.getName());
            }
        }
        return on;
    }

    @Test
    public void fbTurnsOnEveryFacebookSlot() throws Exception {
        NinjaApi api = fetch("465", () -> WebService.success_server);
        assertEquals("[fb_banner_1_b, fb_banner_2_b, fb_interstitial_b, fb_native_ad_b, fb_native_banner_1_b, "
                + "fb_native_banner_2_b, force_rate]", flagsOn(api).toString());
    }

    @Test
    public void admobTurnsOnEveryAdMobSlot() throws Exception {
        NinjaApi api = fetch("466", () -> WebService.success_server);
        assertEquals("[admob_banner_1_b, admob_banner_2_b, admob_interstitial_b, admob_native_1_b, "
                + "admob_native_2_b, error_ads, show_rate]", flagsOn(api).toString());
    }

    @Test
    public void bothFallsBackToAdMobWhereTheFacebookIdIsEmptyOrNull() throws Exception {
        NinjaApi api = fetch(WebService.GUIDE_ID, () -> WebService.success_server);
        assertEquals("[admob_banner_1_b, admob_banner_2_b, admob_native_1_b, error_ads, fb_banner_1_b, "
                + "fb_interstitial_b, fb_native_banner_2_b, show_rate]", flagsOn(api).toString());
        assertEquals("Rate the guide", api.message_rate);
        assertEquals("am-n", api.admob_native_2);
    }

    @Test
    public void emptyAdNetworkSetsNothing() throws Exception {
        // Here success_server stays false, so the wait watches ad_network instead.
        NinjaApi api = fetch("467", () -> NinjaApi.ad_network.isEmpty());
        assertTrue(flagsOn(api).isEmpty());
        assertFalse(WebService.success_server);
    }

    @Test
    public void missingSettingsClearCheckInternet() throws Exception {
        // No settings are served for 999, so the wait ends only when CHECK_INTERNET is cleared.
        NinjaApi api = fetch("999", () -> !WebService.CHECK_INTERNET);
        assertTrue(flagsOn(api).isEmpty());
        assertFalse(WebService.success_server);
    }
}
