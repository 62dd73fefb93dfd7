package unnamed

/**
 * The outcome of one NAS API call: ApiSuccess2 with its data, or ApiError3 with the NAS's (or the
 * connection's) error code and message.
 */
sealed class ApiResponse<out T>

class ApiSuccess2<out T>(@JvmField val data: T) : ApiResponse<T>()

class ApiError3(@JvmField val code: Int, @JvmField val message: String?) : ApiResponse<Nothing>() {
    val errorCode: Int
        get() = code
    val errorMessage: String?
        get() = message
}
