/*
 * Cases of DeferredTask that copy library internals (Material's button toggle group, side sheet and
 * their scrambled members, Compose ripple host, WebRTC screen capturer and video file renderer); no
 * app file constructs them. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.Toast;
import androidx.compose.material.ripple.RippleHostView;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.components.browser.VideoActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoFileRenderer;

final class DeferredTaskLibraryCopies {
    public final void run() {
        try {
            switch (this.kind) {
                                // kind 3: library copy (Material button toggle group; scrambled b(MaterialButton))
                case 3:
                    MaterialButton.b((MaterialButton) this.target);
                    return;
                // kind 7: library copy (Compose RippleHostView)
                case 7:
                    RippleHostView.a((RippleHostView) this.target);
                    return;
                // kind 8: library copy (WebRTC ScreenCapturerAndroid)
                case 8:
                    ScreenCapturerAndroid.a((ScreenCapturerAndroid) this.target);
                    return;
                // kind 13: library copy (Material; scrambled complete())
                case 13:
                    ((Completion) this.target).complete();
                    return;
                // kind 16: library copy (Material side sheet drag helper; scrambled c0/d0)
                case 16:
                    SideSheetHolder sideSheetHolder = (SideSheetHolder) this.target;
                    // Pending is cleared first, so it is false even when no animation follows.
                    // While the drag helper is still settling, this animates again toward the
                    // stored state.
                    sideSheetHolder.pending = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHolder.behavior;
                    DragHelper dragHelper = sideSheetBehavior.d0;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        sideSheetHolder.animateTo(sideSheetHolder.state);
                        return;
                    } else if (sideSheetBehavior.c0 == 2) {
                        sideSheetBehavior.x(sideSheetHolder.state);
                        return;
                    } else {
                        return;
                    }
                // kind 23: library copy (Material; scrambled c0)
                case 23:
                    ((TextInputLayout) this.target).c0.requestLayout();
                    return;
                // kind default: (every kind above 27) library copy (WebRTC VideoFileRenderer)
                default:
                    VideoFileRenderer.b((VideoFileRenderer) this.target);
                    return;
                // @@CASES@@
            }
        } catch (Exception e) {
        }
    }
}
