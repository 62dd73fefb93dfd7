/*
 * Deferred call on an ActionOwner, chosen by type: 0 runs onStartAction, 1 runs onFinishAction,
 * and any other value releases the owner's request holder and settles its pending request.
 */
package unnamed;

// Задача, вызывающая действие владельца в зависимости от типа
public final class DeferredActionRunnable implements Runnable {

    public final int type;

    public final ActionOwner owner;

    public DeferredActionRunnable(ActionOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    final public void run() {
        switch (type) {
            case 0:
                this.owner.onStartAction();
                break;
            case 1:
                this.owner.onFinishAction();
                break;
            default:
                ActionOwner sessionRef = this.owner;
                RequestHolder requestHolder = sessionRef.requestHolder;
                if (requestHolder != null) {
                    requestHolder.release();
                }
                // pendingOwner is completed only when no request is pending; pendingRequest is
                // then cleared either way.
                if (sessionRef.pendingRequest == null) {
                    sessionRef.pendingOwner.complete();
                }
                sessionRef.pendingRequest = null;
        }
    }
}
