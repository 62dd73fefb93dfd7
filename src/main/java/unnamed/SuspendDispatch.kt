package unnamed

import android.content.DialogInterface
import android.widget.ProgressBar

import com.velveza.libraryasustormonitor.nas.NasRemoveVolumeActivity

import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector shared by several call sites; kind picks which cast of payload and value applies,
 * so each kind must be built with the matching payload type or emit throws ClassCastException.
 * Kinds 0 and 4 are in SuspendDispatchLibraryCopies.kt; 1-3, 5, 6 and 8-10 and the last (float)
 * case wait in SuspendDispatchPendingCases.kt.
 */
class SuspendDispatch(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7 -> {
                val state = value as RemoveVolumeState
                val activity = payload as NasRemoveVolumeActivity
                if (state is RemoveVolumeProgress) {
                    val number = state.value as Number
                    // A negative progress value means removal finished: stop the progress job,
                    // show the bar full at 100 and log in again with the current login.
                    if (number.toInt() < 0) {
                        val viewModel = activity.viewModel
                        viewModel.progressJob?.cancel(
                            null,
                        )
                        val binding = activity.binding
                        (binding.footer as ProgressBar).progress = 100
                        activity.sdkComponent.reconnect(activity, AppConfig.loginInfo)
                    } else {
                        val binding = activity.binding
                        (binding.footer as ProgressBar).progress = number.toInt()
                    }
                } else {
                    // Only progress and failure states are handled; any other state throws rather
                    // than being silently dropped.
                    if (state !is RemoveVolumeFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    val error = state
                    // OK on the error goes back to the login tab.
                    AppUtils.showErrorDialog(
                        activity,
                        error.title.toInt(),
                        error.message,
                        DialogInterface.OnClickListener { _, _ -> activity.sdkComponent.backToLogin(activity) },
                        0,
                    )
                }
            }
            else -> throw IllegalArgumentException("unknown SuspendDispatch kind $kind")
        }
    }
}
