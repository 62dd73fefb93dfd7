/*
 * Shows a bottom sheet that lists apps able to take a share of the given items and, optionally, a
 * copy-link row. onCreateDialog builds the content and the sheet behaviour, onStart expands the
 * sheet, and onPause dismisses it. Picks are passed to the two listener fields, which callers set
 * before the user taps.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ShareSheetDialogFragment(val shareItems: List<ShareItem>, val showCopyLink: Boolean) : BottomSheetDialogFragment() {
    lateinit var mBinding: ShareSheetBinding
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    // Told when the share-link row is picked.
    @JvmField var onSelectListener: ShareListCallback? = null
    // Told which app is picked from the list (the callers' name for it).
    @JvmField var onCancelListener: ShareAppCallback? = null

    /**
     * Built from items alone, the sheet shows the copy-link row.
     */
    constructor(shareItems: List<ShareItem>) : this(shareItems, true)

    override fun onPause() {
        super.onPause()
        // Dismissing here means the sheet never outlives the screen going to the background.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // bottomSheetBehavior is set in onCreateDialog, which runs before onStart, so the sheet
        // opens fully expanded.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(fsSupport: Bundle?): Dialog {
        val b: BottomSheetDialog = super.onCreateDialog(fsSupport) as BottomSheetDialog
        mBinding = ShareSheetBinding.inflate(layoutInflater)
        b.setContentView(mBinding.root)

        // BottomSheetBehavior.from needs the sheet container that setContentView put the root
        // into, hence the parent.
        val view: View = mBinding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(view)

        val activity = context
        if (activity != null) {
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            val shareIntent: Intent = Intent()
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (shareItems.size == 1) shareIntent.setAction(Intent.ACTION_SEND)
            else shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.setType("*/*")
            var packageManager: PackageManager? = null
            var resolveInfos: List<ResolveInfo?>?
            val context: Context? = this.context
            if (context != null) {
                packageManager = context.getPackageManager()
                resolveInfos =
                    packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
            } else {
                resolveInfos = ArrayList<ResolveInfo>()
            }
            // A tap hands the picked ResolveInfo, together with all share items, to
            // onCancelListener.
            val adapter = MultiViewAdapter(
                resolveInfos,
                { resolveInfo -> onCancelListener?.onAppSelected(resolveInfo as ResolveInfo, shareItems) },
                0
            )
            mBinding.list.setLayoutManager(layoutManager)
            mBinding.list.setAdapter(adapter)
        }
        // A single directory item is enough to hide the app list and its title.
        for (shareItem in shareItems) {
            if (shareItem.shareType == "FILE_TYPE_DIRECTORY") {
                mBinding.shareToTitle.setVisibility(View.GONE)
                mBinding.list.setVisibility(View.GONE)
            }
        }

        // Without copy link, the row and its title are hidden, so onSelectListener is never
        // called.
        if (showCopyLink) {
            mBinding.shareLinkLayout.setOnClickListener {
                onSelectListener?.onListSelected(shareItems)
            }
        } else {
            mBinding.shareOptionsTitle.setVisibility(View.GONE)
            mBinding.shareLinkLayout.setVisibility(View.GONE)
        }
        return b
    }
}
