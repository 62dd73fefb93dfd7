/*
 * Holder element that just keeps its given view state source.
 */
package unnamed;

public final class ViewStateHolder implements HolderElement {
    public final ViewStateSource delegate;

    public ViewStateHolder(ViewStateSource delegate) {
        this.delegate = delegate;
    }
}
