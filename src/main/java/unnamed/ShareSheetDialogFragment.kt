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

class ShareSheetDialogFragment(val shareItems: List<ShareItem>, val showCopyLink: Boolean) : q20() {
    lateinit var mBinding: ShareSheetBinding
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var onSelectListener: ShareSelectListener? = null
    var onCancelListener: ShareCancelListener? = null

    constructor(shareItems: List<ShareItem>) : this(shareItems, true)

    override fun c0() {
        super.c0()
        v0()
    }

    override fun f0() {
        super.f0()
        // Each call opens the sheet fully expanded.
        bottomSheetBehavior?.P(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun s0(fsSupport: Bundle?): Dialog {
        val b: p20 = super.s0(fsSupport) as p20
        mBinding = ShareSheetBinding.inflate(C())
        b.setContentView(mBinding.root)

        // The behavior is taken from the content root's parent, so the binding must already be set
        // as the dialog content.
        val view: View = mBinding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(view)

        val activity = z()
        if (activity != null) {
            val layoutManager = LinearLayoutManager(activity)
            layoutManager.h1(RecyclerView.HORIZONTAL)
            // This intent is only used to ask which activities can take a share; it is never
            // launched. One item uses ACTION_SEND and several use ACTION_SEND_MULTIPLE, to match
            // how the share will be sent.
            val shareIntent: Intent = Intent()
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (shareItems.size == 1) shareIntent.setAction(Intent.ACTION_SEND)
            else shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.setType("*/*")
            var packageManager: PackageManager? = null
            var resolveInfos: List<ResolveInfo?>?
            val context: Context? = z()
            if (context != null) {
                packageManager = context.getPackageManager()
                resolveInfos =
                    packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
            } else {
                // Without a context the adapter gets an empty list.
                resolveInfos = ArrayList<ResolveInfo>()
            }
            val adapter = MultiViewAdapter(
                resolveInfos,
                { orientation, position -> onSelectListener!!.onSelect(orientation, position) },
                0
            )
            mBinding.list.setLayoutManager(layoutManager)
            mBinding.list.setAdapter(adapter)
        }
        // One directory anywhere in the items hides the app list and its title.
        for (shareItem in shareItems) {
            if (shareItem.getShareType() == "FILE_TYPE_DIRECTORY") {
                mBinding.shareToTitle.setVisibility(View.GONE)
                mBinding.list.setVisibility(View.GONE)
            }
        }

        // When copy link is off, that option and its section title are both hidden.
        if (showCopyLink) {
            mBinding.shareLinkLayout.setOnClickListener {
                onSelectListener?.onShareLink()
            }
        } else {
            mBinding.shareOptionsTitle.setVisibility(View.GONE)
            mBinding.shareLinkLayout.setVisibility(View.GONE)
        }
        return b
    }
}
