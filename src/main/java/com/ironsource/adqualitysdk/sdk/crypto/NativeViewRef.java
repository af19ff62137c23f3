/*
 * Empty type passed as the native view argument of the WebEventCallbacks long-press and click
 * overloads.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public class NativeViewRef {
}
