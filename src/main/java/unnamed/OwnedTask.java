/*
 * Abstract task that holds an owner. notifyOwner passes the task itself to the owner's h method,
 * but only when an owner is set, and subclasses implement dispatch.
 */
package unnamed;

public abstract class OwnedTask {
    public q12 owner;

    public q12 getOwner() {
        return this.owner;
    }

    public void setOwner(OwnerCallback ownerCallback) {
        this.owner = ownerCallback;
    }

    public final void notifyOwner() {
        q12 owner2 = getOwner();
        if (owner2 != null) {
            owner2.h(this);
        }
    }

    public abstract void dispatch(TaskContext taskContext);
}
