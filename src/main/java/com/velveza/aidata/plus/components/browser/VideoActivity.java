/*
 * Plays a URL or local file named in the launching intent through LibVLC, with a toolbar and
 * control panel that fade out and come back when the window regains focus. onCreate reads the
 * extras and saved volume, obtains the view model, binds views and listeners, builds the player
 * through initPlayer and applies the portrait or landscape constraint set. onResume then attaches
 * the views and starts playback through play, onPause pauses, mutes and detaches, and onDestroy
 * releases the player and then LibVLC. Two handlers act on the shared fields: one runs a hide task
 * 3000 ms after each showControls, the other re-runs the fullscreen-icon check every 200 ms until
 * a video track appears.
 */
package com.velveza.aidata.plus.components.browser;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.transition.TransitionManager;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import java.util.ArrayList;

import org.videolan.libvlc.Dialog;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.VLCVideoLayout;

import kotlin.text.StringsKt;

import unnamed.ClassRefs;
import unnamed.FadeListener;
import unnamed.FileUtils;
import unnamed.InsetsListener;
import unnamed.ModelClass;
import unnamed.OrientationListener;
import unnamed.PlayerEventListener;
import unnamed.RotationObserver;
import unnamed.SettingsHolder;
import unnamed.VideoActivityRunnable;
import unnamed.VideoControlClickListener;
import unnamed.VideoDecodeObserver;
import unnamed.VideoDecodeSettingsDialog;
import unnamed.VideoViewModel;
import unnamed.ViewModelResolver;
import unnamed.VlcCallbacks;
import unnamed.VlcOptions;

/**
 * All player, view and timing state sits in public fields, and the listeners, observers and
 * runnables below are each constructed with this activity.
 */
public class VideoActivity extends BaseActivity {

    public ImageView fullscreenButton;
    public ImageView volumeButton;
    public ImageView statusButton;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public AppCompatSeekBar seekBar;
    public Toolbar toolbar;

    public ProgressBar progressBar;

    public ImageView decodeButton;

    public ImageView defaultView;

    public ConstraintLayout controlLayout;
    public ConstraintSet portraitControls;
    public ConstraintSet landscapeControls;

    /**
     * Used by updateFullscreenIcon, which posts retryRunnable every 200 ms while no video track
     * exists, counting attempts in retryCount.
     */
    public Handler retryHandler;
    public VideoActivityRunnable retryRunnable;

    /**
     * Used by scheduleHide, which posts hideRunnable 3000 ms after the last call, replacing any
     * earlier post.
     */
    public Handler hideHandler;
    public VideoActivityRunnable hideRunnable;

    /**
     * Loaded from KEY_VIDEO_VOLUME with a default of 100, passed to setVolume on play and player
     * creation; zero selects the mute icon in onCreate.
     */
    public int volume = 100;
    public float scale = 0;
    public boolean controlsHidden = false;
    /**
     * A value of -1 means no sample yet; releasePlayer resets all three to -1 and play resets
     * lastPlayerTime.
     */
    public long lastPlayerTime = -1;
    public long playbackTime = -1;
    public long lastTickTime = -1;

    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;
    public VLCVideoLayout videoLayout;
    public Media media;
    public String url;
    public String filePath;
    public String fileName;
    public boolean fullscreen = false;
    /**
     * Counts track polls; reset to 0 after the 100th failed poll and in releasePlayer.
     */
    public int retryCount = 0;
    public int hwDecodeMode = -1;
    /**
     * Read only when media is created in initPlayer: 1 turns hardware decoding off, any other
     * value turns it on.
     */
    public int hwDecodeSetting = 0;
    public boolean hasError = false;
    /**
     * Restored onto the decode button after each configuration change and cleared in
     * releasePlayer.
     */
    public boolean decodeVisible = false;

    public VideoDecodeSettingsDialog pendingRequest = null;
    public OrientationListener orientationListener;
    /**
     * Entries are matched as substrings of a normalized codec name, so an entry such as "dd"
     * matches any name containing those two letters in a row.
     */
    public static final String[] CODEC_BLACKLIST = {
            "truehd", "eac3", "aes3", "ac4",
            "dd", "srd", "mlp", "dolby",
            "audiocodec3", "advancedcodec3",
            "acousticcoder", "atrac",
            "dts", "dca"
    };

