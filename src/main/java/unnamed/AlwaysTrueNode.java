/*
 * Observer wrapper for a live-data source and change listener whose shouldBeActive check returns
 * true unconditionally.
 */
package unnamed;

public final class AlwaysTrueNode extends ObserverWrapper {
    @Override
    public final boolean shouldBeActive() {
        return true;
    }

    public AlwaysTrueNode(LiveDataBase liveData, ChangeListener seedFlowCollector) {
        super(liveData, seedFlowCollector);
    }
}
