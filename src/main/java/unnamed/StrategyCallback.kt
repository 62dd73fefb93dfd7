package unnamed

import com.velveza.library.asustorfileaccess.cgi.ProgressResponseBodyDownload

/**
 * Hands the bytes read from a download response to the strategy's current progress callback
 * (kind 14), so a callback set for the next task is the one that hears.
 */
class StrategyCallback(
    private val kind: Int,
    private val strategy: DownloadStrategy
) : ProgressResponseBodyDownload.OnProgressListener {
    override fun onProgress(progress: Long, total: Long, done: Boolean) {
        strategy.progressCallback?.onProgress(progress, total, done)
    }
}
