/*
 * A Runnable that does one of two jobs, chosen by the taskKind given at construction, and casts
 * payload to the type that job needs. Kind 21 copies a music activity's playback position into its
 * seek bar and time label, then reposts itself on the activity's handler so the display keeps
 * updating while playback continues. Kind 17 looks up discovered network services, turns the first
 * one into a login entity and pushes that entity into the login view. Any other kind makes run
 * throw.
 */
package unnamed;

import java.util.ArrayList;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import android.net.nsd.NsdServiceInfo;
import android.media.MediaPlayer;
import android.os.Handler;

import com.velveza.aidata.plus.components.browser.MusicActivity;

/**
 * The app's kinds of the merged MultiTaskRunnable: 17 fills the login tab from the network scan, 21
 * refreshes the music player's position. The
 * library roles of the class stay aside in MultiTaskRunnableLibraryCases (out of the build).
 */
public final class MultiTaskRunnable implements Runnable {

    public final int taskKind;
    public final Object payload;

    public MultiTaskRunnable(int taskKind, Object payload) {
        this.taskKind = taskKind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            // Here payload must be a MusicActivity. The loop stops on the first tick where the
            // player is null or not playing, because only the playing branch reposts.
            case 21:
                MusicActivity activity = (MusicActivity)this.payload;
                MediaPlayer player = activity.mediaPlayer;
                if (player != null && player.isPlaying()) {
                    player = activity.mediaPlayer;
                    if (player != null) {
                        int position = player.getCurrentPosition();
                        ActivityMusicBinding binding = activity.binding;
                        // The Intrinsics call throws for an uninitialized binding, so the throw
                        // null after it is never reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        binding.seekBar.setProgress(position);

                        // The player field is read again here, so the time label is only updated
                        // while a player is still set.
                        if (activity.mediaPlayer != null) {
                            String time = FileUtils.formatDuration(position);
                            ActivityMusicBinding timeBinding = activity.binding;
                            if (timeBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            timeBinding.timeLabel.setText(time);
                        }
                    }

                    Handler handler = activity.progressHandler;
                    if (handler != null) {
                        // The same runnable is posted again 250 ms later, so the position
                        // refreshes about four times per second. If progressHandler is null, the
                        // loop ends after this tick.
                        handler.postDelayed((Runnable)this, 250L);
                    }

                }
                return;
            case 17: {
                // The login tab's retry when no saved login could be used (LoginActionHandler 0): the
                // first NAS the network scan found fills the form, unless the user filled it already.
                LoginFragment holder2 = (LoginFragment) this.payload;
                // Here payload must be a LoginFragment.
                holder2.getViewModel();
                // Only the first service in this list is ever used.
                ArrayList results = NsdServiceScanner.Companion.getInstance().getServices("_VELVEZA_ADM._tcp.");
                AutoScanInfo parsedInfo;

                NasLoginInfoEntity entity;

                // The && stops parse from running on an empty list. If parse returns null, entity
                // stays null and the form is left alone.
                if (!results.isEmpty() && (parsedInfo = AutoScanParser.parse((NsdServiceInfo) results.get(0))) != null) {
                    entity = new NasLoginInfoEntity();
                    entity.setHost(parsedInfo.getHost());
                    // The cloud id is filled with the host value as well.
                    entity.setCloudId(parsedInfo.getHost());
                    entity.setServerName(parsedInfo.getServiceName());
                    entity.setPortHttp(parsedInfo.getHttpPort());
                    entity.setPortHttps(parsedInfo.getHttpsPort());
                    entity.setUseHttps(parsedInfo.isHttpsEnabled());
                    entity.setSerial(parsedInfo.getSerialNumber());
                    entity.setHostId(parsedInfo.getHostId());
                    String port;
                    String httpsPort;
                    // Port choice: with HTTPS enabled and a non-empty HTTPS port, use the HTTPS
                    // port. With HTTPS disabled and a non-empty HTTP port, use the HTTP port.
                    // Otherwise fall back to getPort(). For example, HTTPS enabled with an HTTPS
                    // port of "" falls through to getPort().
                    if (parsedInfo.isHttpsEnabled() && (httpsPort = parsedInfo.getHttpsPort()) != null
                            && httpsPort.length() != 0) {
                        port = parsedInfo.getHttpsPort();
                    } else if (!parsedInfo.isHttpsEnabled()) {
                        String httpPort = parsedInfo.getHttpPort();
                        if (httpPort != null && httpPort.length() != 0) {
                            port = parsedInfo.getHttpPort();
                        } else {
                            port = parsedInfo.getPort();
                        }
                    } else {
                        port = parsedInfo.getPort();
                    }

                    entity.setPort(port);
                } else {
                    entity = null;
                }

                if (entity != null) {
                    LoginFragmentBinding binding3 = holder2.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                        throw null;
                    }

                    LoginView loginView = binding3.loginView;
                    if (!loginView.allFieldsFilled()) {
                        // The static pendingEntity is set before the fields are populated, and
                        // only on the path where the form gets filled.
                        PendingLogin.pendingEntity = entity;
                        loginView.populateFields(entity);
                    }
                }
                return;
            }
            default:
                // Any kind other than 17 or 21 throws, with the kind in the message.
                throw new IllegalArgumentException("unknown MultiTaskRunnable kind " + this.taskKind);
        }
    }
}
