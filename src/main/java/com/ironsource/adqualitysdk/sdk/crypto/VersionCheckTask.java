/*
 * Decides, for one unit key, whether an ad unit's reported version is acceptable. execute first
 * stores a fresh unit JSON in the AdCache. It then takes one of three paths based on the unit's
 * status description. A match with a fixed string, or a true statusIs for the key, logs and queues
 * a PENDING state report. Otherwise, unless the configuration says to skip, a version outside the
 * unit's min..max range marks the unit unsupported, reports it, may notify the listener and
 * returns. A passing unit gets a VersionCheckRunnable posted and is added to the checked units.
 * onError reports an ERROR status.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionCheckTask extends SafeTask {

    public final AdCache adCache;

    public final AdUnit adUnit;

    public final String key;

    public final String version;

    public VersionCheckTask(AdCache adCache, AdUnit adUnit, String key, String version) {
        this.adCache = adCache;
        this.adUnit = adUnit;
        this.key = key;
        this.version = version;
    }

    @Override
    public final void execute() throws JSONException {
        JSONObject unitJson = AdCache.buildUnitJson(this.adCache, this.adUnit);
        unitJson.put(StringFog.decrypt("", ""), true);
        // The JSON is stored before the flag edits below, so those later put and remove calls
        // change the stored entry itself.
        AdCache.getUnitJsonMap(this.adCache).put(this.adUnit.info.key, unitJson);
        String strDescribe = this.adUnit.status.describe();
        StatusTracker tracker = this.adCache.tracker;
        if (StringFog.decrypt("", "").equals(strDescribe)) {
            AdLog.info(StringFog.decrypt("", ""), this.adUnit.info.name + StringFog.decrypt("", ""));
            if (tracker != null) {
                AppExecutor.execute(new StateReportRunnable(tracker, this.key, UnitState.PENDING));
            }
        } else if (this.adCache.statusIs(this.key)) {
            AdLog.info(StringFog.decrypt("", ""), this.adUnit.info.name + StringFog.decrypt("", ""));
            if (tracker != null) {
                AppExecutor.execute(new StateReportRunnable(tracker, this.key, UnitState.PENDING));
            }
            unitJson.put(StringFog.decrypt("", ""), true);
        } else {
            ConfigManager configManager = (ConfigManager) ConfigManagerProvider.get();
            JSONObject data;
            synchronized (configManager) {
                data = configManager.data;
            }
            // When the configuration's skip key is true, the range check is bypassed and the unit
            // goes straight to the passing path.
            if (!data.optBoolean(configManager.skipVersionCheckKey)) {
                // Unsupported when the description is not ANY_VERSION and is empty or null, below
                // minVersion, or above maxVersion. E.g. with range 1,0..2,0, a description of 2,1
                // compares +1 against the maximum and fails.
                if (!AdCache.ANY_VERSION.equals(strDescribe)
                        && (TextUtils.isEmpty(strDescribe)
                        || StringUtils.compareVersions(strDescribe, this.adUnit.info.minVersion) < 0
                        || StringUtils.compareVersions(strDescribe, this.adUnit.info.maxVersion) > 0)) {
                    unitJson.put(StringFog.decrypt("", ""), false);
                    if (tracker != null) {
                        AppExecutor.execute(new StatusReportRunnable(tracker, this.key, UnitStatus.UNSUPPORTED_VERSION));
                    }
                    ErrorReporter.report(StringFog.decrypt("", ""),
                            MessageBuilder.build("", "",
                            SuffixHelper.append("", "", new StringBuilder().append(this.version), strDescribe)),
                            null, true, true, false);
                    // Only the listener call depends on shouldNotify; the status report and error
                    // report above are sent regardless.
                    if (this.adUnit.shouldNotify()) {
                        ISAdQualityInitListener listener = this.adCache.listener();
                        StringBuilder builder = new StringBuilder();
                        SuffixHelper.append(this.adUnit.info.name, "", builder, "");
                        String message = MessageBuilder.build("", "", builder.append(this.adUnit.status.describe()));
                        listener.adQualitySdkInitFailed(
                                ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, message);
                    }
                    unitJson.remove(StringFog.decrypt("", ""));
                    return;
                }
            }
            // Posted before the unit is added to the checked set, and only on the passing path.
            AppExecutor.post(new VersionCheckRunnable(this));
            AdCache.getCheckedUnits(this.adCache).add(this.adUnit);
        }
        unitJson.remove(StringFog.decrypt("", ""));
    }

    @Override
    public final void onError(Throwable th) {
        StatusTracker tracker = this.adCache.tracker;
        if (tracker != null) {
            AppExecutor.execute(new StatusReportRunnable(tracker, this.key, UnitStatus.ERROR));
        }
        ErrorReporter.report(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.key, th, true, true, true);
    }
}
