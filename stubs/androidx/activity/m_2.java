// Stand-in for the activity library's holder of a pending runnable.
package androidx.activity;

public class m_2 {
    public Runnable b;
}
