/*
 * Watches device orientation for a video player. When hwDecodeMode is 6 and the device is near
 * landscape, or 7 and near portrait, and system auto-rotate is on, it posts a task to the main
 * thread after 200 ms.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.velveza.aidata.plus.components.browser.VideoActivity;

public final class OrientationListener extends OrientationEventListener {

    public final int kind;
    public final Object owner;

    public OrientationListener(VideoActivity activity, VideoActivity context) {
        super(context);
        this.kind = 1;
        this.owner = activity;
    }

    /**
     * The check is strict: a difference of exactly 20 is outside, so 70 against 90 is false and 71
     * against 90 is true.
     */
    public static boolean isWithinTolerance(int a, int b) {
        return Math.abs(a - b) < 20;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        switch (kind) {
            case 1: {
                VideoActivity player = (VideoActivity) owner;
                // -1 is the platform's value for an unknown orientation; mode 4 ignores every
                // event.
                if (orientation == -1 || player.hwDecodeMode == 4) {
                    return;
                }
                // 360 is included so readings just below it, such as 350, count as portrait.
                // Readings between the ranges, such as 45, match neither, so nothing happens.
                boolean isPortrait = isWithinTolerance(orientation, 0) || isWithinTolerance(orientation, 180) || isWithinTolerance(orientation, 360);
                boolean isLandscape = isWithinTolerance(orientation, 90) || isWithinTolerance(orientation, 270);
                if ((isLandscape && player.hwDecodeMode == 6) || (isPortrait && player.hwDecodeMode == 7)) {
                    Context ctx = player.getApplicationContext();
                    if (ctx == null) {
                        return;
                    }
                    try {
                        // Acts only when the accelerometer_rotation system setting is 1; if the
                        // setting is missing, the exception is printed and no task is posted.
                        if (Settings.System.getInt(ctx.getContentResolver(), "accelerometer_rotation") == 1) {
                            new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(27, this), 200L);
                        }
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default:
                // Only kind 1 is set by the constructor, so this branch throws for any other
                // value.
                throw new IllegalArgumentException("OrientationListener: unknown kind " + kind);
        }
    }
}
