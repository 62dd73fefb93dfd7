/*
 * Library copies of RotationObserver: mode 1 is Compose's observer of the animator duration scale
 * setting (ComposeViewUtils3, itself a library copy, constructs it): each change is sent on as Unit
 * to the channel it was given. Moved verbatim out of RotationObserver; not built (stays out).
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class RotationObserverLibraryCopies extends ContentObserver {

    public final int mode;
    public final Object target;

    RotationObserverLibraryCopies(Object target, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (mode) {
            case 1:
                ResultCollector rc = (ResultCollector) target;
                rc.send(UnitValue.INSTANCE);
                return;
        }
    }
}
