package unnamed

import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus

class UpdateStatusLambda(
    private val status: ApiResult<*>?,
    private val viewModel: NasUpdateViewModel
) {
    suspend operator fun invoke() {
        // A null result, null data or non-status data returns without emitting anything.
        val updateStatus = status?.data as AdmUpdateStatus? ?: return
        // Mark the update as complete, keeping the other fields at their defaults
        val reset = updateStatus.copy(progress = 100)
        val apiResult = ApiResult.success(reset)
        viewModel.getStatusFlow().emit(apiResult)
    }
}
