/*
 * Runnable that adds its AnimatedBitmapDrawable to the ImageDecodeTask's listeners when action is
 * 0, and removes it for any other action. The listener change happens at the moment the task runs.
 */
package unnamed;

public final class ListenerChangeTask implements Runnable {
    public final int action;

    public final ImageDecodeTask host;

    public final AnimatedBitmapDrawable listener;

    public ListenerChangeTask(ImageDecodeTask imageDecodeTask, AnimatedBitmapDrawable animatedBitmapDrawable, int i) {
        action = i;
        host = imageDecodeTask;
        listener = animatedBitmapDrawable;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                host.listeners.add(listener);
                return;
            default:
                host.listeners.remove(listener);
                return;
        }
    }
}
