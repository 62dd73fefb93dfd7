/*
 * Listener with two callbacks, onStart and onStop, taking no arguments.
 */
package unnamed;

public interface StartStopListener {
    void onStart();

    void onStop();
}
