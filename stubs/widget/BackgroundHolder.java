// Stand-in for the holder of a bitmap background view.
package widget;

public class BackgroundHolder {
    public BitmapBackgroundView view;
}
