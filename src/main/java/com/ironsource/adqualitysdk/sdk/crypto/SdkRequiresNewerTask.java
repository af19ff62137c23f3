/*
 * Handles an ad unit that needs a newer version of this SDK, at most once per unit key. The
 * AdCache's reported-errors map is checked first and filled in during the run, so a repeat task
 * for the same key returns at once. With a status tracker present, it queues a REQUIRES_NEWER_SDK
 * report and stores a fresh unit JSON with one flag set false. It then records the tracked unit's
 * error text, tells the init listener if the unit is blocked, and reports the error. Without a
 * tracker, nothing is recorded.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkRequiresNewerTask extends SafeTask {
    public final InitState initData;

    public SdkRequiresNewerTask(InitState initState) {
        this.initData = initState;
    }

    @Override
    public final void execute() {
        // containsKey is used, so a key stored with a null description still counts as already
        // reported.
        if (AdCache.getReportedErrors(this.initData.adCache).containsKey(this.initData.adUnit.info.key)) {
            return;
        }
        StatusTracker tracker = this.initData.adCache.tracker;
        if (tracker != null) {
            AppExecutor.execute(new StatusReportRunnable(tracker, this.initData.adUnit.info.key, UnitStatus.REQUIRES_NEWER_SDK));
            InitState state = this.initData;
            JSONObject unitJson = AdCache.buildUnitJson(state.adCache, state.adUnit);
            try {
                // A JSONException is swallowed, so the unit JSON is stored even if the flag could
                // not be set.
                unitJson.put(StringFog.decrypt("", ""), false);
            } catch (JSONException e) {
            }
            AdCache.getUnitJsonMap(this.initData.adCache).put(this.initData.adUnit.info.key, unitJson);
            TrackedUnit trackedUnit = tracker.find(this.initData.adUnit.info.key);
            // Null when the tracker has no unit for this key; that null is still stored below and
            // passed to ErrorReporter.
            String describeError = trackedUnit != null ? trackedUnit.describeError(trackedUnit.details) : null;
            // The key is marked here, before the listener call, so a later run skips the unit even
            // if the notification throws.
            AdCache.getReportedErrors(this.initData.adCache).put(this.initData.adUnit.info.key, describeError);
            AdUnit adUnit = this.initData.adUnit;
            boolean blocked;
            // Only this blocked check reads status under the unit's lock; the message below reads
            // status again without it.
            synchronized (adUnit) {
                blocked = adUnit.status.isBlocked();
            }
            if (blocked) {
                ISAdQualityInitListener listener = this.initData.adCache.listener();
                StringBuilder builder = new StringBuilder();
                SuffixHelper.append(this.initData.adUnit.info.name, "", builder, "");
                String message = MessageBuilder.build("", "",
                        builder.append(this.initData.adUnit.status.describe())
                        .append(StringFog.decrypt("", ""))
                        .append(this.initData.adUnit.describe()));
                listener.adQualitySdkInitFailed(
                        ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, message);
            }
            ErrorReporter.report(StringFog.decrypt("", ""), describeError, null, true, true, false);
        }
    }
}
