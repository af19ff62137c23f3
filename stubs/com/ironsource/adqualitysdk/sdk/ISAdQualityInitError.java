// Stand-in for the ad quality SDK's init error codes.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError { AD_NETWORK_VERSION_NOT_SUPPORTED_YET, AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK }
