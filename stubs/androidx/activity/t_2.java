// Stand-in for the activity library's switchable callback state.
package androidx.activity;

public class t_2 {
    public boolean enabled;

    public void b() {
        enabled = false;
    }

    public void c() {
        enabled = true;
    }
}
