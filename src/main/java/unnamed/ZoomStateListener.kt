/*
 * Answers several callbacks for a ZoomFragment's image screen: it lifts a view above the bottom
 * insets, loads the stored image file once loading stops, retries failed loads up to a limit, and
 * toggles zoom from the current scale. All views, counters and the view model are reached through
 * host.
 */
package unnamed

import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView

import java.io.File
import java.util.Locale

class ZoomStateListener(
    val host: ZoomFragment
) : ZoomListener, ScaleListener, OnStateListener, OnInsetListener, ResultCallback<FutureUtils> {

    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        // Converts 56 dp to pixels (168 at density 3), to which the bottom inset is then added.
        val margin = TypedValue.applyDimension(1, 56f, host.requireResources().displayMetrics).toInt()
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        val systemInsets = insets.impl.getInsets(2)
        params.bottomMargin = margin + systemInsets.bottom
        return insets
    }

    override fun onLoadStateChanged(loading: Boolean) {
        if (!loading) {
            val binding = host.binding
            // Loads only when the view has no source yet and the state is a success whose file
            // exists; otherwise nothing happens.
            if (!binding.image.sourceSet) {
                val state = host.viewModel().imageState.value as LoadState
                if (state is LoadSuccess) {
                    val file = state.data as File
                    if (file.exists()) {
                        VelvezaSubsamplingScaleImageView.loadImage(host.binding.image, file)
                    }
                }
            }
        }
    }

    override fun onResult(result: FutureUtils) {
        if (result is EmptyShell) {
            host.showError()
        } else {
            host.retryCount++
            host.binding.image.resetState()
            val model = host.viewModel()
            model.primaryJob?.cancel(null)
            model.secondaryJob?.cancel(null)
            model.primaryJob = null
            model.secondaryJob = null
            
            // The count rises before this check, so a host at 20 becomes 21 and shows the error
            // instead of retrying.
            if (host.retryCount <= 20) {
                host.retryLoad()
            } else {
                host.showError()
            }
        }
    }

    override fun onLoadStarted() {
        host.binding.progress.visibility = View.GONE
        host.binding.loadStatus.visibility = View.GONE
        host.hideLoading()
        host.updateUi()
    }

    override fun onChanged(f: Float) {
        val format1 = String.format(Locale.US, "%.2f", f)
        val format2 = String.format(Locale.US, "%.2f", host.binding.image.minScale)
        val zoomedIn = format1.toDouble().compareTo(format2.toDouble()) > 0
        host.setZoomEnabled(!zoomedIn)
        host.updateZoomControls()
    }
}
