package unnamed

import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun ServerManagerCollector(activity: ServerManagerActivity, REFRESH_TYPE: Int) {
    // collectLatest cancels the previous handler when a new server value arrives, so only the
    // newest value finishes handling.
    activity.sharedViewModel.serverFlow()
        .collectLatest { ServerFlowHandler(activity, it, REFRESH_TYPE) }
}
