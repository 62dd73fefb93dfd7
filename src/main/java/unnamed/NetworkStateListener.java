/*
 * Receives separate pause and resume notices.
 */
package unnamed;

public interface NetworkStateListener {
    void pause();

    void resume();
}
