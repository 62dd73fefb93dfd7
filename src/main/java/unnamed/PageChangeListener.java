/*
 * Base callback for page scroll events: subclasses must handle scroll-state changes, while the
 * scrolled and selected hooks default to doing nothing.
 */
package unnamed;

public abstract class PageChangeListener {
    public abstract void onPageScrollStateChanged(int state);

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
    }
}
