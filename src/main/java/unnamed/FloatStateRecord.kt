/*
 * Holds one Float per snapshot record: a copies another record's value, and b clones it under a
 * new snapshot id.
 */
package unnamed

class FloatStateRecord(value: Float, snapshotId: Long) : di5(snapshotId) {
    @JvmField
    var value: Float = value

    override fun a(value: di5) {
        this.value = (value as FloatStateRecord).value
    }

    override fun b(snapshotId: Long): di5 = FloatStateRecord(value, snapshotId)
}