    public final VlcCallbacks libVlcCallbacks = new VlcCallbacks();
    public final PlayerEventListener playerEventListener = new PlayerEventListener(this);
    public VideoViewModel viewModel;
    /**
     * Bound to the main looper; registered for the ACCELEROMETER_ROTATION setting in onCreate and
     * unregistered first in onDestroy.
     */
    public final RotationObserver rotationObserver = new RotationObserver(
            this,
            new Handler(Looper.getMainLooper()),
            0
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        // Missing extras, or both URL and FILE_PATH empty, lead to finish(); a non-empty URL takes
        // the first branch, yet both branches load the same name and volume.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            url = extras.getString("URL");
            filePath = extras.getString("FILE_PATH");

            if (url == null || url.isEmpty()) {
                if (filePath == null || filePath.isEmpty()) {
                    finish();
                } else {
                    fileName = extras.getString("FILE_NAME", getString(R.string.app_name));
                    SharedPreferences prefs = SettingsHolder.Companion.getInstance(getApplicationContext()).preferences;
                    volume = prefs != null ? prefs.getInt("KEY_VIDEO_VOLUME", 100) : 100;
                }
            } else {
                fileName = extras.getString("FILE_NAME", getString(R.string.app_name));
                SharedPreferences prefs = SettingsHolder.Companion.getInstance(getApplicationContext()).preferences;
                volume = prefs != null ? prefs.getInt("KEY_VIDEO_VOLUME", 100) : 100;
            }
        }

