/*
 * Names the states an event can be in; no order or transitions between them are defined here.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public enum EventState { IDLE, STARTED, PAUSED, FINISHED, ERROR, ABORTED, SKIPPED }
