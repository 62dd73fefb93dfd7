/*
 * Cases of StatusCoroutine waiting for their host classes to come into the build; each goes back
 * into StatusCoroutine's when when its host comes in. Moved verbatim; not built (stays out).
 * They wait on NasFirmwareUpdateActivity (NasUpdateViewModel, LiveFlow, ObserverLambda missing):
 * the NAS status part's.
 */
package unnamed

import com.velveza.libraryasustorlogin.monitor.data.Status
import com.velveza.libraryasustormonitor.nas.NasFirmwareUpdateActivity

private fun statusScreenPendingCases(status: Status.NasStatus) = when (status) {
            is Status.NasStatus.AdmUpdate -> NasFirmwareUpdateActivity::class.java
            else -> null
}
