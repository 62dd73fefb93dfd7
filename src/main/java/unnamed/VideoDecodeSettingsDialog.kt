package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.velveza.aidata.plus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class VideoDecodeSettingsDialog(private val decodeMode: Int) :
    BottomSheetFragment() {
    private lateinit var mBinding: MultiCallbackAdapter
    private var activityRef: VideoActivityHolder? = null
    private var behavior: BottomSheetBehavior<View>? = null
    private var dataListener: VideoActivityHolder? = null

    override fun c0() {
        super.c0()
        v0()
    }

    override fun onStart() {
        super.onStart()
        // Opens fully expanded rather than in the peeked state.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling clears the pending option and resumes playback only when media is loaded and
        // paused.
        activityRef?.activity?.apply {
            requestOption = null
            mPlayer?.let {
                if (it.hasMedia() && !it.isPlaying) it.play()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = layoutInflater.inflate(R.layout.sheet_video_decode_settings, null, false)
        // Id of the first view that is missing from the layout, for the error message
        var missingId = R.id.checkbox
        val checkBox = ViewLookup.find(view, R.id.checkbox) as AppCompatCheckBox?
        if (checkBox != null) {
            missingId = R.id.message
            if (ViewLookup.find(view, R.id.message) as TextView? != null) {
                missingId = R.id.title
                if (ViewLookup.find(view, R.id.title) as TextView? != null) {
                    val layout = view as LinearLayout
                    mBinding = MultiCallbackAdapter(layout, checkBox)
                    dialog.setContentView(layout)
                    // The behavior belongs to the sheet container that wraps the layout, which is
                    // why the parent is used; it is null before this point, so onStart does
                    // nothing.
                    behavior = BottomSheetBehavior.from(((mBinding.first as LinearLayout).parent as View))
                    (mBinding.second as AppCompatCheckBox).isChecked = decodeMode == 1
                    (mBinding.second as AppCompatCheckBox).setOnCheckedChangeListener(CheckedChangeHandler(4, this))
                    return dialog
                }
            }
        }
        // Any missing view ends dialog creation with an exception naming that view's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
