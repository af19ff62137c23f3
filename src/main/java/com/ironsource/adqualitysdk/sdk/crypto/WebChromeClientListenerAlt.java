/*
 * Subclass of WebChromeClientListener that declares no members of its own.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class WebChromeClientListenerAlt extends WebChromeClientListener {
}
