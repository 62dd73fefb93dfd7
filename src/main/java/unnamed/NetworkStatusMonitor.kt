/*
 * Turns one network event into a Status.NetworkStatus after a 200 ms pause and passes it to the
 * view model on the view model's own coroutine scope.
 */
package unnamed

import com.velveza.libraryasustorlogin.monitor.data.Status
import com.velveza.libraryasustorlogin.monitor.network.NetworkEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkStatusMonitor(
    private val networkEvent: NetworkEvent,
    private val viewModel: NetworkViewModel,
) {
    suspend fun monitor() {
        delay(200)
        val targetStatus = when (networkEvent) {
            is NetworkAvailable -> {
                val networkNmd5 = viewModel.loginInfo
                if (networkNmd5 == null) {
                    Status.NetworkStatus.Connect(networkEvent.network)
                } else {
                    // With stored login info, a successful login check marks the network as
                    // Restore and a failed one as Change, while without login info an available
                    // network is simply Connect.
                    when (viewModel.eventApi.value.verifyLogin(networkNmd5, 2)) {
                        is ActionSuccess -> Status.NetworkStatus.Restore(networkEvent.network)
                        is ErrorResult2 -> Status.NetworkStatus.Change(networkEvent.network)
                    }
                }
            }
            is NetworkLost -> {
                Status.NetworkStatus.Lost(networkEvent.network)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // launch returns at once, so monitor does not wait for onNetworkStatus to finish.
        viewModel.scope.value.launch {
            viewModel.onNetworkStatus(targetStatus)
        }
    }
}
