package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velveza.aidata.plus.R

/** The compression settings' mode sheet (sheet_compress_mode): add 1, update 2, freshen 3, sync 4. */
class CompressModeDialog : BottomSheetDialogFragment(), View.OnClickListener {
    @JvmField var listener: CompressModeListener? = null
    private var behavior: BottomSheetBehavior<View>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = layoutInflater.inflate(R.layout.sheet_compress_mode, null, false)
        dialog.setContentView(contentView)
        behavior = BottomSheetBehavior.from(contentView.parent as View)
        for (id in intArrayOf(R.id.layout_add, R.id.layout_update, R.id.layout_freshen, R.id.layout_sync)) {
            contentView.findViewById<View>(id)!!.setOnClickListener(this)
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_add -> listener?.setCompressMode(1)
            R.id.layout_update -> listener?.setCompressMode(2)
            R.id.layout_freshen -> listener?.setCompressMode(3)
            R.id.layout_sync -> listener?.setCompressMode(4)
        }
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
