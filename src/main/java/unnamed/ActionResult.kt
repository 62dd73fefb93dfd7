package unnamed

/**
 * The outcome of one NAS request: ActionSuccess with its data or ErrorResult2 with the NAS's (or
 * the connection's) error code and message.
 */
sealed class ActionResult<out T>

open class ActionSuccess<out T>(@JvmField val data: T) : ActionResult<T>()

open class ErrorResult2(@JvmField val code: Int, @JvmField val message: String?) : ActionResult<Nothing>() {
    val errorCode: Int
        get() = code
    val errorMessage: String?
        get() = message
}
