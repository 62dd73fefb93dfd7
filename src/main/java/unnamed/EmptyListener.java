/*
 * PageChangeListener whose selection, scroll-state and scroll-offset callbacks all do nothing, so
 * every page event passed to it is dropped.
 */
package unnamed;

public final class EmptyListener extends PageChangeListener {
    @Override // unnamed.PageChangeListener
    public final void onPageSelected(int position) {
    }

    @Override // unnamed.PageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // unnamed.PageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
