// Stand-in for the fragment library's dialog-hosting fragment.
package common;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogHost implements DialogInterface.OnDismissListener {
    public Dialog dialog;
    public DialogInterface dismissed;

    @Override
    public void onDismiss(DialogInterface d) {
        // Only records it; DialogFragment also removes itself.
        dismissed = d;
    }
}
