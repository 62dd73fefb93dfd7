package unnamed;

/**
 * Receives an action on a list item, together with its position.
 */
public interface ItemCallback {
    public void onAction(ListItem item, int position);
}
