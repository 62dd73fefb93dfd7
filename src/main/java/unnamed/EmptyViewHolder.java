/*
 * ViewHolderContract with no state; the View argument is ignored.
 */
package unnamed;

import android.view.View;

public final class EmptyViewHolder implements ViewHolderContract {
    public EmptyViewHolder(View view) {
    }

    public EmptyViewHolder() {
    }
}
