/*
 * Binds the given item view through FileBackupFailedBinding once, at construction, and keeps that
 * binding.
 */
package unnamed;

import android.view.View;

public final class FileBackupFailedHolder extends androidx.recyclerview.widget.o {
    public final FileBackupFailedBinding binding;

    public FileBackupFailedHolder(View view) {
        super(view);
        this.binding = FileBackupFailedBinding.bind(view);
    }
}
