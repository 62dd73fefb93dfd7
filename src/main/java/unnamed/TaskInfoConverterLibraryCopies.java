/*
 * Formats a map as a titled text block. Each entry becomes a name and value pair: camera2 keys
 * give their getName, other keys String.valueOf, and Object[] values are joined through
 * ByteFormatter. The pairs are then sorted with ItemMapper(11) and printed one per indented line.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A library copy (a camera2 metadata dump helper) that was merged into TaskInfoConverter; no file
 * calls it. Kept verbatim and out of the build (listed in build/stay-out.list).
 */
final class TaskInfoConverterLibraryCopies {

    public static void appendMap(StringBuilder sb, String name, Map<?, ?> map) {
        // An empty map prints only the title followed by ": (None)", with no entry lines.
        if (map.isEmpty()) {
            sb.append(name.concat(": (None)\n"));
        } else {
            sb.append(name.concat("\n"));
            List arrayList = new ArrayList(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String join;
                Object key = entry.getKey();
                // The three camera2 key types are checked one by one; any other key, null
                // included, falls back to String.valueOf.
                if (key instanceof CameraCharacteristics.Key) {
                    join = ((CameraCharacteristics.Key) key).getName();
                } else if (key instanceof CaptureRequest.Key) {
                    join = ((CaptureRequest.Key) key).getName();
                } else if (key instanceof CaptureResult.Key) {
                    join = ((CaptureResult.Key) key).getName();
                } else {
                    join = String.valueOf(key);
                }
                Object value = entry.getValue();
                String valueOf = String.valueOf(value);
                // Only Object[] values are joined; a primitive array such as int[] is not an
                // Object[] and keeps String.valueOf's form.
                if (value instanceof Object[]) {
                    valueOf = ByteFormatter.joinToString((Object[]) value, "[", "]", new DirectoryQueryFactory(7), 25);
                }
                arrayList.add(new FileSearchResult(join, valueOf));
            }
            for (FileSearchResult fileSearchResult : (List<FileSearchResult>) CollectionsKt.sortedWith(arrayList, new ItemMapper(11))) {
                // Each name goes through StringTrimKt.pad with 50, then one space and its value,
                // after a two-space indent.
                sb.append("  " + StringTrimKt.pad(50, (String) fileSearchResult.name) + " " + ((String) fileSearchResult.value) + "\n");
            }
        }
    }
}
