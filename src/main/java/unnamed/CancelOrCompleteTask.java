/*
 * Runnable that, when run, either finishes the Event it was given or cancels that Event's future,
 * chosen by action.
 */
package unnamed;

public final class CancelOrCompleteTask implements Runnable {
    public final int action;

    public final Event job;

    public CancelOrCompleteTask(Event event, int i) {
        action = i;
        job = event;
    }

    @Override
    public final void run() {
        // Action 0 calls finish. Any other value cancels job.future, passing true.
        switch (action) {
            case 0:
                job.finish();
                return;
            default:
                job.future.cancel(true);
                return;
        }
    }
}
