/*
 * Two public flags, both false on creation, with no methods guarding them.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class ClientCheckResult {
    public boolean directMatch;
    public boolean fallbackMatch;
}
