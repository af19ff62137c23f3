/*
 * Outcomes for a callback check; NONE is declared first, so its ordinal is 0.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public enum CallbackType { NONE, WRONG_ARGUMENTS, WRONG_SOURCE, TIMED_OUT, NOT_CALLED, CALLED_TWICE, EXCEPTION }
