/*
 * Reacts to content changes by mode: mode 0 makes a VideoActivity follow the system auto-rotate
 * setting, while other modes only call the ContentObserver defaults. With auto-rotate on, the
 * activity uses full sensor orientation and its orientationListener runs. With it off, the
 * activity is locked to the sensor variant of its current orientation and the listener is stopped.
 * The chosen value is stored in the activity's hwDecodeMode field and also requested.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.velveza.aidata.plus.components.browser.VideoActivity;

public final class RotationObserver extends ContentObserver {

    /**
     * 0 selects the video activity behaviour; any other value leaves both onChange overloads at
     * their defaults.
     */
    public final int mode;
    public final Object target;

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (mode) {
            case 0:
            default:
                // Every mode defers to ContentObserver, whose default passes the call on to
                // onChange(boolean), where mode 0 does its work.
                super.onChange(selfChange, uri);
                return;
        }

    }

    @Override
    public void onChange(boolean selfChange) {

        switch (mode) {
            case 1:
            default:
                super.onChange(selfChange);
                return;
            case 0:
                VideoActivity act = (VideoActivity) target;
                Context context = act.getApplicationContext();

                boolean autoRotateOn = false;

                // Follow the system auto-rotate setting; a missing setting counts as off
                if (context != null) {
                    try {
                        // A stored value of 1 means auto-rotate is on; 0 or any other number keeps
                        // it off.
                        autoRotateOn = (Settings.System.getInt(
                                context.getContentResolver(),
                                Settings.System.ACCELEROMETER_ROTATION) == 1);
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                if (autoRotateOn) {
                    act.hwDecodeMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                    act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    // The listener is enabled only when the device can report orientation.
                    if (act.orientationListener != null
                            && act.orientationListener.canDetectOrientation()) {
                        act.orientationListener.enable();
                    }
                } else {
                    // Lock to the sensor variant of the current orientation
                    if (act.getResources().getConfiguration().orientation
                            == Configuration.ORIENTATION_PORTRAIT) {
                        act.hwDecodeMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                    } else {
                        act.hwDecodeMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                    }

                    act.setRequestedOrientation(act.hwDecodeMode);

                    if (act.orientationListener != null) {
                        act.orientationListener.disable();
                    }
                }
        }
    }

    public RotationObserver(Object target, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.target = target;
    }
}
