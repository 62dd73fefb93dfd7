package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateSet

// Lock guarding updates of set state records.
internal val LOCK = Any()

/**
 * Compare and set a field in a record under [LOCK].
 *
 * @param record the record that is being modified
 * @param expectedGeneration the generation expected to be found on the [record]
 * @param update the new value of the set field of the record
 */
internal fun compareAndSetRecord(
    record: SetStateRecord,
    expectedGeneration: Int,
    update: PersistentValueSet,
): Boolean =
    synchronized(LOCK) {
        // The write succeeds only if nobody has advanced the generation since the caller read it;
        // otherwise false is returned and the caller must retry with a fresh record.
        if (record.modification == expectedGeneration) {
            record.set = update
            // Each successful write bumps the generation, so a stale expected value can never
            // match again.
            record.modification += 1
            true
        } else false
    }

/**
 * Return the generation of the current record of the set.
 *
 * @receiver the state being checked
 */
internal val SnapshotStateSet<*>.generation: Int
    get() {
        // Reads the record current in this snapshot without registering a read.
        val current = Snapshots.current(firstStateRecord as SetStateRecord) as SetStateRecord
        return current.modification
    }

/**
 * Get a readable [SetStateRecord] of a set.
 *
 * @receiver the state whose record is being read
 */
internal val SnapshotStateSet<*>.readableRecord: SetStateRecord
    get() {
        // Goes through the snapshot read path, so the read is recorded for observers.
        val current = Snapshots.readable(firstStateRecord as SetStateRecord, this) as SetStateRecord
        return current
    }

/**
 * Is true if the float array is equal to a 4x4 identity matrix
 */
internal fun FloatArray.isIdentityMatrix(): Boolean {
    // Arrays shorter than 16 are not identity; longer ones are judged only by their first 16
    // values.
    if (size < 16) return false
    // Values are column-major or row-major alike, since identity is symmetric.
    return this[0] == 1f && this[1] == 0f && this[2] == 0f && this[3] == 0f &&
            this[4] == 0f && this[5] == 1f && this[6] == 0f && this[7] == 0f &&
            this[8] == 0f && this[9] == 0f && this[10] == 1f && this[11] == 0f &&
            this[12] == 0f && this[13] == 0f && this[14] == 0f && this[15] == 1f
}
