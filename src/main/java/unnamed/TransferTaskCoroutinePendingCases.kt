/*
 * Cases of TransferTaskCoroutine waiting for their host classes to come into the build; each goes back
 * into TransferTaskCoroutine's when (with its constructor) when its host comes in (2:
 * ResultCollector, FlowCollectWrapper; 5: FirmwareViewModel; kinds 0/1, the EzSync moves, are back).
 * Moved verbatim; not built (stays out).
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.transfer.download.service.DownloadService
import com.velveza.aidata.plus.transfer.upload.service.UploadService
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal object TransferTaskCoroutinePendingCases {
    // constructors
    /**
     * Kind 5 falls to the else branch, which reads the view model from extra only.
     */
    constructor(
        viewModel: FirmwareViewModel,
        continuation: Continuation<*>?,
    ) : this(5, 0, null, null, viewModel)

    /**
     * Kind 2 collects flows[index]; remaining must start at the number of flows launched, or the
     * collector closes early or never.
     */
    constructor(
        flows: Array<Flow<*>>,
        index: Int,
        remaining: AtomicInteger,
        channel: ResultCollector,
        continuation: Continuation<*>?,
    ) : this(2, index, flows, remaining, channel)


    // cases of invoke's when
            2 -> {
                val flows = owner as Array<Flow<*>>
                val counter = payload as AtomicInteger
                val collector = extra as ResultCollector
                // The last flow to finish closes the shared channel.
                try {
                    flows[mode].collect(FlowCollectWrapper(mode, 0, collector))
                } finally {
                    // Runs in finally so a flow that throws still counts down; otherwise the
                    // shared collector would never be closed.
                    if (counter.decrementAndGet() == 0) {
                        collector.close(null)
                    }
                }
            }

            else -> {
                val viewModel = extra as FirmwareViewModel
                val current: NasLoginInfoEntity? = SessionState.loginInfo
                // Without a stored login there is nothing to query, so the missing-login result is
                // posted and the status check is skipped.
                if (current == null) {
                    withContext(Dispatchers.Main, LoginMissingTask(viewModel, null, 0))
                    return
                }
                val status = viewModel.updateService.value
                    .getUpdatingStatus(viewModel.application(), current)
                withContext(Dispatchers.Main, ResultTask(viewModel, status, null, 22))
            }
}
