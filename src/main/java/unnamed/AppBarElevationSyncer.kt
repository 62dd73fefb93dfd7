package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps the scrolling child (the collapsing toolbar) at the app bar's elevation as the app bar
 * moves; AppBarHelper.startElevationSync attaches it for the view's lifetime.
 */
class AppBarElevationSyncer(val appBar: AppBarLayout, val scrollingChild: View) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        ViewCompat.setElevation(scrollingChild, appBarLayout.elevation)
    }
}
