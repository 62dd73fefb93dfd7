/*
 * Acts as a shared Function1 whose mode picks its job: mode 0 maps false to a ColorStore holding
 * the default and an Int to one built from its color value; any other mode logs a non-cancellation
 * Throwable and returns Unit.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

class ResultMapper(@JvmField val mode: Int) : Function1<Any?, Any?> {
    companion object {
        @JvmField
        val INT_TO_RESULT = ResultMapper(0)

        @JvmField
        val SURFACE_ERROR_LOGGER = ResultMapper(1)
    }

    override fun invoke(it: Any?): Any? {
        when (mode) {
            0 -> {
                val em: ColorStore = if (it == false) {
                    ColorStore(ColorStore.DEFAULT_VALUE)
                } else {
                    // Any input other than false must be an Int, or this cast throws.
                    ColorStore(ColorValues.toColorValue(it as Int))
                }
                return em
            }
            else -> {
                // Null input skips logging.
                val throwable = it as Throwable?
                if (throwable != null && throwable !is CancellationException && LogLevelChecker.isLoggable(
                        6,
                        "CXCP"
                    )
                ) {
                    Log.e("CXCP", "Surface setup error!", throwable)
                }
                return Unit
            }
        }
    }
}