        // Resolves the view model the way ViewModelProvider does, keyed by the default key prefix
        // plus the class's qualified name, so a recreated activity gets the same instance.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ViewModelResolver provider = new ViewModelResolver(store, factory, getDefaultViewModelCreationExtras());
        ModelClass modelClass = ClassRefs.getKotlinClass(VideoViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (VideoViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // hwDecodeMode changes are delivered to VideoDecodeObserver only while this activity is at
        // least started.
        viewModel.hwDecodeMode.observe(this, new VideoDecodeObserver(this));

        toolbar = findViewById(R.id.video_toolbar);
        videoLayout = findViewById(R.id.video_display_view);
        defaultView = findViewById(R.id.video_default_view);
        progressBar = findViewById(R.id.video_progress);

        controlLayout = findViewById(R.id.media_control_layout);
        decodeButton = findViewById(R.id.media_control_decode);
        statusButton = findViewById(R.id.media_control_status);
        volumeButton = findViewById(R.id.media_control_volume);
        fullscreenButton = findViewById(R.id.media_control_fullscreen);
        seekBar = findViewById(R.id.media_control_seekBar);
        currentTimeView = findViewById(R.id.media_control_current_time);
        totalTimeView = findViewById(R.id.media_control_total_time);

        ViewCompat.setOnApplyWindowInsetsListener(toolbar, new InsetsListener(7, 1));
        ViewCompat.setOnApplyWindowInsetsListener(controlLayout, new InsetsListener(13, 1));

        toolbar.setTitle(fileName);
        toolbar.setNavigationIcon(R.drawable.ic_menu_back_white);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The same listener class serves every control, told apart by the integer code: 6 here for
        // navigation, 0 to 5 further down.
        toolbar.setNavigationOnClickListener(new VideoControlClickListener(this, 6));

        initHideHandler();

        // Both handler pairs are created lazily, here and again at their point of use, so either
        // path leaves them ready.
        if (retryHandler == null)
            retryHandler = new Handler();
        // Retries the fullscreen icon update until a video track is available
        if (retryRunnable == null)
            retryRunnable = new VideoActivityRunnable(this, 0);

        // Shows the controls and starts the 3000 ms hide timer before the player exists;
        // initHideHandler above has already prepared the handler.
        showControls();
        // On any exception initPlayer shows a toast and finishes the activity.
        initPlayer();

        videoLayout.setOnClickListener(new VideoControlClickListener(this, 0));
        decodeButton.setOnClickListener(new VideoControlClickListener(this, 1));
        statusButton.setOnClickListener(new VideoControlClickListener(this, 2));
        volumeButton.setOnClickListener(new VideoControlClickListener(this, 3));
        fullscreenButton.setOnClickListener(new VideoControlClickListener(this, 4));
        controlLayout.setOnClickListener(new VideoControlClickListener(this, 5));

        // Builds both constraint sets once; the branch below applies the set that matches the
        // current orientation, as onConfigurationChanged does later.
        initControlPanels();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (controlLayout != null) {
                if (landscapeControls == null)
                    initControlPanels();
                TransitionManager.beginDelayedTransition(controlLayout, null);
                landscapeControls.applyTo(controlLayout);
            }
        } else {
            if (controlLayout != null) {
                if (portraitControls == null)
                    initControlPanels();
                TransitionManager.beginDelayedTransition(controlLayout, null);
                portraitControls.applyTo(controlLayout);
            }
        }

        // Enabled only when the device can report orientation; onDestroy disables it.
        orientationListener = new OrientationListener(this, this);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }

        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                true,
                rotationObserver
        );

        // Placeholders stay until the first progress update or time visibility check replaces
        // them.
        currentTimeView.setText("--:--");
        totalTimeView.setText("--:--");

        if (volume == 0) {
            volumeButton.setImageResource(R.drawable.ic_media_mute);
        } else {
            volumeButton.setImageResource(R.drawable.ic_media_sound);
        }
    }

    @Override
    public final void onDestroy() {
        // Observers are removed first so no callback arrives during teardown; the player and media
        // are released before the LibVLC instance they were created from.
        getContentResolver().unregisterContentObserver(rotationObserver);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onDestroy();
        releasePlayer();
        if (libVlc != null) {
            libVlc.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Muting and detaching free the video surface while paused; play restores the volume and
        // reattaches on resume.
        if (mediaPlayer != null && mediaPlayer.hasMedia()) {
            mediaPlayer.pause();
            mediaPlayer.setVolume(0);
            mediaPlayer.detachViews();
        }
        if (pendingRequest != null) {
            pendingRequest = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen stays on from onResume until onStop clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        play();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus shows the controls again and restarts the hide timer.
        if (hasFocus) {
            showControls();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Applying a constraint set through a delayed transition animates the panel between its
        // two layouts.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (controlLayout != null) {
                if (landscapeControls == null)
                    initControlPanels();
                TransitionManager.beginDelayedTransition(controlLayout, null);
                landscapeControls.applyTo(controlLayout);
            }
        } else {
            if (controlLayout != null) {
                if (portraitControls == null)
                    initControlPanels();
                TransitionManager.beginDelayedTransition(controlLayout, null);
                portraitControls.applyTo(controlLayout);
            }
        }

        // ConstraintSet.applyTo also sets view visibility, so the decode button's state is
        // reapplied from decodeVisible afterwards.
        if (decodeVisible) {
            decodeButton.setVisibility(View.VISIBLE);
        } else {
            decodeButton.setVisibility(View.GONE);
        }

        // Time visibility and video scale are recomputed against the new layout size.
        updateTimeVisibility();
        updateVideoScale();

        // An orientation change flips the fullscreen state
        fullscreen = !fullscreen;
        if (fullscreen) {
            fullscreenButton.setImageResource(R.drawable.ic_media_out_fullscreen);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_media_into_fullscreen);
        }
        // Every configuration change ends with the controls and system bars hidden.
        hideControls();
    }

    /**
     * Creates the player if releasePlayer or a failure left it null; does nothing while no media
     * is loaded.
     */
    public final void play() {
        if (mediaPlayer == null) {
            initPlayer();
        }
        if (mediaPlayer != null && mediaPlayer.hasMedia()) {
            // Resetting lastPlayerTime makes the next tick take the player's time directly instead
            // of extrapolating from a stale value.
            lastPlayerTime = -1;
            mediaPlayer.attachViews(videoLayout, null, true, false);
            mediaPlayer.setVolume(volume);
            mediaPlayer.play();
        }
    }

    /**
     * A length of 0 or less, as reported for media with no known duration, hides the seek bar and
     * both time labels.
     */
    public final void updateTimeVisibility() {
        if (mediaPlayer != null && mediaPlayer.hasMedia()) {
            long length = mediaPlayer.getLength();
            boolean show = length > 0;
            currentTimeView.setVisibility(show ? View.VISIBLE : View.GONE);
            seekBar.setVisibility(show ? View.VISIBLE : View.GONE);
            totalTimeView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    // Advances the shown time with the wall clock while the player reports the same time
    public static void updatePlaybackTime(VideoActivity activity) {
        MediaPlayer player = activity.mediaPlayer;
        if (player != null && player.hasMedia()) {
            long currentTime = activity.mediaPlayer.getTime();
            // When the player repeats its last time, elapsed wall time is added: a report of 5000
            // twice, 250 ms apart, gives 5250; a new report of 5400 resets playbackTime to 5400.
            if (activity.lastPlayerTime == currentTime) {
                long deltaTime = System.currentTimeMillis() - activity.lastTickTime;
                activity.playbackTime += deltaTime;
            } else {
                activity.lastPlayerTime = currentTime;
                activity.playbackTime = currentTime;
            }

            // Stamped on every call so the next delta covers only the interval since this tick.
            activity.lastTickTime = System.currentTimeMillis();
            activity.updateProgress(activity.playbackTime);
        }
    }

    public final void updateProgress(long timeMs) {
        // Negative times are clamped to 0; progress is in whole seconds, so 65400 ms sets the seek
        // bar to 65 and the label to that formatted duration.
        long currentTimeMs = timeMs < 0 ? 0 : timeMs;
        int previousSeconds = (int) (currentTimeMs / 1000);
        seekBar.setProgress(previousSeconds);
        String timeText = FileUtils.formatDuration(currentTimeMs);
        currentTimeView.setText(timeText);
    }

    public final void updateVideoScale() {
        // Returns without change until the layout is measured and the track reports a size, so it
        // is safe to call early.
        if (videoLayout == null || mediaPlayer == null || !mediaPlayer.hasMedia())
            return;

        IMedia.VideoTrack videoTrack = mediaPlayer.getCurrentVideoTrack();
        if (videoTrack == null)
            return;

        final int layoutWidth = videoLayout.getWidth();
        final int layoutHeight = videoLayout.getHeight();
        if (layoutWidth <= 0 || layoutHeight <= 0)
            return;

        int videoSarDen, videoSarNum, videoWidth, videoHeight;
        videoSarDen = videoTrack.sarDen;
        videoSarNum = videoTrack.sarNum;
        videoWidth = videoTrack.width;
        videoHeight = videoTrack.height;

        if (videoWidth <= 0 || videoHeight <= 0)
            return;

        // Rotated tracks swap width and height
        if (videoTrack.orientation == 5 || videoTrack.orientation == 6) {
            int tmp = videoWidth;
            videoWidth = videoHeight;
            videoHeight = tmp;
        }

        // Only the width is multiplied by the sample aspect ratio, giving the displayed
        // proportions. For example, 1920x1080 with SAR 4/3 becomes 2560x1080.
        // This uses integer arithmetic, so any fraction is truncated.
        if (videoSarNum != videoSarDen) {
            videoWidth = videoWidth * videoSarNum / videoSarDen;
        }

        // The smaller ratio fits the whole frame inside the layout: a 1080x2340 layout with a
        // 2560x1080 video gives 0.42 and 2.17, so 0.42 is applied and the width fills.
        float scaleW = (float) layoutWidth / videoWidth;
        float scaleH = (float) layoutHeight / videoHeight;
        float fitScale = Math.min(scaleW, scaleH);

        mediaPlayer.setScale(fitScale);
        // A null aspect ratio leaves VLC to use the video's own aspect ratio with the scale just
        // set.
        mediaPlayer.setAspectRatio(null);
    }

    public final void updateFullscreenIcon() {
        if (videoLayout == null)
            return;

        if (mediaPlayer == null || !mediaPlayer.hasMedia())
            return;

        var track = mediaPlayer.getCurrentVideoTrack();
        if (track == null) {
            // Polls up to 100 times at 200 ms, about 20 seconds, then resets the count so a later
            // call starts a fresh cycle.
            if (retryCount < 100) {
                retryCount++;
                if (retryHandler == null || retryRunnable == null) {
                    if (retryHandler == null)
                        retryHandler = new Handler();
                    if (retryRunnable == null)
                        retryRunnable = new VideoActivityRunnable(this, 0);
                }
                // Removing before posting keeps at most one retry pending.
                retryHandler.removeCallbacks(retryRunnable);
                retryHandler.postDelayed(retryRunnable, 200);
                return;
            } else {
                retryCount = 0;
                return;
            }
        }

        int layoutWidth = videoLayout.getWidth();
        int layoutHeight = videoLayout.getHeight();
        if (layoutWidth <= 0 || layoutHeight <= 0)
            return;

        int videoWidth = track.width;
        int videoHeight = track.height;
        if (videoWidth <= 0 || videoHeight <= 0)
            return;

        if (track.orientation == 5 || track.orientation == 6) {
            int tmp = videoWidth;
            videoWidth = videoHeight;
            videoHeight = tmp;
        }

        // The icon reflects whether layout and video share an orientation: a 2340x1080 layout with
        // a 1920x1080 video sets fullscreen and shows the exit icon.
        boolean isLandscape = layoutHeight < layoutWidth;
        boolean isVideoLandscape = videoHeight < videoWidth;

        fullscreen = isLandscape == isVideoLandscape;

        if (fullscreen) {
            fullscreenButton.setImageResource(R.drawable.ic_media_out_fullscreen);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_media_into_fullscreen);
        }
    }

    /**
     * Both views fade to transparent over 200 ms; the FadeListener codes 0 and 1 tell the toolbar
     * and the panel apart.
     */
    public final void hideControls() {
        controlsHidden = true;
        toolbar.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(new FadeListener(this, 0));
        controlLayout.animate()
                .alpha(0f)
                .setDuration(200)
                .setListener(new FadeListener(this, 1));

        var window = getWindow();
        if (window != null) {
            // Turning off decor fitting lets the content draw under the system bars once they are
            // hidden.
            WindowCompat.setDecorFitsSystemWindows(
                    window,
                    false
            );
            var content = window.findViewById(
                    Window.ID_ANDROID_CONTENT
            );

            // androidx' controller picks its own path for the running SDK level (API 35 and up, 30
            // to 34, and older).
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, content);

            // 519: the system bar inset types
            controller.hide(519);
            // The bars come back for a moment on a swipe from the edge.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    /**
     * Visibility is forced to VISIBLE before the fade-in so it is seen even if the view was made
     * invisible or gone; clearing the listener stops the fade-out listener from running at the
     * end.
     */
    public final void showControls() {
        controlsHidden = false;
        toolbar.setVisibility(View.VISIBLE);
        toolbar.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(null);
        controlLayout.setVisibility(View.VISIBLE);
        controlLayout.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(null);

        var window = getWindow();
        if (window != null) {
            var content = window.findViewById(
                    Window.ID_ANDROID_CONTENT
            );

            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, content);

            controller.show(519);
        }

        // Each call restarts the 3000 ms hide timer.
        scheduleHide();
    }

    public final void scheduleHide() {
        if (hideHandler == null || hideRunnable == null)
            initHideHandler();
        // Removing first means repeated calls push the deadline back instead of stacking hides.
        hideHandler.removeCallbacks(hideRunnable);
        hideHandler.postDelayed(hideRunnable, 3000);
    }

    /**
     * Each of LibVLC, Media and MediaPlayer is created only when null, so a call after
     * releasePlayer rebuilds the media and player but reuses LibVLC.
     */
    public final void initPlayer() {
        try {

            if (libVlc == null) {
                // Options depend on whether the file name matches any of the known keywords
                boolean noKeywordMatch = true;
                // The match is a case-insensitive substring test on fileName; one hit is enough to
                // stop the loop.
                for (String keyword : VlcOptions.emptyList) {
                    if (StringsKt.contains(fileName, keyword, true)) {
                        noKeywordMatch = false;
                        break;
                    }
                }
                ArrayList<String> options = VlcOptions.buildOptions(noKeywordMatch);
                libVlc = new LibVLC(this, options);
                Dialog.setCallbacks(libVlc, libVlcCallbacks);
            }

            if (media == null) {
                // A non-empty filePath wins over the URL, the reverse of the priority in onCreate.
                if (filePath != null && !filePath.isEmpty()) {
                    media = new Media(libVlc, filePath);
                } else {
                    media = new Media(libVlc, Uri.parse(url));
                }

                if (hwDecodeSetting == 1) {
                    media.setHWDecoderEnabled(false, false);
                } else {
                    media.setHWDecoderEnabled(true, false);
                }

                // These options are added once, when the media is created.
                media.addOption(":skip-frames");
                media.addOption(":start-time=0");
            }

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer(media);
                // The volume is set at creation; a scale of 0 lets VLC size the video itself until
                // updateVideoScale sets an explicit value.
                mediaPlayer.setEventListener(playerEventListener);
                mediaPlayer.setVolume(volume);
                mediaPlayer.setScale(0);
                mediaPlayer.setVideoScale(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN);
                scale = 0;
            }

        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.error_audio_or_video_not_support), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public final void releasePlayer() {
        // Pending hide and retry tasks are cancelled before the player is released.
        if (hideHandler != null && hideRunnable != null)
            hideHandler.removeCallbacks(hideRunnable);
        if (retryHandler != null && retryRunnable != null)
            retryHandler.removeCallbacks(retryRunnable);
        // The decode button and all timing, fullscreen, retry and error state return to their
        // initial values.
        decodeButton.setVisibility(View.GONE);
        lastPlayerTime = -1;
        playbackTime = -1;
        lastTickTime = -1;
        fullscreen = false;
        retryCount = 0;
        hasError = false;
        decodeVisible = false;

        // The media is released and cleared, so the next initPlayer builds a new one with the
        // current hwDecodeSetting.
        if (media != null) {
            media.release();
            media = null;
        }

        if (mediaPlayer != null) {
            // Pauses only when playing, then stops, detaches the views and releases, leaving
            // mediaPlayer null for play to rebuild.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.stop();
            mediaPlayer.detachViews();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Each set is cloned from its layout once; callers test for null and call this lazily before
     * applying a set.
     */
    public final void initControlPanels() {
        if (portraitControls == null) {
            portraitControls = new ConstraintSet();
            portraitControls.clone(this, R.layout.layout_portrait_media_control_panel);
        }
        if (landscapeControls == null) {
            landscapeControls = new ConstraintSet();
            landscapeControls.clone(this, R.layout.layout_landscape_media_control_panel);
        }
    }

    /**
     * Creates each of the pair only when it is missing, so repeated calls keep the same handler
     * and runnable.
     */
    public final void initHideHandler() {
        if (hideHandler == null)
            hideHandler = new Handler();
        if (hideRunnable == null)
            hideRunnable = new VideoActivityRunnable(this, 1);
    }

    public static void setLoadingVisible(VideoActivity activity, boolean visible) {
        // Does nothing before the progress bar is bound.
        if (activity.progressBar == null)
            return;

        // Visibility is changed only when it differs from the wanted state.
        if (visible && activity.progressBar.getVisibility() != View.VISIBLE) {
            activity.progressBar.setVisibility(View.VISIBLE);
            return;
        }
        if (!visible && activity.progressBar.getVisibility() != View.GONE) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    // Compares the codec name, reduced to lower-case letters and digits, with the blacklist
    public static boolean isPassthroughAudioCodec(String codec) {
        // Null or empty input returns false; "E-AC-3" becomes "eac3" and matches, while a name
        // with none of the entries as a substring returns false.
        if (codec != null && !codec.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            int length = codec.length();
            for (int i = 0; i < length; i++) {
                char c = codec.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    builder.append(c);
                }
            }
            String normalized = builder.toString().toLowerCase();
            for (int i = 0; i < CODEC_BLACKLIST.length; i++) {
                if (normalized.contains(CODEC_BLACKLIST[i])) {
                    return true;
                }
            }
        }
        return false;
    }
}
