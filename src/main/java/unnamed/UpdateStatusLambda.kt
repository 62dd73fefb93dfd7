package unnamed

import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus

class UpdateStatusLambda(
    private val status: FileResult?,
    private val viewModel: NasUpdateViewModel
) {
    suspend operator fun invoke() {
        // A null result, null data or non-status data returns without emitting anything.
        val updateStatus = status?.data as? AdmUpdateStatus ?: return
        // Mark the update as complete (the bar shows the total), keeping the other fields
        val reset = updateStatus.copy(progress = 100.0, totalProgress = 100)
        val apiResult = FileResult.success(reset)
        viewModel.getStatusFlow().postValue(apiResult)
    }
}
