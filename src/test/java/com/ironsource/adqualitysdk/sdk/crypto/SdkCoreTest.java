/*
 * Tests the ad quality SDK core: event tracker state logging, request string building, version
 * checks and their error reports, report upload through a local HTTP server, string helpers and
 * request items. The tests share the ConfigManager instance and a StatusTracker that AdCache
 * feeds, and AdCache's error callback appends every error to heard. Work done on other threads is
 * awaited with until. logs() returns the priorities of AQ-tagged lines in order and clears the
 * buffer, so each call sees only new lines.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import static com.ironsource.adqualitysdk.sdk.ISAdQualityInitError.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
    ConfigManager cm = ConfigManagerProvider.getInstance();
    StatusTracker tr = new StatusTracker();
    List<Object> heard = new ArrayList<>();
    AdCache cache = new AdCache(tr, (e, m) -> heard.add(e));

    static AdUnit unit(String v) {
        return new AdUnit(new AdUnit.Info("k", "net", "1.0", "2.0"), new AdUnit.Sdk(v, true));
    }

    /**
     * Polls up to 300 times, 10 ms apart, then asserts once more so that a timeout fails the test.
     */
    static void until(java.util.function.BooleanSupplier c) throws Exception {
        for (int i = 0; i < 300 && !c.getAsBoolean(); i++) Thread.sleep(10);
        assertTrue(c.getAsBoolean());
    }

    /**
     * Each entry becomes its Android log priority digit (4 info, 5 warn, 6 error). For example,
     * "554" means two warnings and then one info line.
     */
    static String logs() {
        String s = ShadowLog.getLogs().stream().filter(i -> i.tag.startsWith("AQ"))
                .map(i -> "" + i.type).reduce("", String::concat);
        ShadowLog.clear();
        return s;
    }

    /**
     * STARTED and PAUSED stamp their times but not finishedAt, and after them errorKind reads NONE
     * instead of TIMED_OUT. The four later states stamp finishedAt and log three lines: two
     * warnings, then one info.
     */
    @Test
    public void adEventTrackerSetState() {
        AdEventTracker t = new AdEventTracker("ad");
        t.errorKind = CallbackType.TIMED_OUT;
        t.setState(EventState.STARTED);
        t.setState(EventState.PAUSED);
        assertTrue(t.startedAt > 0 && t.pausedAt > 0 && t.finishedAt == 0 && t.errorKind == CallbackType.NONE);
        logs();
        t.setState(EventState.FINISHED);
        t.setState(EventState.ERROR);
        t.setState(EventState.ABORTED);
        t.setState(EventState.SKIPPED); // past the summary states
        assertTrue(t.finishedAt > 0);
        assertEquals("554", logs());
    }

    /**
     * The payload joins app, version, host and path. Once suffixKey holds "x-", that prefix leads
     * the payload. buildUrl puts the path right after the app id, giving "x-app/p1.0host/s", and
     * drops the prefix when enabled is false.
     */
    @Test
    public void requestBuilderJoins() throws Exception {
        RequestBuilder b = new RequestBuilder("app", "1.0", "host", "/s") {};
        assertEquals("app1.0host/s", b.buildPayload());
        cm.data.put(cm.suffixKey, "x-");
        assertEquals("x-app1.0host/s", b.buildPayload());
        assertEquals("x-app/p1.0host/s", b.buildUrl("/p"));
        b.enabled = false;
        assertEquals("app/p1.0host/s", b.buildUrl("/p"));
    }

    /**
     * A unit that needs SDK 3.0 is marked REQUIRES_NEWER_SDK, and an entry for it is stored in the
     * JSON map and the reported errors. A second run keeps the same JSON object and reports no
     * further error, so heard holds only one.
     */
    @Test
    public void sdkRequiresNewerReportedOnce() throws Exception {
        var st = new InitState(cache, unit("3.0"));
        new SdkRequiresNewerTask(st).run();
        until(() -> tr.find("k") != null);
        assertEquals(UnitStatus.REQUIRES_NEWER_SDK, tr.find("k").details);
        JSONObject j = AdCache.getUnitJsonMap(cache).get("k");
        assertEquals("net false", j.get("name") + " " + j.get(""));
        assertTrue(AdCache.getReportedErrors(cache).containsKey("k"));
        new SdkRequiresNewerTask(st).run();
        assertSame(j, AdCache.getUnitJsonMap(cache).get("k"));
        assertEquals(List.of(AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK), heard);
    }

    @Test
    public void sendTaskUploads() throws Exception {
        var got = new LinkedBlockingQueue<String>();
        // Port 0 lets the system pick a free port. The handler records the path plus the request
        // body and answers 200 only for "/ep".
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            String path = x.getRequestURI().getPath();
            got.add(path + new String(x.getRequestBody().readAllBytes()));
            // A length of -1 sends the response with no body.
            x.sendResponseHeaders(path.equals("/ep") ? 200 : 500, -1);
            x.close();
        });
        server.start();
        var ctx = new SdkContext(null,
                new SdkEnvironment("http://127.0.0.1:" + server.getAddress().getPort()), new ServerConfig("/def"));
        // The endpoint comes from the server config. A successful upload empties the tracker's
        // records and sets savedFlag.
        ctx.getServerConfig().data.put("", new JSONObject().put("", "/ep"));
        cm.data.put(cm.flagKey, true);
        JSONObject p = new JSONObject().put("a", 1);
        var s = new ReportSender(new SdkSession(ctx));
        new SendTask(s, p).run();
        assertEquals("/ep{\"a\":1}", got.poll(5, SECONDS));
        until(() -> ctx.tracker.records.isEmpty());
        assertTrue(cm.savedFlag);
        // With the endpoint overridden, the upload goes to the default "/def". The server answers
        // 500 there, so a warning is logged and the payload stays in the records.
        cm.endpointOverridden = true;
        new SendTask(s, p).run();
        assertEquals("/def{\"a\":1}", got.poll(5, SECONDS));
        until(() -> !ShadowLog.getLogsForTag("AQReportUploader").isEmpty());
        assertEquals("5", logs()); // failed: kept
        assertEquals(List.of(p), ctx.tracker.records);
        // A disabled uploader, and a context with no base URL, each refuse to send: one warning
        // line and then one error line.
        ctx.uploader.disabled = true;
        new SendTask(s, p).run();
        var none = new SdkContext(null, new SdkEnvironment(null), new ServerConfig(null));
        new SendTask(new ReportSender(new SdkSession(none)), p).run();
        assertEquals("56", logs());
        server.stop(0);
    }

    @Test
    public void stringUtils() throws Exception {
        // With true, findAll stops at the first match. With groups, every group of every match is
        // added, so "k=v;x=y" gives k, v, x, y.
        assertEquals(List.of("1"), StringUtils.findAll("a1b22", "\\d+", true));
        assertEquals(List.of("1", "22"), StringUtils.findAll("a1b22", "\\d+", false));
        assertEquals(List.of("k", "v", "x", "y"), StringUtils.findAll("k=v;x=y", "(\\w)=(\\w)", false));
        // hidden separator: char by char
        assertEquals(-1, StringUtils.compareVersions("1.10", "1.9"));
        assertThrows(NumberFormatException.class, () -> StringUtils.compareVersions("1.2", "12"));
        // Lengths 1 through 3 pass: "abcd" is too long and "" too short.
        assertTrue(StringUtils.isLengthInRange("abc", 3));
        assertFalse(StringUtils.isLengthInRange("abcd", 3) || StringUtils.isLengthInRange("", 3));
        assertEquals("42", StringUtils.extractFirstMatch("id=42", "\\d+", true));
        String gz = "H4sIAAAAAAACA8vIBACsKpPYAgAAAA==";
        // On the main thread the check reports false even for this input.
        assertFalse(StringUtils.isGzipBase64(gz));
        // off main; gunzip lacks the hidden charset
        assertTrue(Executors.newSingleThreadExecutor().submit(() -> StringUtils.isGzipBase64(gz)
                && !StringUtils.isGzipBase64("aGk=") && StringUtils.gunzipBase64(gz) == null).get(5, SECONDS));
        assertNull(StringUtils.hexDigest("x")); // hidden algorithm name
    }

    /**
     * The unit that needs 3.0 gets UNSUPPORTED_VERSION and is reported once. "1.5" becomes READY
     * and is the only checked unit. "1.x" ends with ERROR details. The empty version is left
     * PENDING.
     */
    @Test
    public void versionCheck() throws Exception {
        var ok = unit("1.5");
        new VersionCheckTask(cache, unit("3.0"), "b", "v").run();
        new VersionCheckTask(cache, ok, "o", "v").run();
        new VersionCheckTask(cache, unit("1.x"), "x", "v").run();
        new VersionCheckTask(cache, unit(""), "e", "v").run();
        until(() -> tr.find("e") != null);
        // Idling the main looper runs callbacks posted by the tasks before heard is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(AD_NETWORK_VERSION_NOT_SUPPORTED_YET), heard);
        assertEquals(List.of(ok), AdCache.getCheckedUnits(cache));
        assertEquals("UNSUPPORTED_VERSION READY ERROR PENDING", tr.find("b").details + " "
                + tr.find("o").state + " " + tr.find("x").details + " " + tr.find("e").state);
    }

    @Test
    public void versionRequirementAddsItem() {
        // The first two arguments are joined to form both the id and the value "ab". The label is
        // "c" and the priority 3.
        RequestItem i = new VersionRequirement("a", "b", "c", 3).items.get(0);
        assertEquals("ab c ab 3", i.id + " " + i.value + " " + i.label + " " + i.priority);
    }
}
