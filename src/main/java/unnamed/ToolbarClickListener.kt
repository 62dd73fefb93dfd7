package unnamed

import android.view.View
import com.velveza.aidata.plus.MainActivity

/**
 * The local files tab's toolbar taps: kind 0 the NAS logo (clickable only while logged in) goes to
 * the NAS tab, kind 1 the select mode toolbar's navigation icon leaves selection mode (as back
 * does).
 */
class ToolbarClickListener(val fragment: LocalFileTabFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (fragment.activity as? MainActivity)?.showNasFragment()
            1 -> fragment.onBackPressed()
            else -> throw IllegalArgumentException("ToolbarClickListener kind $kind")
        }
    }
}
