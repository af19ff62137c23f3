/*
 * Statuses a tracked unit can hold, stored in TrackedUnit.details.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public enum UnitStatus { REQUIRES_NEWER_SDK, UNSUPPORTED_VERSION, ERROR }
