/*
 * Callable that loads a font synchronously through FontLoader.getFontSync, using the stored name
 * string, context and style. Mode 0 treats item as a single FontInfo and lets failures propagate.
 * Any other mode treats item as a ready ArrayList of requests and turns any Throwable into
 * LoadResult(-3).
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadCallable implements Callable {
    public final int mode;
    public final String index;
    public final Context path;
    public final Object item;
    public final int style;

    public LoadCallable(String index, Context context, Object item, int style, int mode) {
        this.mode = mode;
        this.index = index;
        this.path = context;
        this.item = item;
        this.style = style;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0: {
                // wraps the single font info into an unmodifiable list
                Object[] items = {(FontInfo) this.item};
                ArrayList list = new ArrayList<>(1);
                Object first = items[0];
                // A null FontInfo fails here with NullPointerException before any loading starts.
                Objects.requireNonNull(first);
                list.add(first);
                List requests = Collections.unmodifiableList(list);
                int style = this.style;
                return FontLoader.getFontSync(this.index, this.path, requests, style);
            }
            default: {
                LoadResult loadResult;
                try {
                    // The cast happens inside the try, so an item of the wrong type also ends as
                    // LoadResult(-3).
                    loadResult = FontLoader.getFontSync(this.index, this.path, (ArrayList) this.item, this.style);
                } catch (Throwable e) {
                    loadResult = new LoadResult(-3);
                }
                return loadResult;
            }
        }
    }
}
