package unnamed

/**
 * An import/export progress poll that lost the connection (8888/9000): the task still runs on the
 * NAS, so the handler reports the error, reopens the progress dialog and polls task [taskId] of
 * type [taskType] again (4 import, 5 export).
 */
class ImportExportRequest(
    code: Int,
    message: String?,
    @JvmField val taskType: Int,
    @JvmField val taskId: Long,
) : ErrorResult2(code, message)
