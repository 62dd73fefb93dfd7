/*
 * Holds a collector callback and a shared flow built by SharedFlows.create(0, 2).
 */
package unnamed;

public final class EventChannelHolder {
    public FlowCollectorScope callback;
    public final SharedFlowSource events = SharedFlows.create(0, 2);
}
