// Stand-in for the renamed no-argument function type.
package function;

public interface Function0 {
    Object invoke();
}
