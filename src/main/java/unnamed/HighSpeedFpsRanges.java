/*
 * Looks up the high-speed video frame-rate ranges a camera reports for a stream size and narrows
 * them for one or two streams. Lazily built values are created through FpsRangesProvider with
 * indexes 0 to 3, each given this instance. getFpsRangesFor reads the stream configuration map
 * from the highSpeedConfig value, and getHighSpeedRanges builds on that lookup.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;

public final class HighSpeedFpsRanges {
    public static final Range FIXED_FPS_RANGE;
    public final Defaults cameraMetadata;
    public final Lazy supportedRanges$delegate;
    public final Lazy ranges60;
    public final Lazy highSpeedConfig;
    public final Lazy constrainedRanges$delegate;

    static {
        FIXED_FPS_RANGE = new Range<>(120, 120);
    }

    public HighSpeedFpsRanges(Defaults defaults) {
        Intrinsics.checkNotNullParameter(defaults, "cameraMetadata");
        this.cameraMetadata = defaults;
        this.supportedRanges$delegate = Lazies.lazy(new FpsRangesProvider(this, 0));
        this.ranges60 = Lazies.lazy(new FpsRangesProvider(this, 1));
        this.highSpeedConfig = Lazies.lazy(new FpsRangesProvider(this, 2));
        this.constrainedRanges$delegate = Lazies.lazy(new FpsRangesProvider(this, 3));
    }

    /**
     * Returns the elements common to every list: a mutable copy of the first list is narrowed by
     * retainAll with each later one, keeping the first list's order. An empty input gives an empty
     * list.
     */
    public static List intersectAll(List list) {
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        List listT = CollectionFilter.toMutableList((Collection) CollectionFilter.first(list));
        Iterator it = CollectionFilter.withoutFirst(list).iterator();
        while (it.hasNext()) {
            listT.retainAll((List) it.next());
        }
        return listT;
    }

    public final Range[] getHighSpeedRanges(List<Size> list) {
        int size = list.size();
        // Only one or two sizes are accepted, and they must all be equal, so [1920x1080, 1280x720]
        // or three sizes give null.
        if (1 > size || size >= 3 || CollectionFilter.distinct(list).size() != 1) {
            return null;
        }
        List list2 = getFpsRangesFor(list.get(0));
        if (list2.isEmpty()) {
            list2 = null;
        }
        if (list2 == null) {
            return null;
        }
        // with two streams only fixed ranges (lower == upper) are kept
        if (list.size() == 2) {
            // For two streams, ranges [30,120] and [120,120] leave only [120,120].
            Iterable<Range> iterable = list2;
            ArrayList arrayList = new ArrayList();
            for (Range range : iterable) {
                if (Intrinsics.areEqual(range.getLower(), range.getUpper())) {
                    arrayList.add(range);
                }
            }
            list2 = arrayList;
        }
        return (Range[]) ((List) list2).toArray(new Range[0]);
    }

    public final List<Range> getFpsRangesFor(Size size) {
        Object objA;
        try {
            HighSpeedVideoConfig config = (HighSpeedVideoConfig) this.highSpeedConfig.getValue();
            Intrinsics.checkNotNullParameter(size, "size");
            StreamConfigurationMap map = (StreamConfigurationMap) config.streamConfig.value;
            // A missing map yields null, and any exception from the lookup becomes a failure value
            // that is turned into null below, so both cases end as an empty list.
            objA = map != null ? map.getHighSpeedVideoFpsRangesFor(size) : null;
        } catch (Throwable th) {
            objA = ResultKt.createFailure(th);
        }
        if (objA instanceof ResultFailure) {
            objA = null;
        }
        Range[] rangeArr = (Range[]) objA;
        if (rangeArr != null) {
            return CollectionFilter.toList(ByteFormatter.toList(rangeArr));
        }
        return EmptyList.INSTANCE;
    }
}
