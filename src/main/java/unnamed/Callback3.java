/*
 * Declares three notifications, for open, close and error events.
 */
package unnamed;

public interface Callback3 {
    void onOpen();

    void onClose();

    void onError();
}
