package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.components.browser.VideoActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBindings

/**
 * The player's hardware-decoding sheet: one checkbox (checked = decoding off); a change goes to the
 * player through decodeListener (CheckedChangeHandler 4) and closes the sheet.
 */
class VideoDecodeSettingsDialog(decodeMode: Int) :
    BottomSheetDialogFragment() {

    // The system re-creates a shown sheet (rotation, process restore) through this constructor:
    // the mode comes back from the arguments, and a change goes to the player hosting it.
    constructor() : this(0)

    init {
        arguments = Bundle().apply { putInt(DECODE_MODE, decodeMode) }
    }

    private val decodeMode: Int
        get() = requireArguments().getInt(DECODE_MODE)

    private lateinit var mBinding: VideoDecodeSheetBinding
    // The player the choice goes to, set by the one who opens the sheet (VideoControlClickListener 1),
    // or the player hosting a re-created sheet.
    @JvmField
    var decodeListener: VideoActivityHolder? = null
    @JvmField
    var behavior: BottomSheetBehavior<View>? = null

    override fun onStart() {
        super.onStart()
        // Opens fully expanded rather than in the peeked state.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling clears the pending option and resumes playback only when media is loaded and
        // paused.
        decodeListener?.activity?.apply {
            pendingRequest = null
            mediaPlayer?.let {
                if (it.hasMedia() && !it.isPlaying) it.play()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = layoutInflater.inflate(R.layout.sheet_video_decode_settings, null, false)
        // Id of the first view that is missing from the layout, for the error message
        var missingId = R.id.checkbox
        val checkBox = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.checkbox)
        if (checkBox != null) {
            missingId = R.id.message
            if (ViewBindings.findChildViewById<TextView>(view, R.id.message) != null) {
                missingId = R.id.title
                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                    val layout = view as LinearLayout
                    mBinding = VideoDecodeSheetBinding(layout, checkBox)
                    dialog.setContentView(layout)
                    // The behavior belongs to the sheet container that wraps the layout, which is
                    // why the parent is used; it is null before this point, so onStart does
                    // nothing.
                    behavior = BottomSheetBehavior.from((mBinding.root.parent as View))
                    mBinding.checkBox.isChecked = decodeMode == 1
                    if (decodeListener == null) decodeListener = VideoActivityHolder(requireActivity() as VideoActivity)
                    mBinding.checkBox.setOnCheckedChangeListener(CheckedChangeHandler(4, this))
                    return dialog
                }
            }
        }
        // Any missing view ends dialog creation with an exception naming that view's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        private const val DECODE_MODE = "DECODE_MODE"
    }
}
