/*
 * Collects firmware-update states and passes each emitted Resource to handleUpdateState. A success
 * sets the activity's progress bar. An error shows an error dialog whose retry action is
 * RetryUpdateAction. Any other state is ignored.
 */
package com.velveza.aidata.plus.nasstatus

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ErrorDialogHelper
import unnamed.Resource
import unnamed.UpdateProgress

class UpdateStateCollector(
    private val activity: NasFirmwareUpdateActivity
): FlowCollector<Resource<out UpdateProgress>> {
    private suspend fun handleUpdateState(state: Resource<out UpdateProgress>) {
        when (state) {
            is Resource.Success -> {
                // The value is passed unchanged, and ProgressBar clamps anything outside 0..max.
                activity.binding.progressBar.progress = state.data.progress
            }

            is Resource.Error -> {
                ErrorDialogHelper.showErrorDialog(
                    activity,
                    state.code,
                    state.message,
                    RetryUpdateAction(activity),
                )
            }

            else -> {}
        }
    }

    override suspend fun emit(value: Resource<out UpdateProgress>) {
        handleUpdateState(value)
    }
}
