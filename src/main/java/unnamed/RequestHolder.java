package unnamed;

import androidx.core.view.WindowInsetsCompat;

/**
 * The window insets a pager's RecyclerView last received (MultiCallback kind 20 stores them there
 * and consumes them); the pager's child listeners hand them on to each page as it is attached.
 */
public final class RequestHolder {
    public WindowInsetsCompat insets;
}
