/*
 * Keeps header names and values in an unsynchronized HashMap; UploadRunnable copies every entry
 * onto its connection.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.HashMap;
import java.util.Map;

// Headers that the registered services add to every upload.
public final class ServiceRegistry {
    public final Map<String, String> headers = new HashMap<>();
}
