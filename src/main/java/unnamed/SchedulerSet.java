package unnamed;

/**
 * Groups the dispatcher with two queues and three priority adapters, all built once per set.
 */
public final class SchedulerSet {
    public final RoomQuery dispatcher;
    public final ts fastQueue;
    public final ts slowQueue;
    public final EntityUpdateAdapter highPriority;
    public final EntityUpdateAdapter mediumPriority;
    public final EntityUpdateAdapter lowPriority;

    public SchedulerSet(RoomQuery handlerDispatcher) {
        this.dispatcher = handlerDispatcher;
        this.fastQueue = new ts(1);
        this.slowQueue = new ts(2);
        this.highPriority = new EntityUpdateAdapter(2);
        this.mediumPriority = new EntityUpdateAdapter(3);
        this.lowPriority = new EntityUpdateAdapter(4);
    }
}
