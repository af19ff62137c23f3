/*
 * Posts one report's JSON as UTF-8 to its URL and tells the callback whether the server accepted
 * it. The uploader's timeout applies to both connect and read. Any exception is reported through
 * ErrorReporter and counts as a failure. The callback runs exactly once on every path, on the
 * thread that runs this runnable.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class UploadRunnable implements Runnable {
    private final ReportUploader uploader;
    private final CallbackHolder callback;
    private final ReportRequest request;

    public UploadRunnable(ReportUploader uploader, CallbackHolder callback, ReportRequest request) {
        this.uploader = uploader;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        boolean ok = false;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(request.url).openConnection();
            c.setConnectTimeout(uploader.timeoutMs);
            c.setReadTimeout(uploader.timeoutMs);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // These headers are set after Content-Type, so a registry header with that name
            // replaces it.
            for (Map.Entry<String, String> h : request.registry.headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            try (OutputStream out = c.getOutputStream()) {
                // try-with-resources closes the body stream before the response code is read.
                out.write(request.json.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only 2xx counts as success: integer division turns 204 into 2, while 302 and 404
            // give 3 and 4.
            ok = c.getResponseCode() / 100 == 2;
            c.disconnect();
        } catch (Exception e) {
            ErrorReporter.report(ReportUploader.TAG, e.getMessage(), e, true);
        }
        // This call is outside the try, so a failed upload still reaches the callback, with ok
        // false.
        callback.onResult(request, ok);
    }
}
