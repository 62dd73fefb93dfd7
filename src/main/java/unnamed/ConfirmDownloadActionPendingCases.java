/*
 * Cases of ConfirmDownloadAction waiting for their host classes to come into the build; each goes
 * back into ConfirmDownloadAction's switch when its host comes in. Moved verbatim; not built (stays
 * out). Kind 0: a config loader (ConfigRepository, Request, Event exist nowhere; ConfigHolder3,
 * SwitchDisposable, ValueHolder2 out; SocketStreams makes it). The default (kind 2): a scroll
 * snapshot merge (SnapshotQueue, Measurement, FloatHolder, BoolRef, Tolerance exist nowhere;
 * ScrollMath out).
 */
package unnamed;

final class ConfirmDownloadActionPendingCases {
    @Override
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0: {
                ConfigHolder3 configHolder = (ConfigHolder3) this.owner;
                ConfigRepository repository = (ConfigRepository) this.host;
                String str = (String) this.text;
                Request request = (Request) this.list;
                ValueHolder2 valueHolder = (ValueHolder2) this.value;
                Event effectEvent = (Event) event;
                // The loaded config is stored on the holder so the returned disposable can later
                // switch or release it.
                configHolder.config = repository.load(str, request, new DispatchingCallback(0, valueHolder));
                return new SwitchDisposable(0, configHolder);
            }
            default: {
                SnapshotQueue snapshotQueue = (SnapshotQueue) this.owner;
                RequestHolder requestHolder = (RequestHolder) this.host;
                FloatHolder floatHolder = (FloatHolder) this.text;
                ScrollMath scrollMath = (ScrollMath) this.list;
                BoolRef boolRef = (BoolRef) this.value;
                float floatValue = ((Float) event).floatValue();
                // Returns false when no snapshot is found, leaving the holders unchanged.
                Measurement measurement = SnapshotQueue.findSnapshot((ResultCollector) snapshotQueue.collector);
                if (measurement != null) {
                    snapshotQueue.removeEntry(measurement);
                    requestHolder.value = ((Measurement) requestHolder.value).merge(measurement);
                    floatHolder.value = scrollMath.scale(scrollMath.toScaled(((Measurement) requestHolder.value).position));
                    // The flag is set only when the new scaled position differs from the event
                    // value by more than the tolerance.
                    boolRef.value = !Tolerance.isNear(floatHolder.value - floatValue);
                }
                return measurement != null;
            }
        }
    }
}
