/*
 * Records a JSON report and queues it for upload on one background thread. execute first records
 * the payload with the context's tracker. It then takes the endpoint from the server config's
 * endpoint object, unless the config manager marks the endpoint as overridden, and joins it to the
 * environment's base URL. The payload, URL, service registry, Android context and a flag-changed
 * bit form a ReportRequest. That request is wrapped with the session's CallbackHolder in an
 * UploadRunnable and queued. An empty URL or a disabled uploader ends the send with a log line
 * instead.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class SendTask extends SafeTask {
    /**
     * One static single-thread executor shared by every SendTask, so uploads run one at a time in
     * the order they are submitted.
     */
    private static final ExecutorService UPLOADS = Executors.newSingleThreadExecutor();
    public final ReportSender reporter;
    public final JSONObject payload;

    public SendTask(ReportSender reporter, JSONObject payload) {
        this.reporter = reporter;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        SdkSession session = this.reporter.session;
        JSONObject jSONObject = this.payload;
        // Recording happens before any URL or uploader check, so the payload is tracked even when
        // nothing is uploaded.
        session.sdkContext.tracker.record(jSONObject);
        SdkContext sdkContext = session.sdkContext;
        ReportUploader uploader = sdkContext.uploader;
        SdkEnvironment environment = sdkContext.environment;
        String endpoint;
        if (!((ConfigManager) ConfigManagerProvider.get()).endpointOverridden) {
            ServerConfig serverConfig = sdkContext.getServerConfig();
            JSONObject data;
            // Only the reference is taken under the server config's lock.
            synchronized (serverConfig) {
                data = serverConfig.data;
            }
            JSONObject endpoints = data.optJSONObject(StringFog.decrypt("", ""));
            if (endpoints != null) {
                // defaultEndpoint is used both when the endpoint object lacks the key and, below,
                // when the object itself is missing.
                endpoint = endpoints.optString(StringFog.decrypt("", ""), serverConfig.defaultEndpoint);
            } else {
                endpoint = serverConfig.defaultEndpoint;
            }
        } else {
            endpoint = sdkContext.getServerConfig().getEndpoint();
        }
        String baseUrl = environment.baseUrl;
        StringBuilder builder = new StringBuilder();
        // Null base URL and endpoint are passed on as empty strings, so neither adds the text null
        // to the URL.
        SuffixHelper.append(baseUrl == null ? "" : baseUrl, "", builder, "");
        String url = builder.append(endpoint == null ? "" : endpoint).toString();
        SdkContext currentContext = session.sdkContext;
        ServiceRegistry serviceRegistry = currentContext.services.registry;
        Context context = currentContext.context;
        ConfigManager configManager = (ConfigManager) ConfigManagerProvider.get();
        // True only when the flag feature is enabled and the saved flag differs from the current
        // one.
        boolean flagChanged = configManager.isFlagEnabled() && configManager.savedFlag != configManager.currentFlag();
        CallbackHolder callbackHolder = new CallbackHolder(session);
        if (!TextUtils.isEmpty(url)) {
            ReportRequest request = new ReportRequest(jSONObject, url, serviceRegistry, context, flagChanged);
            // Checked after the request is built, so a disabled uploader drops this payload with a
            // warning after it was already recorded.
            if (uploader.disabled) {
                AdLog.warn(ReportUploader.TAG, StringFog.decrypt("", ""));
                return;
            }
            UploadRunnable uploadRunnable = new UploadRunnable(uploader, callbackHolder, request);
            try {
                UPLOADS.execute(uploadRunnable);
                return;
            } catch (Throwable e) {
                ErrorReporter.report(TaskRunner.TAG, StringFog.decrypt("", ""), e, false);
                return;
            }
        }
        // Reached only when the assembled URL is empty.
        String uploaderTag = ReportUploader.TAG;
        AdLog.error(uploaderTag, uploaderTag, StringFog.decrypt("", ""), true);
    }
}
