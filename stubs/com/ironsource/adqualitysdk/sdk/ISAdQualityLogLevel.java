// Stand-in for the ad quality SDK's log levels.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel { INFO, WARNING, ERROR }
