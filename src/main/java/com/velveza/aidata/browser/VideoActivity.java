/*
 * Plays one media URL, passed in the launching intent's extras, through libVLC with a toolbar and
 * a control panel for play/pause, mute, orientation switching, seeking and time labels. onCreate
 * reads the intent and preferences, looks up views, builds the LibVLC, Media and MediaPlayer chain
 * and wires the listeners. onResume attaches the video layout and plays, onPause pauses, mutes and
 * detaches, and onDestroy releases the player, media and LibVLC in that order. Player events drive
 * the UI: time and length events update the seek bar and labels, and the first video output
 * triggers orientation matching and scaling. Position events run an audio codec check that can end
 * the activity, and end of media restarts the same media. mCurrentOrientationMode is shared by the
 * auto-rotate settings observer, the orientation sensor listener and the fullscreen button.
 */
package com.velveza.aidata.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.phone.utility.VelvezaTool;
import com.velveza.libraryasustorlogin.log.LogTool;

import unnamed.FileUtils;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Needs a non-empty "BUNDLE_URL" string extra and reads an optional "BUNDLE_FILE_NAME".
 * initialVideoData calls finish when the URL is missing or empty.
 */
public class VideoActivity extends BaseActivity {
    public static final String TAG = "VideoActivity";

    // Url, video name
    private String mUrl;
    /**
     * Shown as the toolbar title. It falls back to the app name string when the extra is absent.
     */
    private String mVideoName;

    // libVLC, Media
    private LibVLC mLibVLC;
    /**
     * Built once from mUrl and kept so that EndReached can hand the same instance back to the
     * player for looping. onDestroy releases it after the player and before LibVLC.
     */
    private Media mMedia;
    /**
     * Holds "PREF_KEY_VOLUME", so the mute state persists across launches and across pause/resume.
     * It stays null if initialVideoData returned early.
     */
    private SharedPreferences mVideoSettingPreferences;

    // Volume (0-100)
    private int mVideoVolume = 100;

    /**
     * Last playback position as a 0..1 fraction, saved on each PositionChanged. The first Vout
     * event passes it to setPosition, so playback continues after onPause detaches and onResume
     * reattaches the views. EndReached resets it to 0 so the replay starts at the beginning.
     */
    private float mVideoProgress = 0.0f;
    /**
     * True while the toolbar and control panel are hidden. A tap on the video view toggles between
     * the two states.
     */
    private boolean isUIFullscreenMode = false;
    /**
     * Last distinct value returned by getTime. The value -1 makes the next updateCurrentTime()
     * take the player's time instead of estimating one.
     */
    private long mLastVideoTime = -1;
    /**
     * Time in milliseconds shown on screen. It is either the player's reported time or an estimate
     * extended by wall-clock time.
     */
    private long mLastUpdateVideoTime = -1;
    /**
     * Wall-clock milliseconds when mLastUpdateVideoTime was last set. It is the base that the time
     * estimate counts from.
     */
    private long mLastUpdateSystemTime = -1;
    /**
     * True when the video's shape (portrait or landscape) matches the display view's shape. It
     * chooses the fullscreen button icon.
     */
    private boolean isVideoFullscreenMode = false;
    /**
     * Until checkVideoFullscreenMode completes for the current video output, the fullscreen button
     * does nothing. Each first Vout event clears this flag.
     */
    private boolean isVideoFullscreenModeChecked = false;
    /**
     * Counts re-posts of checkVideoFullscreenMode while no video track is available. The check
     * gives up after 100 tries at 200 ms each, about 20 seconds.
     */
    private int mRetryVideoDisplayScreenModeCount = 0;

    /**
     * Requested orientation. SENSOR lets the screen rotate freely. SENSOR_PORTRAIT and
     * SENSOR_LANDSCAPE lock it to one family until the orientation listener sees the device
     * physically turned into that family. UNSPECIFIED is the value at start.
     */
    private int mCurrentOrientationMode = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    // Audio codec
    private boolean isAudioCodecChecking = false;
    /**
     * Substrings matched against audio codec names after lowercasing and stripping spaces and + -
     * * / \ . characters. Entries must therefore be lowercase and free of those characters to ever
     * match. For example, "E-AC-3" becomes "eac3" and matches. Any match on any audio track ends
     * playback.
     */
    private static final String[] NONSUPPORT_AUDIO_CODEC = {
            "truehd",
            "eac3",
            "aes3",
            "ac4",
            "dd",
            "srd",
            "mlp",
            "dolby",
            "audiocodec3",
            "advancedcodec3",
            "acousticcoder",
            "atrac",
            "dts",
            "dca",
    };

    //
    // Handler, Runnable, OrientationEventListener, ContentObserver
    //
    private Handler mFullscreenModeHandler;
    /**
     * Runs intoUIFullscreenMode. postDelayUIFullScreenMode posts it 3000 ms after the latest
     * interaction.
     */
    private Runnable mFullscreenModeRunnable;
    /**
     * Created in setScreenOrientationListener. It is enabled in onResume when the sensor can
     * report orientation and disabled in onPause and onDestroy.
     */
    private OrientationEventListener mOrientationListener;

