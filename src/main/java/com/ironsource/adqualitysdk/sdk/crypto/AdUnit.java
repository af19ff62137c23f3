/*
 * Pairs a unit's identity and version range with the status of the SDK behind it; only Sdk.blocked
 * can change after construction.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class AdUnit {
    public final Info info;
    public final Sdk status;

    public AdUnit(Info info, Sdk status) {
        this.info = info;
        this.status = status;
    }

    public String describe() {
        // The bounds are joined with a hyphen: min "1.0" and max "2.0" give "1.0-2.0", and a null
        // bound prints as null.
        return info.minVersion + "-" + info.maxVersion;
    }

    /**
     * The lock is this AdUnit's monitor; the result is the Sdk's blocked flag as read at call
     * time.
     */
    public synchronized boolean shouldNotify() {
        return status.isBlocked();
    }

    public static final class Info {
        public final String key, name, minVersion, maxVersion;

        public Info(String key, String name, String minVersion, String maxVersion) {
            this.key = key;
            this.name = name;
            this.minVersion = minVersion;
            this.maxVersion = maxVersion;
        }
    }

    // The ad network SDK behind the unit: its version, and whether it is blocked.
    public static final class Sdk {
        public final String version;
        public boolean blocked;

        public Sdk(String version, boolean blocked) {
            this.version = version;
            this.blocked = blocked;
        }

        public String describe() {
            return version;
        }

        public boolean isBlocked() {
            return blocked;
        }
    }
}
