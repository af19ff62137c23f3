// Stand-in for a library's int holder.
package i1;

public class IntSlot {
    public int value;

    public IntSlot(int value) {
        this.value = value;
    }
}
