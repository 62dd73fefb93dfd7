/*
 * Page event for a static list with no items, whose equality, hash and text are all fixed.
 */
package unnamed;

public final class EmptyStaticListEvent extends PageEvent {
    @Override
    public final boolean equals(Object obj) {
        // Any instance equals any other, since comparing EmptyList.INSTANCE with itself is always
        // true.
        return this == obj || ((obj instanceof EmptyStaticListEvent) && EmptyList.INSTANCE.equals(EmptyList.INSTANCE));
    }

    @Override
    public final int hashCode() {
        // The constant 961 keeps the hash consistent with that equality.
        return 31 * 31;
    }

    @Override
    public final String toString() {
        EmptyList list = EmptyList.INSTANCE;
        StringBuilder sb = new StringBuilder("PageEvent.StaticList with ");
        sb.append(0);
        sb.append(" items (\n                    |   first item: ");
        sb.append(CollectionFilter.firstOrNull(list));
        sb.append("\n                    |   last item: ");
        sb.append(CollectionFilter.lastOrNull(list));
        sb.append("\n                    |   sourceLoadStates: ");
        sb.append((Object) null);
        sb.append("\n                    ");
        // The text reports 0 items, the first and last entries of the empty list and null load
        // states before its margin is trimmed.
        return TextMargins.trimMargin(sb.toString() + "|)");
    }
}
