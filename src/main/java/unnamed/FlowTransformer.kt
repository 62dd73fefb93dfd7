/*
 * Forwards values from a flow to `downstream`, changing or filtering each one according to the
 * `kind` fixed at construction. Each call to `emit` forwards at most one result. Kinds 1 and 3
 * drop nulls, kind 4 throttles lists, kind 5 turns pipe lists into identifier lists, and any
 * unlisted kind reads a preference flag.
 */
package unnamed

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Collector that converts each value according to [kind] and passes the result to [downstream]. */
class FlowTransformer(
    val downstream: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * `emit` suspends until the branch finishes, so the caller's next value waits for it,
     * including the pause in kind 4.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Wraps the source's upstream flow with start and completion hooks and emits a new bw3.
                val source = value as eh3
                val upstream = source.b.Z as a70
                val flow = ev1(gv1(pd(25, source, null), upstream), dh3(source, null))
                val parent = source.a
                downstream.emit(bw3(flow, parent.b, parent.c, ff3(1, source)))
            }
            1 -> {
                // An empty holder produces no emission at all.
                val current = (value as OptionalHolder).value
                if (current != null) {
                    downstream.emit(current)
                }
            }
            2 -> {
                // This `when` has no `else` branch, so the compiler requires these five cases to
                // cover every `kh5`. Only `vx0` yields data; `ag4` rethrows its stored error.
                val data = when (val state = value as kh5) {
                    is ag4 -> throw state.b
                    is vx0 -> state.b
                    is mt1, is y06, is in3 -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
                downstream.emit(data)
            }
            3 -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
            4 -> {
                downstream.emit(value as List<*>)
                // Waits after each list, so successive lists reach downstream at least 500 ms
                // apart.
                delay(500L)
            }
            5 -> {
                val identifiers = ArrayList<qb0>()
                for (pipe in value as List<pb0>) {
                    val pipeId = pipe.a
                    var identifier: qb0? = null
                    // A failed conversion is logged and skipped, so three pipes with one failure
                    // yield two identifiers, in input order.
                    try {
                        identifier = m37.a(pipeId, null, null)
                    } catch (e: Exception) {
                        Log.w("PipePresenceSrc", "Failed to create CameraIdentifier for pipeId: $pipeId", e)
                    }
                    if (identifier != null) {
                        identifiers.add(identifier)
                    }
                }
                // The list is forwarded even when it is empty.
                downstream.emit(identifiers)
            }
            else -> {
                val preferences = value as Preferences
                // If the key is absent, the value defaults to true.
                downstream.emit(preferences[SettingsDataStore.FLAG_KEY] ?: true)
            }
        }
    }
}
