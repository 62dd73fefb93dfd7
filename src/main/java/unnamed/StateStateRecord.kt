package unnamed

internal class StateStateRecord<T> (
    id: Long,
    @JvmField var c: T
) : SnapshotRecord(id) {

    override fun a(record: SnapshotRecord) {
        @Suppress("UNCHECKED_CAST")
        record as StateStateRecord<T>
        // Only the value c is copied from the other record.
        c = record.c
    }

    // The new record always takes the id of the current snapshot, not the given one
    override fun b(id: Long): SnapshotRecord {
        return StateStateRecord(Snapshots.current().id, this.c)
    }
}