    // listen the auto-rotate setting
    private final ContentObserver mAutoRotationContentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        // Runs on the main looper, so it can call setRequestedOrientation directly.
        @Override
        public void onChange(boolean selfChange) {
            // Turning auto-rotate on unlocks free rotation and restarts the listener. Turning it
            // off locks to the current portrait or landscape family and stops the listener, whose
            // only job is to release such a lock.
            if(VelvezaTool.isSystemAutoRotationEnable(getApplicationContext())){
                // enable
                LogTool.i(TAG, "auto-rotation setting changed : enable");
                mCurrentOrientationMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                setRequestedOrientation(mCurrentOrientationMode);
                if (mOrientationListener != null && mOrientationListener.canDetectOrientation()) {
                    mOrientationListener.enable();
                }
            } else {
                // disable
                LogTool.i(TAG, "auto-rotation setting changed : disable");

                // For example, if the screen is landscape when auto-rotate is switched off, the
                // mode becomes SENSOR_LANDSCAPE and the screen stays landscape.
                boolean isPortraitMode = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                if(isPortraitMode){
                    // keep portrait mode
                    mCurrentOrientationMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                } else {
                    // keep landscape mode
                    mCurrentOrientationMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                }
                setRequestedOrientation(mCurrentOrientationMode);
                if(mOrientationListener != null){
                    mOrientationListener.disable();
                }
            }
        }
    };

    //
    // Component for declaration
    //

    // Toolbar
    @Nullable
    private Toolbar mToolbar;

    // Display view
    @Nullable
    private VLCVideoLayout mDisplayView;
    /**
     * Created in setMediaPlayer. onResume tries to create it again if it is still null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Shown while a Buffering event reports less than 100 percent.
     */
    private ProgressBar mProgressBar;
    /**
     * Placeholder that stays visible until a video output exists. The first Vout event hides it,
     * and any other output count shows it again.
     */
    private ImageView mVideoDefaultView;

    // Control panel layout
    @Nullable
    private ConstraintLayout mControlLayout;
    /**
     * Cloned from the portrait control panel layout and applied to mControlLayout in portrait.
     */
    @Nullable
    private ConstraintSet mPortraitConstraintSet;
    /**
     * Cloned from the landscape control panel layout and applied to mControlLayout in landscape.
     */
    @Nullable
    private ConstraintSet mLandscapeConstraintSet;

    // Control panel image view
    @Nullable
    private ImageView mStatusButton;
    @Nullable
    private ImageView mVolumeButton;
    @Nullable
    private ImageView mFullscreenButton;

    // Control panel text view
    @Nullable
    private TextView mCurrentTimeText;
    @Nullable
    private TextView mTotalTimeText;

    // Control panel SeekBar
    @Nullable
    private AppCompatSeekBar mPlaybackSeekBar;

    /**
     * initialVideoData runs first because setView uses mVideoName, mVideoVolume and mUrl. findView
     * runs before setView because setView dereferences the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        initialVideoData();
        findView();
        setView();
    }

    //===============================================Life Cycle===============================================//

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On regaining focus, for example after a dialog or the notification shade closes, the
        // controls are shown and the 3 second auto-hide is re-armed.
        if (hasFocus) {
            outUIFullscreenMode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries creation when the attempt made in onCreate left no player. A failure there shows
        // a toast and finishes the activity.
        if (mMediaPlayer == null) {
            setMediaPlayer();
        }
        if (mMediaPlayer != null && mMediaPlayer.hasMedia()) {
            // attach the surface to the VLC player and then start playback
            mLastVideoTime = -1;
            // Attaches with no display manager, with subtitles enabled and with a surface view
            // rather than a texture view.
            mMediaPlayer.attachViews(mDisplayView, null, true, false);
            mMediaPlayer.play();
            // Needed because onPause set the volume to 0. This call re-reads the stored volume.
            setMediaPlayerVolume();

            LogTool.i(TAG, "media player is play and attach view");
        }
        // Re-enables the listener that onPause disabled.
        if (mOrientationListener != null && mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        // Pausing alone is not enough. The views are detached because the surface goes away with
        // the activity, and onResume attaches them again.
        if (mMediaPlayer != null && mMediaPlayer.hasMedia()) {
            // pause the VLC player, mute it and detach the views
            mMediaPlayer.pause();
            // The player is muted while paused. onResume sets the volume back from preferences
            // through setMediaPlayerVolume.
            mMediaPlayer.setVolume(0);
            mMediaPlayer.detachViews();
            LogTool.i(TAG, "media player is pause and detach view");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the observer that setScreenOrientationListener registered, so later settings
        // changes do not reach the destroyed activity.
        getContentResolver().unregisterContentObserver(mAutoRotationContentObserver);
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        super.onDestroy();

        // The player is released before the Media and LibVLC it was built from.
        if (mMediaPlayer != null) {
            // release the VLC player
            mMediaPlayer.stop();
            mMediaPlayer.detachViews();
            mMediaPlayer.release();
            LogTool.i(TAG, "media player release");
        }

        if (mMedia != null) {
            mMedia.release();
        }

        if (mLibVLC != null) {
            // release the LibVLC
            mLibVLC.release();
            LogTool.i(TAG, "LibVLC release");
        }
    }

    /**
     * Runs when the activity handles the configuration change itself instead of being recreated.
     * It swaps the control panel constraints, re-hides the duration views if needed and rescales
     * the video for the new view size.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscapeMode();
        } else {
            changeToPortraitMode();
        }
        // Applying a ConstraintSet also applies the visibility stored from its layout. This call
        // hides the duration views again when the media has no length.
        checkAndHandleSupportDuration();
        setVideoToFitScreen();
    }

    //===============================================Initial Video Data===============================================//

    private void initialVideoData() {
        LogTool.i(TAG, "initial video data");
        // Missing extras or an empty URL finish the activity. The caller keeps running after these
        // returns, because finish only schedules the close.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            LogTool.e(TAG, "video data is not exist");
            return;
        }
        mUrl = bundle.getString("BUNDLE_URL");
        if (mUrl == null || mUrl.length() == 0) {
            finish();
            LogTool.e(TAG, "url is not exist");
            return;
        }
        mVideoName = bundle.getString("BUNDLE_FILE_NAME", getString(R.string.app_name));
        mVideoSettingPreferences = getSharedPreferences("PREF_NAME_VIDEO_SETTING", MODE_PRIVATE);
        // The default of 100 means full volume on first use. The volume button only ever stores 0
        // or 100.
        mVideoVolume = mVideoSettingPreferences.getInt("PREF_KEY_VOLUME", 100);
    }

    //===============================================Find View===============================================//

    private void findView() {
        // Each id must exist in activity_video, because later code calls methods on these fields
        // without null checks.
        mToolbar = findViewById(R.id.video_toolbar);
        mDisplayView = findViewById(R.id.video_display_view);
        mVideoDefaultView = findViewById(R.id.video_default_view);
        mProgressBar = findViewById(R.id.video_progress);

        mControlLayout = findViewById(R.id.media_control_layout);
        mStatusButton = findViewById(R.id.media_control_status);
        mVolumeButton = findViewById(R.id.media_control_volume);
        mFullscreenButton = findViewById(R.id.media_control_fullscreen);
        mPlaybackSeekBar = findViewById(R.id.media_control_seekBar);
        mCurrentTimeText = findViewById(R.id.media_control_current_time);
        mTotalTimeText = findViewById(R.id.media_control_total_time);

    }

    //===============================================Set View===============================================//

    private void setView() {
        // toolbar
        setToolbar();

        // fullscreen handler
        setFullscreenHandler();
        // Shows the bars and schedules the first auto-hide. It needs mToolbar and mControlLayout
        // found and the handler created first.
        outUIFullscreenMode();

        // MediaPlayer
        setMediaPlayer();

        // click event
        setClickEvent();

        // control panel layout
        setControlPanelConstraintSet();
        // Applies the control panel constraints for the current orientation. It must come after
        // setControlPanelConstraintSet.
        setScreenOrientation();
        setScreenOrientationListener();

        // video duration
        mCurrentTimeText.setText("--:--");
        // Placeholders until LengthChanged and TimeChanged events supply real values.
        mTotalTimeText.setText("--:--");

        // volume
        if (mVideoVolume == 0) {
            // Sets the icon from the stored volume before any player event arrives.
            mVolumeButton.setImageResource(com.velveza.aidata.phone.R.drawable.ic_media_mute);
        } else {
            mVolumeButton.setImageResource(com.velveza.aidata.phone.R.drawable.ic_media_sound);
        }
    }

    //===============================================Set Toolbar===============================================//

    private void setToolbar() {
        mToolbar.setTitle(mVideoName);
        mToolbar.setNavigationIcon(com.velveza.aidata.phone.R.drawable.ic_menu_back);

        setSupportActionBar(mToolbar); // get support
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // show back navigation
        }

        // navigation on click
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    //===============================================Set Fullscreen Handler===============================================//

    private void setFullscreenHandler() {
        if (mFullscreenModeHandler == null) {
            // new Handler() binds to the creating thread's looper, which is the main thread when
            // this is called from onCreate. Later calls reuse the same handler and runnable, so
            // removeCallbacks can cancel earlier posts.
            mFullscreenModeHandler = new Handler();
        }
        if (mFullscreenModeRunnable == null) {
            mFullscreenModeRunnable = this::intoUIFullscreenMode;
        }
    }

    //===============================================Set MediaPlayer===============================================//

    private void setMediaPlayer() {
        // Each of LibVLC, Media and MediaPlayer is created only if its field is null, so a second
        // call reuses what exists. Any exception shows a toast and finishes the activity.
        try {
            if (mLibVLC == null) {
                final ArrayList<String> args = new ArrayList<>();

                // An empty argument list leaves LibVLC at its defaults.
                mLibVLC = new LibVLC(this, args);
            }
            if (mMedia == null) {
                mMedia = new Media(mLibVLC, Uri.parse(mUrl));
                // Hardware decoding is enabled but not forced, so libVLC may fall back to software
                // decoding.
                mMedia.setHWDecoderEnabled(true, false);
                // ==============================================================================//

                // Set reasonable network caching values in the milliseconds range,
                // e.g. something like 300 for internet TV streams, to 1500
                // for something like internet radio streams with heavy jitter.

                // It is generally suggested to increase this value, for ex. 15000 (milliseconds).
                // Too large value will delay the play when switching stream.
                mMedia.addOption(":file-caching=15000");
                mMedia.addOption(":network-caching=15000");

                // ==============================================================================//

                // The 2 options below do not affect the playback quality but avoid some stuttering,
                // but must be combined with a large network caching value

                // Force audio/video to start without prebuffering,
                // which in many conditions avoids the startup stuttering,
                // but must be combined with a large network caching value,
                // such as the above :network-caching=15000
                mMedia.addOption(":clock-jitter=0");

                // Force audio/video to not attempt to resync with old timestamps
                // after a prebuffering, avoids stream jumpy at startup when combined
                // with the above :clock-jitter=0 option.
                mMedia.addOption(":clock-syncro=0");

                // ==============================================================================//

                // Tells the decoder to skip non-compensated frames when
                // decoding (Lxxx option) / not to display them (Ddxx option).
                mMedia.addOption(":skip-frames");
            }
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer(mMedia);
                // From here on, player events reach mEventListener, which drives all UI updates.
                mMediaPlayer.setEventListener(mEventListener);
                mMediaPlayer.setVolume(mVideoVolume);
                // layout setting
                mMediaPlayer.setScale(0.0f);

                // reset media progress
                mVideoProgress = 0.0f;
            }
        } catch (Exception exception) {
            LogTool.i(TAG, "can not play media");
            exception.printStackTrace();

            Toast.makeText(this, getString(R.string.error_audio_or_video_not_support), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    //===============================================Check Audio Track for Not Support===============================================//

    private void checkAudioTrack() {
        LogTool.i(TAG, "check the media codec is supported");
        if (mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
            LogTool.e(TAG, "media is not found");
            return;
        }

        IMedia media = mMediaPlayer.getMedia();
        if (media == null || media.getTrackCount() <= 0) {
            LogTool.e(TAG, "media is not found");
            return;
        }
        isAudioCodecChecking = true;
        // Only audio tracks are examined. Both the decoded codec name and the original codec name
        // are tested, and a match in either one is enough.
        for (int i = 0; i < media.getTrackCount(); i++) {
            IMedia.Track track = media.getTrack(i);
            if (track == null) {
                continue;
            }
            if (track.type == IMedia.Track.Type.Audio) {
                LogTool.i(TAG, "track " + i + " codec : " + track.codec);
                LogTool.i(TAG, "track " + i + " originalCodec : " + track.originalCodec);
                boolean isCodecContainNonSupport = containNonSupportCodec(track.codec);
                boolean isOriginalCodecContainNonSupport = containNonSupportCodec(track.originalCodec);

                if (isCodecContainNonSupport || isOriginalCodecContainNonSupport) {
                    LogTool.e(TAG, "codec : " + track.codec + " is not support");
                    // Stops playback, tells the user and closes the activity, returning without
                    // resetting isAudioCodecChecking.
                    mMediaPlayer.stop();
                    Toast.makeText(this, getString(R.string.error_audio_or_video_not_support), Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            }
        }
        isAudioCodecChecking = false;
    }

    /**
     * Null or empty names count as supported. For example, "Dolby TrueHD" normalizes to
     * "dolbytruehd", which contains "truehd" and "dolby", so it returns true.
     */
    private boolean containNonSupportCodec(String codec) {
        if (codec == null || codec.length() == 0) {
            return false;
        }
        String codecTemp = codec.toLowerCase();
        // replaceAll takes regular expressions, which is why "+", "*", "\" and "." are escaped.
        codecTemp = codecTemp.replaceAll(" ", "")
                .replaceAll("\\+", "")
                .replaceAll("-", "")
                .replaceAll("\\*", "")
                .replaceAll("/", "")
                .replaceAll("\\\\", "")
                .replaceAll("\\.", "");

        for (String nonSupportCodec : NONSUPPORT_AUDIO_CODEC) {
            if (codecTemp.contains(nonSupportCodec)) {
                return true;
            }
        }
        return false;
    }

    //===============================================Check Video Fullscreen Mode===============================================//

    private void checkVideoFullscreenMode() {
        LogTool.i(TAG, "check video fullscreen mode");
        // check whether the video orientation matches the display view orientation
        if (mDisplayView == null || mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
            LogTool.e(TAG, "display view or media player is null or hasn't media");
            return;
        }

        IMedia.VideoTrack videoTrack = mMediaPlayer.getCurrentVideoTrack();
        if (videoTrack == null) {
            LogTool.e(TAG, "videoTrack is null");
            // Gives up after 100 retries and resets the counter. isVideoFullscreenModeChecked
            // stays false, so the fullscreen button keeps doing nothing.
            if (mRetryVideoDisplayScreenModeCount >= 100) {
                // give up after too many retries
                mRetryVideoDisplayScreenModeCount = 0;
                return;
            }
            // retry later
            mRetryVideoDisplayScreenModeCount++;

            // Retries in 200 ms because the video track can be missing just after output starts.
            new Handler().postDelayed(this::checkVideoFullscreenMode, 200);
            return;
        }
        int viewWidth = mDisplayView.getWidth();
        int viewHeight = mDisplayView.getHeight();
        // A zero-sized view or video returns without retrying and leaves the checked flag false.
        if (viewWidth <= 0 || viewHeight <= 0) {
            LogTool.e(TAG, "display view width or height is 0");
            return;
        }
        int videoPortraitOrLandscape = videoTrack.orientation;
        int videoWidth = videoTrack.width;
        int videoHeight = videoTrack.height;
        if (videoWidth <= 0 || videoHeight <= 0) {
            LogTool.e(TAG, "video width or height is 0");
            return;
        }
        boolean isDisplayFullScreen = viewHeight >= viewWidth;
        // A LeftBottom or RightTop orientation means the frames are stored rotated a quarter turn,
        // so width and height swap roles. A rotated 1920x1080 track counts as portrait.
        boolean isVideoFullScreen = (videoPortraitOrLandscape == IMedia.VideoTrack.Orientation.LeftBottom  || videoPortraitOrLandscape == IMedia.VideoTrack.Orientation.RightTop)  ? (videoWidth >= videoHeight) : (videoHeight >= videoWidth);
        // Equal shapes mean the video fills the screen well. Unequal shapes mean a rotation would
        // help.
        isVideoFullscreenMode = isDisplayFullScreen == isVideoFullScreen;

        setFullscreenModeIcon();
        isVideoFullscreenModeChecked = true;
    }

    /**
     * The icon offers the opposite action. It shows "out" when the shapes match and "into" when
     * they do not.
     */
    private void setFullscreenModeIcon() {
        if (isVideoFullscreenMode) {
            LogTool.i(TAG, "video is fullscreen mode");
            mFullscreenButton.setImageResource(com.velveza.aidata.phone.R.drawable.ic_media_out_fullscreen);
        } else {
            LogTool.i(TAG, "video is not fullscreen mode");
            mFullscreenButton.setImageResource(com.velveza.aidata.phone.R.drawable.ic_media_into_fullscreen);
        }
    }

    /**
     * Computes an explicit scale so the whole video fits inside the display view, keeping the
     * pixel aspect ratio.
     */
    private void setVideoToFitScreen() {
        LogTool.i(TAG, "set video to fit screen");
        // scale the video to fit the display view
        if (mDisplayView == null || mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
            LogTool.e(TAG, "display view or media player is null or hasn't media");
            return;
        }

        IMedia.VideoTrack videoTrack = mMediaPlayer.getCurrentVideoTrack();
        if (videoTrack == null) {
            LogTool.e(TAG, "videoTrack is null");
            return;
        }
        int viewWidth = mDisplayView.getWidth();
        int viewHeight = mDisplayView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            LogTool.e(TAG, "display view width or height is 0");
            return;
        }
        int videoWidth = videoTrack.width;
        int videoHeight = videoTrack.height;
        if (videoWidth <= 0 || videoHeight <= 0) {
            LogTool.e(TAG, "video width or height is 0");
            return;
        }
        int sarNum = videoTrack.sarNum;
        int sarDen = videoTrack.sarDen;
        // When the pixel aspect is not square, only the width is multiplied by sarNum/sarDen,
        // giving the displayed proportions. For example, 720x576 with a ratio of 16/15 becomes
        // 768x576.
        if (sarNum != sarDen) {
            // Integer arithmetic multiplies before dividing to keep precision, so 720 * 16 / 15
            // gives exactly 768.
            videoWidth = videoWidth * sarNum / sarDen;
        }

        // Taking the smaller factor keeps the whole frame visible. For example, a 1080x1920 view
        // and a 1920x1080 video give min(0.5625, 1.78) = 0.5625, a 1080x607 picture with bars
        // above and below.
        float videoScale = Math.min(((float) viewWidth / videoWidth), ((float) viewHeight / videoHeight));

        LogTool.i(TAG, "video display view width = " + viewWidth + " height = " + viewHeight);
        LogTool.i(TAG, "video width = " + videoWidth + " height = " + videoHeight);
        LogTool.i(TAG, "video aspect ratio = " + sarNum + "/" + sarDen);

        mMediaPlayer.setScale(videoScale);
        // A null ratio clears any forced aspect ratio, so the source proportions and the scale
        // above apply.
        mMediaPlayer.setAspectRatio(null);

        LogTool.i(TAG, "video scale : " + videoScale);
    }

    //===============================================Set Playback SeekBar===============================================//

    private void setPlaybackSeekBar() {
        LogTool.i(TAG, "set playback SeekBar");
        if (mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
            LogTool.e(TAG, "media player is null or hasn't media");
            return;
        }
        int max = (int) (mMediaPlayer.getLength() / 1000);
        mPlaybackSeekBar.setMax(max);
        LogTool.i(TAG, "playback SeekBar max : " + max);
        mPlaybackSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogTool.i(TAG, "playback SeekBar progress changed");
                if (mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
                    LogTool.e(TAG, "media player is null or hasn't media");
                    return;
                }
                // updateCurrentTime calls setProgress on each time update, which fires this
                // callback with fromUser false. Skipping those calls keeps normal playback from
                // seeking to itself.
                if (!fromUser) {
                    LogTool.e(TAG, "changed not from User");
                    return;
                }
                // check is seekable
                if (!mMediaPlayer.isSeekable()) {
                    LogTool.e(TAG, "media can not support seek");
                    return;
                }

                // update MediaView
                // progress is from 0 to 1
                float progressPercent = (float) ((double) progress / (mMediaPlayer.getLength() / 1000));
                mMediaPlayer.setPosition(progressPercent);
                // Shows the target time before the player reports it. With the example above, 0.48
                // * 125,400 gives 60,192 ms.
                updateCurrentTime(progressPercent);
                LogTool.i(TAG, "update progress percent : " + progressPercent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogTool.i(TAG, "start tracking touch playback SeekBar");
                // Cancels the pending auto-hide while the user drags. onStopTrackingTouch
                // schedules a new one.
                if (mFullscreenModeHandler == null || mFullscreenModeRunnable == null) {
                    setFullscreenHandler();
                }
                mFullscreenModeHandler.removeCallbacks(mFullscreenModeRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogTool.i(TAG, "stop tracking touch playback SeekBar");
                postDelayUIFullScreenMode();
            }
        });
    }

    //===============================================Update Current Time===============================================//

    private void updateCurrentTime() {
        LogTool.i(TAG, "update current time");
        if (mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
            LogTool.e(TAG, "media player is null or hasn't media");
            return;
        }
        long currentVideoTime = mMediaPlayer.getTime();
        if (mLastVideoTime == currentVideoTime) {
            // player time not updated yet, estimate it by the elapsed system time
            long videoTimePassed = System.currentTimeMillis() - mLastUpdateSystemTime;

            mLastUpdateVideoTime += videoTimePassed;
        } else {
            mLastVideoTime = currentVideoTime;
            mLastUpdateVideoTime = currentVideoTime;
        }

        mLastUpdateSystemTime = System.currentTimeMillis();
        updateCurrentTime(mLastUpdateVideoTime);
    }

    /**
     * Converts a 0..1 fraction to milliseconds of the media length, clamping negatives to 0. It
     * also resets the estimate base, so the next repeated player time counts on from the shown
     * value.
     */
    private void updateCurrentTime(float progress) {
        LogTool.i(TAG, "update current time progress : " + progress);
        if (mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
            LogTool.e(TAG, "media player is null or hasn't media");
            return;
        }
        if (progress < 0) {
            progress = 0;
        }
        long time = (long) (mMediaPlayer.getLength() * progress);
        mLastUpdateVideoTime = time;
        mLastUpdateSystemTime = System.currentTimeMillis();
        updateCurrentTime(time);
    }

    /**
     * The long overload is also chosen for the int literal in the Opening event. It shows the time
     * without touching the estimate fields. The seek bar gets whole seconds, matching the maximum
     * set in setPlaybackSeekBar.
     */
    private void updateCurrentTime(long time) {
        if (time < 0) {
            time = 0;
        }
        mPlaybackSeekBar.setProgress((int) (time / 1000));

        String timeString = FileUtils.formatDuration(time);
        mCurrentTimeText.setText(timeString);

        LogTool.i(TAG, "update current time : " + timeString + " (" + time + ")");
    }

    //===============================================Set Video Duration===============================================//

    private void setVideoDuration() {
        LogTool.i(TAG, "set video duration");
        if (mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
            LogTool.e(TAG, "media player is null or hasn't media");
            return;
        }
        checkAndHandleSupportDuration();
        setTotalTime();
        setPlaybackSeekBar();
    }

    private void checkAndHandleSupportDuration() {
        LogTool.i(TAG, "check support duration");
        if (mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
            LogTool.e(TAG, "media player is null or hasn't media");
            return;
        }
        // A length of 0 or less means no known duration, and the time views are hidden for it.
        boolean isSupport = mMediaPlayer.getLength() > 0;
        handleVideoDuration(isSupport);
    }

    private void handleVideoDuration(boolean isSupport) {
        LogTool.i(TAG, "is support video duration : " + isSupport);
        // hide the duration views when the media has no length
        mCurrentTimeText.setVisibility(isSupport? View.VISIBLE : View.GONE);
        mPlaybackSeekBar.setVisibility(isSupport? View.VISIBLE : View.GONE);
        mTotalTimeText.setVisibility(isSupport? View.VISIBLE : View.GONE);
    }

    /**
     * A non-positive length leaves the label unchanged, which is "--:--" unless an earlier length
     * was shown.
     */
    private void setTotalTime() {
        LogTool.i(TAG, "set total time");
        if (mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
            LogTool.e(TAG, "media player is null or hasn't media");
            return;
        }
        long time = mMediaPlayer.getLength();

        // check time should not be negative
        if (time <= 0) {
            LogTool.e(TAG, "set time failed, time cannot be negative");
            return;
        }
        String timeString = FileUtils.formatDuration(time);
        mTotalTimeText.setText(timeString);

        LogTool.i(TAG, "set video duration : " + timeString + " (" + time + ")");
    }

    //===============================================Set MediaPlayer Volume===============================================//

    private void setMediaPlayerVolume() {
        LogTool.i(TAG, "set media player volume");
        if(mMediaPlayer == null || !mMediaPlayer.hasMedia()){
            LogTool.e(TAG, "media player is null or hasn't media");
            return;
        }
        if(mVideoSettingPreferences != null){
            mVideoVolume = mVideoSettingPreferences.getInt("PREF_KEY_VOLUME", 100);
        }

        mMediaPlayer.setVolume(mVideoVolume);

        if(mVideoVolume > 0) {
            mVolumeButton.setImageResource(com.velveza.aidata.phone.R.drawable.ic_media_sound);
        } else {
            mVolumeButton.setImageResource(com.velveza.aidata.phone.R.drawable.ic_media_mute);
        }
    }

    //===============================================Set Click Event===============================================//

    private void setClickEvent() {
        // display view listener
        mDisplayView.setOnClickListener(view -> {
            if (isUIFullscreenMode) {
                outUIFullscreenMode();
            } else {
                intoUIFullscreenMode();
            }
        });

        // access status button
        mStatusButton.setOnClickListener(view -> {
            LogTool.i(TAG, "click status button");
            if (mMediaPlayer == null || !mMediaPlayer.hasMedia()) {
                LogTool.e(TAG, "media player is null or hasn't media");
                return;
            }

            // The icon is not changed here. The Playing and Paused events set it once the player
            // changes state.
            if (mMediaPlayer.isPlaying()) {
                // change to pause
                mMediaPlayer.pause();
            } else {
                // change to play
                mMediaPlayer.play();
            }

            // Any control tap restarts the 3 second auto-hide countdown.
            postDelayUIFullScreenMode();
        });

        // access volume button
        mVolumeButton.setOnClickListener(view -> {
            LogTool.i(TAG, "click volume button");
            if(mMediaPlayer == null){
                LogTool.e(TAG, "media player is null");
                return;
            }
            int volumeTemp;
            // The toggle follows the player's current volume, not mVideoVolume. mVideoVolume
            // catches up from the preference on the next setMediaPlayerVolume.
            if(mMediaPlayer.getVolume() == 0){
                // volume is 0, change to sound (100)
                volumeTemp = 100;
                mVolumeButton.setImageResource(com.velveza.aidata.phone.R.drawable.ic_media_sound);
            } else {
                // volume is not 0, change to mute (0)
                volumeTemp = 0;
                mVolumeButton.setImageResource(com.velveza.aidata.phone.R.drawable.ic_media_mute);
            }

            // apply and save the volume setting
            mMediaPlayer.setVolume(volumeTemp);
            if(mVideoSettingPreferences!= null){
                // The value is saved asynchronously with apply, and later reads of the same
                // preferences see it right away.
                mVideoSettingPreferences.edit().putInt("PREF_KEY_VOLUME", volumeTemp).apply();
            }

            LogTool.i(TAG, "change volume to : " + volumeTemp);

            postDelayUIFullScreenMode();
        });

        // access fullscreen button
        mFullscreenButton.setOnClickListener(view -> {
            LogTool.i(TAG, "click fullscreen button");
            changeVideoFullScreenMode();
        });

        // control panel layout on click
        mControlLayout.setOnClickListener(view -> postDelayUIFullScreenMode());
    }

    //===============================================Set Control Panel Layout===============================================//

    private void setControlPanelConstraintSet() {
        // get layout ConstraintSet
        if(mPortraitConstraintSet == null){
            mPortraitConstraintSet = new ConstraintSet();
            mPortraitConstraintSet.clone(VideoActivity.this, R.layout.layout_portrait_media_control_panel);
        }
        if(mLandscapeConstraintSet == null){
            mLandscapeConstraintSet = new ConstraintSet();
            mLandscapeConstraintSet.clone(VideoActivity.this, R.layout.layout_landscape_media_control_panel);
        }
    }

    /**
     * Applies the constraints for the orientation the activity starts in. onConfigurationChanged
     * handles later changes.
     */
    private void setScreenOrientation() {
        final int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscapeMode();
        } else {
            changeToPortraitMode();
        }
    }

    private void changeToLandscapeMode(){
        LogTool.i(TAG, "change to landscape mode");
        if(mControlLayout == null){
            LogTool.e(TAG, "control panel layout is null");
            return;
        }

        if(mLandscapeConstraintSet == null){
            setControlPanelConstraintSet();
        }
        // Animates the control panel from its current constraints to the new set.
        TransitionManager.beginDelayedTransition(mControlLayout);
        mLandscapeConstraintSet.applyTo(mControlLayout);

    }

    private void changeToPortraitMode(){
        LogTool.i(TAG, "change to portrait mode");
        if(mControlLayout == null){
            LogTool.e(TAG, "control panel layout is null");
            return;
        }

        if(mPortraitConstraintSet == null){
            setControlPanelConstraintSet();
        }
        TransitionManager.beginDelayedTransition(mControlLayout);
        mPortraitConstraintSet.applyTo(mControlLayout);

    }

    //===============================================Set Orientation Listener===============================================//

    private void setScreenOrientationListener() {
        // listen the screen orientation
        mOrientationListener = new OrientationEventListener(this) {
            // Because the comparison is strict, portrait covers 0-19, 161-199 and 341-359 degrees,
            // and landscape covers 71-109 and 251-289.
            private static final int THRESHOLD = 20;

            @Override
            public void onOrientationChanged(int currentDegree) {
                if (currentDegree == ORIENTATION_UNKNOWN || mCurrentOrientationMode == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                    // degree unknown or mCurrentOrientationMode is SENSOR, return
                    return;
                }

                boolean isPortrait = isPortraitOrientation(currentDegree);
                boolean isLandscape = isLandscapeOrientation(currentDegree);
                boolean isFixedToLandscape = isLandscape && mCurrentOrientationMode == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                boolean isFixedToPortrait = isPortrait && mCurrentOrientationMode == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

                // device has turned to the fixed orientation
                if (isFixedToLandscape || isFixedToPortrait) {
                    if(!VelvezaTool.isSystemAutoRotationEnable(getApplicationContext())){
                        // auto-rotate setting is not enable, return
                        return;
                    }
                    LogTool.i(TAG, "screen orientation mode change to sensor mode");

                    // Sensor events arriving before this runs can post it more than once, and
                    // every copy sets the same value. Once the mode is SENSOR, the early return
                    // above stops further posts.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        mCurrentOrientationMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                        setRequestedOrientation(mCurrentOrientationMode);
                    }, 200);
                }
            }

            private boolean isPortraitOrientation(int degree) {
                return checkRotateDegree(degree, 0) || checkRotateDegree(degree, 180) || checkRotateDegree(degree, 360);
            }

            private boolean isLandscapeOrientation(int degree) {
                return checkRotateDegree(degree, 90) || checkRotateDegree(degree, 270);
            }

            private boolean checkRotateDegree(int currentDegree, int targetDegree) {
                return Math.abs(currentDegree - targetDegree) < THRESHOLD;
            }
        };

        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        }

        // Listens for the system auto-rotate switch. onDestroy unregisters it.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, mAutoRotationContentObserver);
    }

    //===============================================Screen UI Fullscreen Mode===============================================//

    private void intoUIFullscreenMode() {
        LogTool.i(TAG, "into UI fullscreen mode");
        isUIFullscreenMode = true;

        mToolbar.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mToolbar.setVisibility(View.GONE);
            }
        });

        mControlLayout.animate().alpha(0.0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mControlLayout.setVisibility(View.GONE);
            }
        });

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bars
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bars
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * setListener(null) detaches a fade-out's end listener that may still be pending. Without
     * that, a hide animation still running could set the views to GONE after they were shown. The
     * layout flags are kept, so content stays laid out behind the bars and the video does not jump
     * when they appear.
     */
    private void outUIFullscreenMode() {
        LogTool.i(TAG, "out UI fullscreen mode");
        isUIFullscreenMode = false;

        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.animate().alpha(1.0f).setDuration(200).setListener(null);
        mControlLayout.setVisibility(View.VISIBLE);
        mControlLayout.animate().alpha(1.0f).setDuration(200).setListener(null);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        // The controls hide again after 3 seconds unless another interaction re-arms the timer.
        postDelayUIFullScreenMode();
    }

    private void postDelayUIFullScreenMode() {
        LogTool.i(TAG, "post delay into UI fullscreen mode");
        if (mFullscreenModeHandler == null || mFullscreenModeRunnable == null) {
            setFullscreenHandler();
        }
        // Removing the runnable before posting keeps at most one pending hide, 3000 ms after the
        // latest call.
        mFullscreenModeHandler.removeCallbacks(mFullscreenModeRunnable);
        mFullscreenModeHandler.postDelayed(mFullscreenModeRunnable, 3000);
    }

    //===============================================Change Video Fullscreen Mode===============================================//

    private void setProgressVisible(boolean visible) {
        LogTool.i(TAG, "set progress visible : " + visible);
        if (mProgressBar == null) {
            LogTool.e(TAG, "progress is null");
            return;
        }

        if (visible && mProgressBar.getVisibility() != View.VISIBLE) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (!visible && mProgressBar.getVisibility() != View.GONE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Locks the screen to the other orientation family, flips the match flag, updates the icon and
     * hides the controls. Before checkVideoFullscreenMode has run for the current output, the
     * button press is ignored.
     */
    private void changeVideoFullScreenMode() {
        if(!isVideoFullscreenModeChecked){
            // video mode is not confirmed
            return;
        }

        boolean isPortraitMode = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (isPortraitMode) {
            LogTool.i(TAG, "screen orientation mode change to landscape mode");
            mCurrentOrientationMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else {
            LogTool.i(TAG, "screen orientation mode change to portrait mode");
            mCurrentOrientationMode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        setRequestedOrientation(mCurrentOrientationMode);

        // change the checking information
        isVideoFullscreenMode = !isVideoFullscreenMode;
        setFullscreenModeIcon();
        intoUIFullscreenMode();
    }

    //===============================================Event Listener===============================================//

    private final MediaPlayer.EventListener mEventListener = new MediaPlayer.EventListener() {
        @Override
        public void onEvent(final MediaPlayer.Event event) {
            // Events that arrive while the player field is null are ignored.
            if (mMediaPlayer == null) {
                return;
            }
            if (event.type == MediaPlayer.Event.Opening) {
                LogTool.i(TAG, "Media Opening");
                // The int literal 0 resolves to the long overload, so the label shows zero at the
                // start of each opening, including the EndReached restart.
                updateCurrentTime(0);
            } else if (event.type == MediaPlayer.Event.Playing) {
                LogTool.i(TAG, "Media Playing");
                mStatusButton.setImageResource(R.drawable.ic_media_pause);
            } else if (event.type == MediaPlayer.Event.Paused) {
                LogTool.i(TAG, "Media Paused");
                mStatusButton.setImageResource(R.drawable.ic_media_play);
            } else if (event.type == MediaPlayer.Event.PositionChanged) {
                LogTool.i(TAG, "Media Progress Changed");

                // check the audio codec is supported
                mVideoProgress = mMediaPlayer.getPosition();
                if(!isAudioCodecChecking) {
                    checkAudioTrack();
                }
            } else if (event.type == MediaPlayer.Event.TimeChanged) {
                LogTool.i(TAG, "Media Time Changed");
                updateCurrentTime();
            } else if (event.type == MediaPlayer.Event.Buffering) {
                LogTool.i(TAG, "Media Buffering");
                // getBuffering reports a percentage, and the spinner stays up until it reaches
                // 100.
                boolean isFinishBuffering = event.getBuffering() >= 100.0f;
                setProgressVisible(!isFinishBuffering);
            } else if (event.type == MediaPlayer.Event.LengthChanged) {
                LogTool.i(TAG, "Media Length Changed");
                setVideoDuration();
            } else if (event.type == MediaPlayer.Event.Vout) {
                // A count of 1 means the video output has just appeared, either at first play or
                // after onResume reattached the views.
                if (event.getVoutCount() == 1) {
                    LogTool.i(TAG, "video Start Output");
                    // Resets the retry count and the checked flag, so the button waits for a fresh
                    // shape check of this output.
                    mRetryVideoDisplayScreenModeCount = 0;
                    isVideoFullscreenModeChecked = false;
                    mVideoDefaultView.setVisibility(View.GONE);
                    // Restores the saved fraction. It is 0 on a first play and the pre-pause
                    // position after a resume.
                    mMediaPlayer.setPosition(mVideoProgress);
                    setMediaPlayerVolume();
                    updateCurrentTime();



                    // check whether the video orientation matches the display view orientation
                    checkVideoFullscreenMode();

                    // fit video to screen
                    setVideoToFitScreen();
                } else {
                    mVideoDefaultView.setVisibility(View.VISIBLE);
                }
            } else if (event.type == MediaPlayer.Event.EndReached) {
                LogTool.i(TAG, "Media Finish");
                // Shows the full length as the current time before playback restarts.
                updateCurrentTime(mMediaPlayer.getLength());

                // set video progress to start for replay from beginning
                mVideoProgress = 0.0f;

                // set same media and autoplay
                mMediaPlayer.setMedia(mMedia);
                mMediaPlayer.play();
            } else if (event.type == MediaPlayer.Event.EncounteredError) {
                LogTool.e(TAG, "Media Encountered Error");

                // Any playback error stops the player, shows a message and closes the activity.
                mMediaPlayer.stop();
                String message = getString(R.string.error_playing_video);
                Toast.makeText(VideoActivity.this, message, Toast.LENGTH_LONG).show();
                VideoActivity.this.finish();
            }
        }
    };

}
