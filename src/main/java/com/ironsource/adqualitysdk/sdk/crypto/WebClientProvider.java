/*
 * Finds the WebViewClient and WebChromeClient currently installed on a WebView. On Android O and
 * later, unless a remote flag turns it off, a one-time probe checks whether the platform getter
 * returns the exact client that was set, and if so that getter is used. Otherwise initClients
 * installs known handlers on a throwaway WebView once, and checkClient learns whether a reflective
 * field chain read through requestClient reaches the client directly or through one wrapper.
 * fetchClient then replays that learned path on the real view. The static flags and results are
 * shared by all calls and set during the first pass.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.content.Context;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WebClientProvider {

    public static final String LOG_TAG = StringFog.decrypt("", "");

    /**
     * Each true flag means its one-time step has not run yet; the step clears it before doing its
     * work, so a failed step is never retried.
     */
    public static boolean initialized = true;

    public static boolean webViewClientChecked = true;
    public static boolean webChromeClientChecked = true;

    /**
     * Stay false until a probe proves the getter returns the client that was set; once true, later
     * calls skip reflection.
     */
    public static boolean webViewClientSupported = false;
    public static boolean webChromeClientSupported = false;

    /**
     * Both match flags start false, so fetchClient returns null until initClients replaces these
     * with real results.
     */
    public static ClientCheckResult webViewClientResult = new ClientCheckResult();
    public static ClientCheckResult webChromeClientResult = new ClientCheckResult();

    public static WebViewClient getWebViewClient(WebView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SettingsHolder holder = getRemoteConfig();
            JSONObject config;
            // Only reading the config reference is locked; the lookup on it runs after the lock is
            // released.
            synchronized (holder) {
                config = holder.config;
            }
            // A missing key counts as true, so the getter probe runs unless the config turns it
            // off.
            if (config.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = view.getContext();

                if (webViewClientChecked) {
                    try {
                        // Cleared before the probe so that an exception leaves
                        // webViewClientSupported false and the probe is not repeated.
                        webViewClientChecked = false;

                        // Probe whether the platform getter returns the client that was set
                        WebView webView = new WebView(context);
                        WebViewClientHandler handler = new WebViewClientHandler(null, new WebViewClientListener());
                        webView.setWebViewClient(handler);
                        // Reference equality: true only when the getter hands back this exact
                        // handler instance, not merely an equal or wrapping one.
                        webViewClientSupported = handler == webView.getWebViewClient();
                    } catch (Throwable ex) {
                        Logger.logError(LOG_TAG, StringFog.decrypt("", ""), ex, false);
                    }
                }

                if (webViewClientSupported) {
                    return view.getWebViewClient();
                }
            }
        }

        // Reached below Android O, when the config turns the probe off, or when the getter failed
        // the probe.
        initClients(view.getContext());

        ClientResult result = fetchClient(view, new WebViewClientFactory(), webViewClientResult);
        // Null here means neither path was learned or the reflective lookup threw.
        if (result == null) {
            androidx.fragment.app.j.x(StringFog.decrypt("", ""));
            return null;
        }
        return (WebViewClient) ((ReflectedClientResult) result).getClient();
    }

    public static ClientResult fetchClient(WebView view, ClientFactory factory, ClientCheckResult checkResult) {
        try {
            // With neither flag set, no path to the client is known, so the method returns null
            // without any lookup.
            if (checkResult.directMatch || checkResult.fallbackMatch) {
                ChainConfig primaryConfig = getRemoteConfig().chainConfig;
                JSONObject primarySettings = primaryConfig.settings;
                String primaryChainKey = primaryConfig.primaryChainKey;
                List defaultPrimaryChain = primaryConfig.defaultPrimaryChain;
                JSONArray primaryArray = primarySettings.optJSONArray(primaryChainKey);
                // A configured array replaces the default list; the walk is then capped at the
                // configured limit, or 7 if none is set.
                List primaryList = primaryArray != null ? JsonUtils.toList(primaryArray) : defaultPrimaryChain;
                ChainConfig primaryLimitConfig = getRemoteConfig().chainConfig;
                ClientResult result = requestClient(view, factory, primaryList,
                        primaryLimitConfig.settings.optInt(primaryLimitConfig.primaryLimitKey, 7));

                // A fallback match means the primary walk stops at a wrapper, so when the found
                // object's class differs from the declared field type, a second walk starting from
                // that object (limit 2 by default) reaches the real client.
                if (checkResult.fallbackMatch && result != null) {
                    Object fallbackContext = ((ReflectedClientResult) result).getClient();
                    // The found object is a wrapper, so look one level deeper
                    if (fallbackContext != null
                            && !fallbackContext.getClass().equals(((ReflectedClientResult) result).clientField.getType())) {
                        ChainConfig secondaryConfig = getRemoteConfig().chainConfig;
                        JSONObject secondarySettings = secondaryConfig.settings;
                        String secondaryChainKey = secondaryConfig.secondaryChainKey;
                        List defaultSecondaryChain = secondaryConfig.defaultSecondaryChain;
                        JSONArray secondaryArray = secondarySettings.optJSONArray(secondaryChainKey);
                        List secondaryList = secondaryArray != null ? JsonUtils.toList(secondaryArray) : defaultSecondaryChain;
                        ChainConfig secondaryLimitConfig = getRemoteConfig().chainConfig;
                        result = requestClient(fallbackContext, factory, secondaryList,
                                secondaryLimitConfig.settings.optInt(secondaryLimitConfig.secondaryLimitKey, 2));
                    }
                }

                return result;
            }
        } catch (Throwable ex) {
            Logger.logError(LOG_TAG, StringFog.decrypt("", ""), ex, false);
        }
        return null;
    }

    public static WebChromeClient getWebChromeClient(WebView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SettingsHolder holder = getRemoteConfig();
            JSONObject config;
            synchronized (holder) {
                config = holder.config;
            }
            if (config.optBoolean(StringFog.decrypt("", ""), true)) {
                Context context = view.getContext();

                if (webChromeClientChecked) {
                    // Cleared first so the probe runs at most once, even if creating the WebView
                    // throws.
                    webChromeClientChecked = false;

                    // Probe whether the platform getter returns the client that was set
                    WebView webView = new WebView(context);
                    WebChromeClientHandler handler = new WebChromeClientHandler(new WebChromeClientListener());
                    webView.setWebChromeClient(handler);
                    webChromeClientSupported = handler == webView.getWebChromeClient();
                }

                if (webChromeClientSupported) {
                    return view.getWebChromeClient();
                }
            }
        }

        initClients(view.getContext());

        ClientResult result = fetchClient(view, new WebChromeClientFactory(), webChromeClientResult);
        if (result != null) {
            return (WebChromeClient) ((ReflectedClientResult) result).getClient();
        }

        androidx.fragment.app.j.x(StringFog.decrypt("", ""));
        return null;
    }

    public static void initClients(Context context) {
        if (initialized) {
            // Cleared before the work, so after a failure the results keep their no-match defaults
            // and both getters return null from the reflective path.
            initialized = false;

            try {
                WebView view = new WebView(context);

                // Handlers with known identity are installed so checkClient can compare what each
                // chain reaches against them.
                WebViewClientHandler webViewClientHandler = new WebViewClientHandler(null, new WebViewClientListenerAlt());
                view.setWebViewClient(webViewClientHandler);

                WebChromeClientHandler webChromeClientHandler = new WebChromeClientHandler(new WebChromeClientListenerAlt());
                view.setWebChromeClient(webChromeClientHandler);

                // The same throwaway view serves both checks, since each factory looks for its own
                // client type.
                webViewClientResult = checkClient(view, webViewClientHandler, new WebViewClientFactory());
                webChromeClientResult = checkClient(view, webChromeClientHandler, new WebChromeClientFactory());
            } catch (Throwable ex) {
                Logger.logError(LOG_TAG, StringFog.decrypt("", ""), ex, false);
            }
        }
    }

    public static ClientCheckResult checkClient(WebView view, ClientTarget target, ClientFactory factory) {
        ClientCheckResult result = new ClientCheckResult();

        ChainConfig primaryConfig = getRemoteConfig().chainConfig;
        JSONObject primarySettings = primaryConfig.settings;
        String primaryChainKey = primaryConfig.primaryChainKey;
        List defaultPrimaryChain = primaryConfig.defaultPrimaryChain;
        JSONArray primaryArray = primarySettings.optJSONArray(primaryChainKey);
        List primaryList = primaryArray != null ? JsonUtils.toList(primaryArray) : defaultPrimaryChain;
        ChainConfig primaryLimitConfig = getRemoteConfig().chainConfig;
        ClientResult primaryResult = requestClient(view, factory, primaryList,
                primaryLimitConfig.settings.optInt(primaryLimitConfig.primaryLimitKey, 7));

        if (primaryResult != null) {
            Object primaryClient = ((ReflectedClientResult) primaryResult).getClient();
            // Identity comparison: a direct match means the primary chain alone reaches the
            // installed client.
            if (primaryClient == target) {
                result.directMatch = true;
                return result;
            }

            ChainConfig secondaryConfig = getRemoteConfig().chainConfig;
            JSONObject secondarySettings = secondaryConfig.settings;
            String secondaryChainKey = secondaryConfig.secondaryChainKey;
            List defaultSecondaryChain = secondaryConfig.defaultSecondaryChain;
            JSONArray secondaryArray = secondarySettings.optJSONArray(secondaryChainKey);
            List secondaryList = secondaryArray != null ? JsonUtils.toList(secondaryArray) : defaultSecondaryChain;
            ChainConfig secondaryLimitConfig = getRemoteConfig().chainConfig;
            // The second walk starts from the object the first walk found, one level deeper, to
            // see whether that object wraps the handler.
            ClientResult secondaryResult = requestClient(primaryClient, factory, secondaryList,
                    secondaryLimitConfig.settings.optInt(secondaryLimitConfig.secondaryLimitKey, 2));

            // If neither walk reaches the handler, both flags stay false and fetchClient will give
            // up for this client type.
            if (secondaryResult != null && ((ReflectedClientResult) secondaryResult).getClient() == target) {
                result.fallbackMatch = true;
            }
        }

        return result;
    }

    public static ClientResult requestClient(Object context, ClientFactory factory, List list, int limit) {
        ClientRequester requester = ClientRequesterProvider.getInstance().requester;
        ClientListParams listParams = new ClientListParams(list);
        // Throws NullPointerException when no requester is registered, before any request is
        // built.
        Objects.requireNonNull(requester);
        ClientRequest request = new ClientRequest();
        ClientRequestOptions options = request.options;
        options.index = -1;
        request.factory = factory;
        request.listParams = listParams;
        options.list = list;
        // The list names the chain to follow and the limit caps how far the requester may go, 7 or
        // 2 by the callers' defaults.
        options.limit = limit;
        options.factoryClass = factory.getClass();
        request.options.paramsClass = ClientListParams.class;
        return requester.request(context, request);
    }

    /**
     * Each call re-reads the current settings, so successive reads within one walk can see
     * different settings if they are replaced in between.
     */
    public static synchronized RemoteSettings getRemoteConfig() {
        return ((ConfigManager) ConfigManagerProvider.getInstance()).remoteSettings;
    }
}
