// Stand-in for the lifecycle library's view model base class.
package androidx.lifecycle;

public abstract class ViewModel {
    /**
     * Abstract here, while the library's onCleared is an empty default that subclasses may leave
     * alone.
     */
    protected abstract void onCleared();
}
