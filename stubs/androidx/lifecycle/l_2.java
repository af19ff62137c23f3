// Stand-in for the lifecycle library's lifecycle events.
package androidx.lifecycle;

public enum l_2 { ON_START, ON_RESUME, ON_PAUSE, ON_STOP }
