/*
 * Connects the password change screen's view model flows to the activity's handlers. Each
 * extension collects one flow and passes every value to one handler method. It suspends until that
 * flow completes or its coroutine is cancelled, so each must be launched in its own coroutine.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun PasswordChangeActivity.observePasswordCheckProgress() {
    viewModel().flowOne.collect { onPasswordCheckProgress(it) }
}

suspend fun PasswordChangeActivity.observePasswordCheckAndAdvance() {
    // repeatOnLifecycle restarts the progress collection each time the activity reaches RESUMED
    // and cancels it when it drops below, so progress is handled only while resumed.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observePasswordCheckProgress()
    }
}

suspend fun PasswordChangeActivity.watchNasConnectionStatus() {
    viewModel().flowTwo.collect { onNasConnectionStatus(it) }
}

suspend fun PasswordChangeActivity.watchPasswordCheckResults() {
    viewModel().flowThree.collect { onPasswordCheckResult(it) }
}

suspend fun PasswordChangeActivity.watchPasswordMismatchFeedback() {
    // collectLatest cancels a still-running onPasswordMismatch when a newer value arrives, so only
    // the latest mismatch is fully handled if the handler suspends.
    viewModel().flowFour.collectLatest { onPasswordMismatch(it) }
}

suspend fun PasswordChangeActivity.watchPasswordChangeActions() {
    viewModel().flowFive.collect { onPasswordChangeAction(it) }
}

suspend fun PasswordChangeActivity.watchSubmitResults() {
    viewModel().flowSix.collect { onSubmitResult(it) }
}

suspend fun PasswordChangeActivity.watchSubmitWarnings() {
    viewModel().flowSeven.collect { onSubmitWarning(it) }
}

suspend fun PasswordChangeActivity.watchPasswordValidationTransitions() {
    viewModel().flowEight.collect { onPasswordValidationTransition(it) }
}
