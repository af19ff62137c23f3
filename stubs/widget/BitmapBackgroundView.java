// Stand-in for the view that shows a bitmap as its background.
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class BitmapBackgroundView extends View {
    public Bitmap bitmap;

    public BitmapBackgroundView(Context context) {
        super(context);
    }
}
