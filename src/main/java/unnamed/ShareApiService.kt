package unnamed

/**
 * The upload calls that the share queue (ShareTaskWorker) makes for files shared in from other
 * apps: the same upload.cgi calls as the upload queue's.
 */
typealias ShareApiService = NasUploadApi
