/*
 * States of a tracked unit; VersionCheckRunnable sets READY.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public enum UnitState { PENDING, READY }
