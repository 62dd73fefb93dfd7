package unnamed;

import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import kotlin.jvm.functions.Function0;

/**
 * The index picks what the activity supplies to its view model: 0 the factory, 1 the store, and
 * any other index the creation extras.
 */
public final class TextFileSource implements Function0 {
    public final int index;
    public final TextFileReaderActivity activity;

    public TextFileSource(TextFileReaderActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
