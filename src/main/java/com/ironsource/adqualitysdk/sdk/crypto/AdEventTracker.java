/*
 * Tracks one named ad event through EventState transitions, recording timestamps and building a
 * multi-line log summary when it ends. Callers fill the public fields (name, prefix, source,
 * header, extra info, errorKind) and then call setState. Ending states assemble a tag line,
 * optional source and header lines and a state line, then add an error description. FINISHED and
 * ERROR go to Log.w, gated by debug mode or the WARNING log level; ABORTED goes to AdLog.log
 * instead.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AdEventTracker {
    public String currentName;
    public String originalName;
    public String prefix;
    public String sourceId;
    public EventState state = EventState.IDLE;
    /**
     * Reset to NONE by setState for any state other than ERROR, so set it before or together with
     * an ERROR transition.
     */
    public CallbackType errorKind = CallbackType.NONE;
    public String headerKey;
    public String headerValue;
    public String extraInfo;
    /**
     * Wall-clock milliseconds; each stays 0 until its state is first entered and is overwritten on
     * re-entry.
     */
    public long startedAt = 0;
    public long pausedAt = 0;
    public long finishedAt = 0;
    public boolean enabled;

    public static final String EMPTY_MARKER = StringFog.decrypt("", "");

    public AdEventTracker(String name) {
        this.currentName = this.originalName = name;
    }

    /**
     * The state is stored before the switch, so the summary and describeError read the new state.
     * Example: setState(FINISHED) stamps finishedAt, clears errorKind to NONE, then logs a summary
     * with no error details.
     */
    public final void setState(EventState newState) {
        this.state = newState;
        if (newState != EventState.ERROR) {
            this.errorKind = CallbackType.NONE;
        }

        // STARTED, PAUSED and FINISHED record their time; FINISHED, ERROR and ABORTED log a summary
        switch (newState) {
            case STARTED:
                this.startedAt = System.currentTimeMillis();
                break;
            case PAUSED:
                this.pausedAt = System.currentTimeMillis();
                break;
            case FINISHED:
                this.finishedAt = System.currentTimeMillis();
                // fall through
            case ERROR:
            case ABORTED:
                // Events whose current name matches this fixed label end without any summary,
                // although FINISHED has already stamped its time.
                if (this.currentName.equals(StringFog.decrypt("", ""))) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                String tag = MessageBuilder.build("", "",
                        new StringBuilder().append(StringFog.decrypt("", "")).append(currentName));
                // When a prefix is set, it is joined in front of the tag with a single space.
                if (prefix != null) {
                    tag = MessageBuilder.build(prefix, " ", new StringBuilder().append(tag));
                }
                tag = tag + StringFog.decrypt("", "");

                sb.append(tag.concat("\n"));

                // The source and header lines are each omitted when their helper returns null.
                String src = resolveSource();
                if (src != null) sb.append(src.concat("\n"));

                String head = formatHeader();
                if (head != null) sb.append(head.concat("\n"));

                // ERROR is shown with a fixed label; other states print their enum name, such as
                // FINISHED or ABORTED.
                sb.append((StringFog.decrypt("", "")
                        + (state == EventState.ERROR ? StringFog.decrypt("", "") : state.name()))
                        .concat("\n"));

                // Only FINISHED, ERROR and ABORTED reach here, so this branch handles FINISHED and
                // ERROR, and the else branch handles ABORTED.
                if (state != EventState.ABORTED && state != EventState.SKIPPED) {
                    String details = describeError(errorKind);
                    if (details != null) {
                        sb.append(StringFog.decrypt("", "") + details);
                    }

                    String msg = sb.toString();
                    String tagVal = StringFog.decrypt("", "");
                    // Debug mode logs regardless of level; otherwise the logger must allow
                    // WARNING.
                    if (AdLog.isDebug()) {
                        Log.w(AdLog.tag(tagVal), msg);
                    } else if (AdLog.logger().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
                        Log.w(AdLog.tag(tagVal), msg);
                    }
                } else {
                    String logTag = StringFog.decrypt("", "");
                    AdLog.log(logTag, logTag, sb.toString(), true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs both currentName and sourceId. A sourceId equal to EMPTY_MARKER is replaced by another
     * fixed label unless the state is SKIPPED, and the result is joined after the name.
     */
    private String resolveSource() {
        if (currentName == null || sourceId == null) return null;
        String src = sourceId.equals(EMPTY_MARKER)
                && state != EventState.SKIPPED
                ? StringFog.decrypt("", "") : sourceId;
        return PrefixHelper.join("", "", new StringBuilder().append(currentName), src);
    }

    /**
     * Returns null unless both headerKey and headerValue are set; otherwise it builds a label,
     * then the key, then the value.
     */
    private String formatHeader() {
        if (headerKey == null || headerValue == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        SuffixHelper.append(headerKey, "", sb, "");
        return sb.append(headerValue).toString();
    }

    /**
     * WRONG_ARGUMENTS formats name, source and extra info; WRONG_SOURCE formats name and source;
     * four kinds map to fixed text. Null, NONE and any other kind give null, which leaves the
     * details line out.
     */
    public final String describeError(CallbackType kind) {
        if (kind == null) return null;
        switch (kind) {
            case WRONG_ARGUMENTS:
                return String.format(StringFog.decrypt("", ""), currentName, sourceId, extraInfo);
            case WRONG_SOURCE:
                return String.format(StringFog.decrypt("", ""), currentName, sourceId);
            case TIMED_OUT:
                return StringFog.decrypt("", "");
            case NOT_CALLED:
                return StringFog.decrypt("", "");
            case CALLED_TWICE:
                return StringFog.decrypt("", "");
            case EXCEPTION:
                return StringFog.decrypt("", "");
            default:
                return null;
        }
    }
}
