// Stand-in for the activity library's back-pressed callback type.
package callback;

public interface BackPressedCallback {
}
