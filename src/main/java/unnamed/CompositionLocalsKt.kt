package unnamed

import androidx.compose.runtime.CompositionLocal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/** Reads the value of [local] from [map], falling back to the local's default holder. */
@Suppress("UNCHECKED_CAST")
fun <T> readLocal(map: h04, local: CompositionLocal<T>): T {
    val localMap = map as g04
    // When the local is absent from the map, its default holder is used.
    val holder = localMap[local as CompositionLocal<Any?>] ?: local.b()
    return (holder as a66).a(localMap) as T
}

/** Runs [block] as a flow with a default-sized buffer. */
fun bufferedFlow(block: (Any?, Any?) -> Any?): Flow<Any?> =
    a70(v44(block, null, 2)).buffer(Channel.BUFFERED)

/** Builds a new map from the provided values. */
@Suppress("UNCHECKED_CAST")
fun mergeProvidedValues(values: Array<gk>, parentScope: h04, previous: h04): g04 {
    // Starts from the empty map, so locals that are not provided here are left out of the result.
    val empty = g04.Y
    val builder = f04(empty)
    builder.b0 = empty
    for (provided in values) {
        val local = provided.f as CompositionLocal<Any?>
        // Locals already present in the parent scope are only replaced when flag e is set.
        if (provided.e || !(parentScope as g04).containsKey(local)) {
            // Passes the previous holder so the local can reuse it when building the new one.
            builder.put(local, local.c(provided, (previous as g04)[local] as a66?))
        }
    }
    return builder.e()
}
