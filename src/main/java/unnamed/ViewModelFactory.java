/*
 * Creates one of two view models by kind and ignores the requested class: kind 0 gives
 * FlagViewModel(true), and any other kind gives ClearableBuffer.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;

    public ViewModelFactory(int i) {
        this.kind = i;
    }

    @Override
    public final AppViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                return new FlagViewModel(true);
            default:
                return new ClearableBuffer();
        }
    }
}
