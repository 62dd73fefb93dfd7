/*
 * A static switch over opcode maps one argument to a result for kinds 5, 7 and 24 to 28. Any other
 * opcode reaches the throw after the switch. Each case casts obj to the type its kind expects, and
 * kinds 25 and 27 ignore obj and return e16.a.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.TextView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;
import com.google.android.material.textfield.TextInputEditText;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Cases of DirectoryQueryFactory that copy library internals (Compose ripple/semantics/snapshot
 * listeners, kotlin's array joiner) and that no app file builds but the library copies; kept
 * verbatim and out of the build. Kind 27 was built by a second constructor (an rq2 marker
 * argument, ignored) that no file calls: public DirectoryQueryFactory(int opcode, rq2 marker) {
 * this.opcode = 27; }
 */
final class DirectoryQueryFactoryLibraryCopies {
    static Object invoke(int opcode, Object obj) {
        Object result;
        boolean matches;
        Object triple;
        switch (opcode) {
                // The result depends only on whether the package manager reports the leanback (TV)
                // feature: without it n30.c, with it q30.b.
                case 5:
                    h04 $this$LocalPlatformRippleTheme = (h04) obj;
                    ki5 compositionLocal = AndroidCompositionLocals_androidKt.b;
                    $this$LocalPlatformRippleTheme.getClass();
                    Context context = (Context) z67.a($this$LocalPlatformRippleTheme, compositionLocal);
                    if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                        o30.a.getClass();
                        result = n30.c;
                    } else {
                        result = q30.b;
                    }
                    return result;
                case 7:
                    // An array goes to bn.v with "[" and "]" and a new kind-7 instance as
                    // arguments; anything else becomes String.valueOf, so 5 gives "5" and null
                    // gives "null".
                    return obj instanceof Object[] ? bn.v((Object[]) obj, "[", "]", new DirectoryQueryFactory(7), 25) : String.valueOf(obj);
                case 24:
                    // The list size is read once, and each listener's h(obj) is called in index
                    // order while bf5.c is held.
                    synchronized (bf5.c) {
                        Object listeners = bf5.i;
                        int size = ((Collection) listeners).size();
                        for (int index = 0; index < size; index++) {
                            ((q12) ((List) listeners).get(index)).h(obj);
                        }
                    }
                    return e16.a;
                case 25:
                    return e16.a;
                case 26:
                    // obj must be a list whose first two elements are Numbers, so [3, 8] gives
                    // vq2(3, 8); a shorter list throws IndexOutOfBoundsException.
                    return new vq2(((Number) ((List) obj).get(0)).intValue(), ((Number) ((List) obj).get(1)).intValue());
                case 27:
                    return e16.a;
                case 28:
                    sv4 semantics = (sv4) obj;
                    // A null receiver throws here, before dw4.b is called.
                    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    dw4.b(semantics, 0);
                    return e16.a;
            }
        throw new IllegalArgumentException("DirectoryQueryFactory: unknown kind " + opcode);
    }
}
