// Stand-in for a collection library's sparse value array.
package f;

public class ObjectPool {
    public int count;
    public Object[] values = new Object[10];
    public boolean garbage;

    public int size() {
        // Ignores garbage, unlike the library's sparse array, which compacts first.
        return count;
    }

    public Object get(int i) {
        return values[i];
    }
}
