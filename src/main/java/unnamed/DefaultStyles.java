/*
 * Exposes one shared EventSource built from the empty-list instance and a null second argument.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final EventSource DEFAULT_STYLE = new EventSource(EmptyLists.INSTANCE, null);
}
