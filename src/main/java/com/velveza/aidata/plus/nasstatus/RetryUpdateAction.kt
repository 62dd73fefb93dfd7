/*
 * Error-dialog retry callback: shows loading, then calls the ViewModel's retryUpdate.
 */
package com.velveza.aidata.plus.nasstatus

class RetryUpdateAction(
    private val activity: NasFirmwareUpdateActivity
) : () -> Unit {

    override fun invoke() {
        activity.showLoading()
        activity.mViewModel.retryUpdate()
    }
}
