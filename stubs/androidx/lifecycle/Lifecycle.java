// Stand-in for the lifecycle library's lifecycle and its events.
package androidx.lifecycle;

public abstract class Lifecycle {
    /**
     * Lacks the library's ON_CREATE, ON_DESTROY and ON_ANY events.
     */
    public enum Event { ON_START, ON_RESUME, ON_PAUSE, ON_STOP }
}
