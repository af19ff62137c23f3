// Stand-in for the fragment library's fragment manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public void execPendingActions() {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }
}
