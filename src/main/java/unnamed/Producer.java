package unnamed;

import com.velveza.aidata.plus.offline.information.LocalFileInformationActivity;
import kotlin.jvm.functions.Function0;

/**
 * Lazy value producers; kind 4 makes the local file information screen's pager adapter over the
 * entries the list screen left in LocalFileCache.cachedList.
 */
public final class Producer implements Function0 {
    public final int kind;
    public final Object target;

    public Producer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (this.kind != 4) {
            throw new IllegalArgumentException("Producer kind " + this.kind);
        }
        return new InformationPagerAdapter((LocalFileInformationActivity) this.target, LocalFileCache.cachedList);
    }
}
