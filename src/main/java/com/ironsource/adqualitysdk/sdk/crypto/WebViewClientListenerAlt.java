/*
 * Subclass of WebViewClientListener that declares no members of its own.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class WebViewClientListenerAlt extends WebViewClientListener {
}
