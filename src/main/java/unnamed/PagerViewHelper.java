/*
 * A PageSnapper bound to a ViewPager2; obtainView returns what the base class finds for the given
 * orientation helper.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerViewHelper extends PageSnapper {
  public final ViewPager2 pager;

  public PagerViewHelper(ViewPager2 pager) {
    this.pager = pager;
  }

  @Override
  public final View obtainView(androidx.recyclerview.widget.k orientationHelper) {
    Object state = this.pager.l0.W;
    return super.obtainView(orientationHelper);
  }
}
