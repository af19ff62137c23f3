// Stand-in for the saved-state library's state provider.
package savedstate;

import android.os.Bundle;

public interface BundleSupplier {
    Bundle createBundle();
}
