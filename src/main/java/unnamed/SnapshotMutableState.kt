/*
 * Holds one value as a chain of snapshot records, reading and writing through SnapshotKt so each
 * snapshot sees its own version, and uses the policy both to skip writes of an equivalent value
 * and to decide merges.
 */
package unnamed

abstract class SnapshotMutableState(
    value: Any?,
    @JvmField val policy: Keyed
) : BaseStateRecord(), MutableStateDelegate {
    @JvmField
    var firstRecord: MutableStateRecord = run {
        val snapshot = SnapshotKt.currentSnapshot()
        val record = MutableStateRecord(snapshot.snapshotId(), value)
        // When created inside a non-root snapshot, the state also gets a record with id 1 holding
        // the same value, placed behind the first record.
        if (snapshot !is RootSnapshot) {
            record.next = MutableStateRecord(1, value)
        }
        record
    }

    override fun getPolicy(): Keyed {
        return policy
    }

    override fun getFirstRecord(): StateRecord {
        return firstRecord
    }

    override fun mergeRecords(
        previous: StateRecord,
        applied: StateRecord,
        current: StateRecord
    ): StateRecord? {
        val previousRecord = previous as MutableStateRecord
        val appliedRecord = applied as MutableStateRecord
        val currentRecord = current as MutableStateRecord
        val appliedValue = appliedRecord.value
        val currentValue = currentRecord.value
        // A merge succeeds only when the applied and current values are equivalent under the
        // policy; null signals that the records conflict.
        return if (policy.equivalent(appliedValue, currentValue)) applied else null
    }

    override fun getValue(): Any? {
        return (SnapshotKt.readable(firstRecord, this) as MutableStateRecord).value
    }

    override fun prependRecord(record: StateRecord) {
        firstRecord = record as MutableStateRecord
    }

    override fun setValue(value: Any?) {
        val currentRecord = SnapshotKt.current(firstRecord) as MutableStateRecord
        // An equivalent value returns early, so no record is written and no write is notified.
        if (policy.equivalent(currentRecord.value, value)) return
        
        val currentFirstRecord = firstRecord
        val snapshot = synchronized(SnapshotKt.lock) {
            val writeSnapshot = SnapshotKt.currentSnapshot()
            val writable = SnapshotKt.overwritableRecord(currentFirstRecord, this, writeSnapshot, currentRecord) as MutableStateRecord
            writable.value = value
            writeSnapshot
        }
        // The record is written under SnapshotKt.lock, and the write is reported only after the
        // lock is released.
        SnapshotKt.notifyWrite(snapshot, this)
    }

    override fun toString(): String {
        return "MutableState(value=${(SnapshotKt.current(firstRecord) as MutableStateRecord).value})@${hashCode()}"
    }
}
