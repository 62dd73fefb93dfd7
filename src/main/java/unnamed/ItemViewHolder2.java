/*
 * Item holder that binds its view to a FileBackupRecordBinding once, at construction, so later
 * updates reuse the bound views.
 */
package unnamed;

import android.view.View;

final public class ItemViewHolder2 extends androidx.recyclerview.widget.o {
    public final FileBackupRecordBinding binding;

    public ItemViewHolder2(View view) {
        super(view);
        this.binding = FileBackupRecordBinding.bind(view);
    }
}
