/*
 * Checks that the tag-switched wrappers TaggedRunnable, TaggedFunction and DispatchTask send each
 * integer tag to the matching SDK object and pass their captured values through unchanged. Each
 * test is table driven. A row pairs a tag with the object to hand over and, when the call lands on
 * another class, names that class, whose public static field last records what it got. Results are
 * then read by reflection from a counter field n, from a static last, or from a field v set
 * beforehand. The last test covers the interstitial and rewarded load listeners, which hold their
 * adapter through a WeakReference and report to one shared listener.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.app.ApplicationExitInfo;
import android.view.View;
import androidx.activity.TaggedRunnable;
import androidx.activity.TaggedFunction;
import com.ironsource.*;
import com.ironsource.adapters.unityads.interstitial.*;
import com.ironsource.adapters.unityads.rewarded.*;
import com.ironsource.mediationsdk.adquality.AdQualityBridge;
import com.ironsource.mediationsdk.ads.nativead.*;
import com.ironsource.mediationsdk.adunit.adapter.listener.*;
import com.ironsource.mediationsdk.logger.*;
import com.ironsource.sdk.controller.v_2;
import com.unity3d.ads.*;
import com.unity3d.ads.adplayer.*;
import com.unity3d.ads.core.data.datasource.*;
import com.unity3d.ads.core.data.repository.*;
import com.unity3d.ads.core.domain.capability.*;
import com.unity3d.ads.core.domain.*;
import com.unity3d.ironsourceads.*;
import com.unity3d.mediation.*;
import com.unity3d.mediation.rewarded.*;
import com.unity3d.services.ads.offerwall.*;
import com.unity3d.services.core.properties.*;
import java.lang.ref.WeakReference;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkForwardingTest {

    /**
     * Rows with no third entry expect the object itself to count the call in its public field n,
     * so one run must leave n at 1. The other rows expect the named class's static last to be that
     * same object. For example, tag 5 hands an xe over and Ge.last must then equal it.
     */
    @Test
    public void b2TagsHandTheirObjectToTheSdk() throws Exception {
        // Own-type objects count the call (19 is the default case).
        Object[][] rows = {{4, new Fe(), null}, {9, new cg(), null}, {11, new cg$b(), null}, {13, new jc(), null},
                {14, new AdQualityBridge(), null}, {15, new v_2(), null}, {19, new LevelPlayNativeAd(), null},
                {5, new xe(), Ge.class}, {6, new IronSourceError(), Ge.class}, {7, new Ue(), Ge.class},
                {10, new W8(), cg.class}, {12, new View(RuntimeEnvironment.getApplication()), d3$a.class}};
        // Each row builds a fresh object and a fresh TaggedRunnable, so a count above 1 would mean
        // one run reached the SDK more than once.
        for (Object[] t : rows) {
            new TaggedRunnable(t[1], (int) t[0]).run();
            Class<?> c = (Class<?>) t[2];
            // getField finds only public fields, so n and last must be public. last is static,
            // which is why it is read with get(null).
            assertEquals("tag " + t[0], c == null ? 1 : t[1],
                    c == null ? t[1].getClass().getField("n").get(t[1]) : c.getField("last").get(null));
        }
        // Tag 16 forwards its object as the only element of an argument array, so wb.last must be
        // exactly {String.class}.
        new TaggedRunnable(String.class, 16).run();
        assertArrayEquals(new Object[]{String.class}, wb.last);
        // Tags 8, 17 and 18 must invoke their listener. Each lambda appends its own tag, so the
        // list shows that every listener fired exactly once, in call order.
        Heard h = new Heard();
        new TaggedRunnable((InitListener) () -> h.add("8"), 8).run();
        new TaggedRunnable((InternalLoadListener) () -> h.add("17"), 17).run();
        new TaggedRunnable((InitializationListener) () -> h.add("18"), 18).run();
        assertEquals(List.of("8", "17", "18"), h);
    }

    /**
     * Each owner's public field v is first set to a fresh Object, and invoke must return that very
     * instance (assertSame). Throwable rows instead expect the throwable's message. For example,
     * tag 10 on NoClassDefFoundError("10") must yield "10".
     */
    @Test
    public void c2TagsReturnWhatTheSdkComputes() throws Exception {
        Object[][] owners = {{2, new Ec()}, {3, new I2()}, {4, new Pb()}, {5, new cc()}, {6, new m6()},
                {9, new OfferwallEvent()}, {13, new AndroidAdQualityVersionDataSource()},
                {14, new AndroidGoogleAppIdDataSource()}, {15, new UniversalRequestDataStoreProvider()},
                {16, new AndroidDiagnosticEventRepository()}, {17, new AndroidMediationRepository()},
                {99, new AndroidGatherQuickCapabilities()}, {10, new NoClassDefFoundError("10")},
                {11, new ClassNotFoundException("11")}, {12, new NoSuchMethodError("12")}, {18, new Error("18")}};
        for (Object[] t : owners) {
            Object o = t[1], want = new Object();
            // getMessage returns the String given to the constructor, so assertSame holds only if
            // invoke returns the message itself.
            if (o instanceof Throwable) want = ((Throwable) o).getMessage(); else o.getClass().getField("v").set(o, want);
            assertSame("tag " + t[0], want, new TaggedFunction(o, (int) t[0]).invoke());
        }
        // Tag 8 yields the string the player was constructed with, and tag 1 (next line) calls a
        // Function0 and returns its value.
        assertEquals("op", new TaggedFunction(new AndroidFullscreenWebViewAdPlayer("op"), 8).invoke());
        assertEquals("one", new TaggedFunction((function.Function0) () -> "one", 1).invoke());
        // Tag 7 must yield the exit reason stored on the ApplicationExitInfo.
        ApplicationExitInfo info = new ApplicationExitInfo();
        info.setReason(ApplicationExitInfo.REASON_CRASH);
        assertEquals(ApplicationExitInfo.REASON_CRASH, new TaggedFunction(info, 7).invoke());
    }

    /**
     * DispatchTask takes three values and a kind. Afterwards, the class in the last column must
     * hold exactly those three values, in order and nulls included, in its static last. For
     * example, kind 3 runs with (null, null, a se), so V9.last must be {null, null, that se}.
     */
    @Test
    public void dispatchKindsPassTheirFieldsNullsIncluded() throws Exception {
        // The application serves as an arbitrary non-null value in kinds 4, 16 and 18.
        Object x = RuntimeEnvironment.getApplication();
        Object[][] rows = {{1, new LevelPlayAdInfo(), null, new Ha(), Ha.class}, {2, new I2(), null, null, I2.class},
                {3, null, null, new se(), V9.class}, {4, new InitRequest(), x, null, V9.class},
                {5, new Y8(), "s", null, Y8.class}, {6, null, "s", new a2_2.d_2(), a2_2.class},
                {7, new cb(), new LevelPlayAdError(), null, cb.class},
                {8, null, new LevelPlayReward(), null, cb.class}, {9, new ad(), null, "s", cb.class},
                {10, null, new cb(), "s", cb.class}, {11, new d3(), null, null, d3.class},
                {12, new h3_2(), new R9(), new k8(), h3_2.class}, {13, new jc(), null, null, jc.class},
                {14, new Error(), null, new m6(), m6.class}, {15, new p2_2(), null, new c9(), p2_2.class},
                {16, new v_2(), x, new CountDownLatch(1), v_2.class}, {17, new se(), null, null, wb.class},
                {18, x, null, null, wb.class}, {19, null, new l5(), new se(), wb.class},
                {20, null, "p", new Error(), UnityAds.class}, {21, null, null, new Error(), UnityAds.class},
                {22, null, new UnityAds.UnityAdsInitializationError(), "m", SdkProperties.class}};
        for (Object[] r : rows) {
            // assertArrayEquals compares element by element with equals, so a null that turns into
            // a default value, or two swapped values, fails the check for that kind.
            new DispatchTask(r[1], r[2], r[3], (int) r[0]).run();
            assertArrayEquals("kind " + r[0], new Object[]{r[1], r[2], r[3]},
                    (Object[]) ((Class<?>) r[4]).getField("last").get(null));
        }
    }

    /**
     * Records every callback as a string so that one list can check both adapter kinds. A success
     * adds "loaded", and a failure adds the code and the message joined by a space.
     */
    static class Heard extends ArrayList<String> implements InterstitialAdListener, RewardedVideoAdListener {
        public void onLoaded() { add("loaded"); }

        public void onLoadFailed(int code, String message) { add(code + " " + message); }
    }

    /**
     * A successful load must store the ad on the adapter and report loaded. A load error must be
     * reported with its code and message. A listener whose WeakReference is already cleared must
     * report nothing.
     */
    @Test
    public void loadListenersKeepTheAdOrReportTheError() {
        Heard h = new Heard();
        UnityAdsInterstitialAdapter ia = new UnityAdsInterstitialAdapter();
        InterstitialAd iad = new InterstitialAd();
        UnityAdsInterstitialLoadListener il = new UnityAdsInterstitialLoadListener(h, new WeakReference<>(ia));
        il.onAdLoaded(iad, null);
        assertSame(iad, ia.ad);
        // The error path turns code 3 and "no fill" into the entry "3 no fill".
        il.onAdLoaded(null, new UnityAdsError(3, "no fill"));
        // A cleared adapter: nothing heard.
        new UnityAdsInterstitialLoadListener(h, new WeakReference<>(null)).onAdLoaded(iad, null);
        UnityAdsRewardedAdapter ra = new UnityAdsRewardedAdapter();
        RewardedAd rad = new RewardedAd();
        UnityAdsRewardedLoadListener rl = new UnityAdsRewardedLoadListener(h, new WeakReference<>(ra));
        rl.onAdLoaded(rad, null);
        assertSame(rad, ra.ad);
        rl.onAdLoaded(null, new UnityAdsError(7, "timeout"));
        new UnityAdsRewardedLoadListener(h, new WeakReference<>(null)).onAdLoaded(rad, null);
        // Exactly four entries, two for each adapter kind, show that the listeners with cleared
        // references added nothing.
        assertEquals(List.of("loaded", "3 no fill", "loaded", "7 timeout"), h);
    }
}
