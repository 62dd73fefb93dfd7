/*
 * Handles the preview image view's callbacks on behalf of the fragment. It sets the view's bottom
 * margin from insets, loads a cached file when the view has no source, and retries failed loads.
 * It also hides the loading indicators when a load completes and ties swipe to zoom state. The
 * retry count lives on the fragment, so it persists across calls.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.io.File

/**
 * Listeners of [ImagePreviewFragment]: window insets, ready state, load failure,
 * load completion and scale changes of its image view.
 */
class ImagePreviewCallbacks(
    val fragment: ImagePreviewFragment
) : InsetsListener, ScaleChangeListener, ReadyStateListener, LoadFailureListener, LoadCompleteListener {

    override fun onApplyInsets(v: View, insets: ViewInsets): ViewInsets {
        // Turns 64 dp into pixels; at density 2.0 that is 128 px, added to the inset's bottom.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 64f, fragment.requireResources().displayMetrics
        ).toInt()
        val params = v.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = margin + insets.impl.getInsets(2).bottom
        return insets
    }

    override fun onReadyChanged(isReady: Boolean) {
        // Acts only when readiness is lost and no source is set yet.
        if (isReady) return
        if (fragment.binding.imageView.sourceSet) return
        val resource = fragment.viewModel.fileResource.value
        if (resource is Resource.LoadSuccess) {
            // takeIf skips a file that no longer exists, so nothing loads then.
            val file = (resource.data as File).takeIf { it.exists() }
            file?.let { fragment.binding.imageView.loadImage(it) }
        }
    }

    override fun onLoadFailed(failure: LoadFailure) {
        if (failure is NonRetryableFailure) {
            fragment.showLoadError()
            return
        }
        // The count is not reset here, so the 21st failure shows the error instead of requesting
        // again.
        fragment.retryCount++
        fragment.binding.imageView.reset()
        fragment.viewModel.clearImage()
        // Retry up to 20 times before giving up
        if (fragment.retryCount <= 20) {
            fragment.requestImage()
            return
        }
        fragment.showLoadError()
    }

    override fun onLoadCompleted() {
        fragment.binding.progress.visibility = View.GONE
        fragment.binding.loadStatus.visibility = View.GONE
        fragment.updateOverlay()
        fragment.updateButtons()
    }

    override fun onChanged(scale: Float) {
        // Swipe stays enabled only while the image is not zoomed.
        fragment.setSwipeEnabled(!fragment.binding.imageView.isZoomed)
        fragment.updateZoomControls()
    }
}
