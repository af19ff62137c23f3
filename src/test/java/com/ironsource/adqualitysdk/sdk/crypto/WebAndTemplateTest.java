/*
 * Tests listeners that forward view events to an EventDispatcher, the input checks of an
 * encryption helper, URL templates built from JSON definitions, and lookup of a WebView's clients.
 * Both listener kinds push a four-part record into the dispatcher's events list. The encryption
 * test counts log lines per tag to tell length rejections apart from failures further in. Several
 * checks read ShadowLog by tag or index, so the order of calls within each test matters.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.webkit.*;
import java.math.BigInteger;
import java.util.*;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebAndTemplateTest {
    final EventDispatcher d = new EventDispatcher("ns");

    /**
     * Each of the 16 calls adds one event. An event holds an empty name, the listener's
     * constructor flag, false, and its arguments: the JSON, the view (activity listener) or the
     * WebView, an optional target, and the activity or host view.
     */
    @Test
    public void listeners() {
        JSONObject c = new JSONObject();
        Activity a = Robolectric.buildActivity(Activity.class).get();
        WebView w = new WebView(a);
        View v = new View(a);
        NativeViewRef n = new NativeViewRef();
        FrameRef f = new FrameRef();
        ActivityEventListener al = new ActivityEventListener(d, true);
        al.onShow(c, v, a); al.onHide(c, v, a); al.onUpdate(c, v, a); al.onClick(c, v, a);
        al.onLongPress(c, v, n, a); al.onAction(c, v, a); al.onAction(c, v, f, a); al.onClick(c, v, n, a);
        WebViewEventListener wl = new WebViewEventListener(d, false);
        wl.onShow(c, w, v); wl.onHide(c, w, v); wl.onUpdate(c, w, v); wl.onClick(c, w, v);
        wl.onLongPress(c, w, n, v); wl.onAction(c, w, v); wl.onAction(c, w, f, v); wl.onClick(c, w, n, v);
        assertEquals(16, d.events.size());
        // Targets follow call order within each group: onLongPress and the second onClick carry
        // the native ref, and the second onAction carries the frame.
        Object[] targets = {null, null, null, null, n, null, f, n};
        for (int i = 0; i < 16; i++) {
            assertEquals(Arrays.asList("", i < 8, false, Arrays.asList(c, i < 8 ? v : w, targets[i % 8], i < 8 ? a : v)),
                    d.events.get(i));
        }
    }

    @Test
    public void encryption() throws Exception {
        EncryptionHelper h = new EncryptionHelper();
        // The inputs are sized as a 32-byte key, a 12-byte nonce and a 65-byte public point whose
        // first byte is 4. The 11-byte array is the wrong length for every one of these slots.
        byte[] k = new byte[32], n = new byte[12], p = new byte[65];
        p[0] = 4;
        byte[] s = new byte[11];
        assertNull(h.encrypt(s, n, k, k));
        assertNull(h.encrypt(k, s, k, k));
        assertNull(h.decrypt(s, n, k, k));
        assertNull(h.decrypt(k, s, k, k));
        assertNull(h.decrypt(k, n, s, k));
        assertNull(h.ecdhSharedSecret(s, p));
        assertNull(h.ecdhSharedSecret(k, s));
        assertNull(h.ecdhSharedSecret(k, new byte[65]));
        // Every wrong-length input returns null and logs under "j", eight lines for eight calls.
        assertEquals(8, ShadowLog.getLogsForTag("j").size());
        // Right-sized inputs also return null here, but these five calls log under "ApiLogHolder",
        // so they fail past the length checks.
        assertNull(h.encrypt(k, n, k, k));
        assertNull(h.decrypt(k, n, k, k));
        assertNull(h.deriveKey(k, k, n));
        assertNull(h.ecdhSharedSecret(k, p));
        assertNull(h.generateKeyPair());
        assertEquals(5, ShadowLog.getLogsForTag("ApiLogHolder").size());
        assertNull(EncryptionHelper.decodePublicKey(new byte[65], null));
        // The output is always 32 bytes. 2^255 fills only the top bit, so byte 0 is 0x80 and the
        // sign byte BigInteger would add is gone. 258 is left-padded with zeros and reads back as
        // 258.
        byte[] b = EncryptionHelper.bigIntegerToBytes32(BigInteger.ONE.shiftLeft(255));
        assertEquals((byte) 0x80, b[0]);
        assertEquals(258, new BigInteger(EncryptionHelper.bigIntegerToBytes32(BigInteger.valueOf(258))).intValue());
    }

    @Test
    public void urlTemplate() throws Exception {
        TemplateSource src = new TemplateSource("ns", "ep");
        // The name " p " is trimmed to "p". toString joins the name, the parameter names and the
        // raw array, giving "pa{a}[...]".
        UrlTemplate t = new UrlTemplate(src, " p ", new JSONObject().put("", new JSONArray("[\"a\",\"{a}\",\" \"]")), null);
        assertEquals("pa{a}[\"a\",\"{a}\",\" \"]", t.toString());
        // With two values, "{a}" is replaced by "x", while "a" and " " stay as they are. A single
        // value is too few, and resolve returns null.
        assertEquals("[\"a\",\"x\",\" \"]", t.resolve(null, null, d, Arrays.asList("x", "y")).value);
        assertNull(t.resolve(null, null, d, Arrays.asList("x")));
        UrlTemplate child = new UrlTemplate(src, "c", new JSONObject().put("", new JSONArray()), t);
        assertEquals(5, child.depth());
        // The unclosed "{" is logged as the third "ns" line and left out of the template's parts,
        // so toString is just "q{", and resolving gives null.
        UrlTemplate bad = new UrlTemplate(src, "q", new JSONObject().put("", new JSONArray("[\"{\"]")), child);
        assertEquals("q9bad part {\"] in q", ShadowLog.getLogsForTag("ns").get(2).msg);
        assertEquals("q{", bad.toString());
        assertNull(bad.resolve(null, null, d, Arrays.asList("{")));
        assertEquals(4, ShadowLog.getLogsForTag("ns").size());
        // a definition with no parameter array declares none
        UrlTemplate plain = new UrlTemplate(src, "n", new JSONObject(), null);
        assertEquals("n", plain.toString());
        // A template with no parameters resolves to an empty value.
        assertEquals("", plain.resolve(null, null, d, Arrays.asList()).value);
    }

    /**
     * With no client set, the lookup returns null. Once clients are set, the same instances come
     * back, also after the remote config changes, and that path records a direct match. With a
     * fallback match, a WebViewClientHandler is unwrapped to the client inside it.
     */
    @Test
    public void webClients() throws Exception {
        WebView v = new WebView(RuntimeEnvironment.getApplication());
        WebViewClient c = new WebViewClient();
        WebChromeClient cc = new WebChromeClient();
        assertNull(WebClientProvider.getWebViewClient(v));
        v.setWebViewClient(c);
        v.setWebChromeClient(cc);
        assertSame(c, WebClientProvider.getWebViewClient(v));
        assertSame(cc, WebClientProvider.getWebChromeClient(v));
        assertTrue(WebClientProvider.webViewClientSupported);
        RemoteSettings s = WebClientProvider.getRemoteConfig();
        s.config = new JSONObject().put("", false);
        assertSame(c, WebClientProvider.getWebViewClient(v));
        assertSame(cc, WebClientProvider.getWebChromeClient(v));
        assertTrue(WebClientProvider.webViewClientResult.directMatch);
        // with a fallback match, a wrapper is looked into
        WebClientProvider.webViewClientResult = new ClientCheckResult();
        WebClientProvider.webViewClientResult.fallbackMatch = true;
        v.setWebViewClient(new WebViewClientHandler(c, null));
        assertSame(c, WebClientProvider.getWebViewClient(v));
        // a chain leading nowhere, or no match, gives null
        s.chainConfig.settings.put("", new JSONArray("[\"none\"]"));
        assertNull(WebClientProvider.getWebViewClient(v));
        s.chainConfig.settings.remove("");
        WebClientProvider.webViewClientResult = new ClientCheckResult();
        assertNull(WebClientProvider.getWebViewClient(v));
        // Remote settings and the check result are static, so the config is reset for the tests
        // that follow.
        s.config = new JSONObject();
    }
}
