package unnamed;

import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;

/**
 * The index picks the activity method that supplies content: 0 and 1 have their own methods, and
 * any other index uses the last one.
 */
public final class TextFileSource implements ValueProvider3 {
    public final int index;
    public final TextFileReaderActivity activity;

    public TextFileSource(TextFileReaderActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object getContent() {
        switch (this.index) {
            case 0:
                return this.activity.h();
            case 1:
                return this.activity.k();
            default:
                return this.activity.i();
        }
    }
}
