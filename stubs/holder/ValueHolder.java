// Stand-in for the Play services holder of one value.
package holder;

public class ValueHolder {
    public Object value;
}
