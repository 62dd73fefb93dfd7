/*
 * Static helpers: one runs a suspending handler and rethrows whatever it throws with the original
 * cause attached, one joins strings with '+', and the rest are plain integer constants.
 */
package unnamed

internal abstract class CoroutineUtils2 {
    companion object {
        @JvmStatic
        suspend fun invokeExceptionHandler(receiver: HandlerReceiver, handler: DragCallback, cause: Throwable?) {
            try {
                handler.handle(receiver, cause)
            } catch (e: Throwable) {
                // The identity check matters because addSuppressed throws IllegalArgumentException
                // when an exception is asked to suppress itself.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        @JvmStatic
        fun appendSeparated(builder: StringBuilder, s: String) {
            // Appending "a" to an empty builder gives "a"; appending "b" next gives "a+b".
            if (builder.isNotEmpty()) builder.append('+')
            builder.append(s)
        }

        const val CODE_NINE = 9

        const val CODE_TEN = 10

        const val CODE_FIFTEEN = 15

        const val CODE_FIVE = 5

        const val CODE_SIX = 6
    }
}
