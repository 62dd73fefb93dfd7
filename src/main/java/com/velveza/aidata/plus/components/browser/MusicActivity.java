/*
 * Sets up a MediaPlayer for one audio source and drives its play button, seek bar and time labels
 * from the player's callbacks and the activity lifecycle. onCreate builds the player, then sets
 * its data source on a background thread and posts the outcome back to the main thread. onPrepared
 * fills in the duration and either starts playing at once or, while the screen is not resumed,
 * leaves startWhenResumed set so that onResume starts it. onPause pauses playback, and onDestroy
 * stops the executor, clears posted callbacks and releases the player.
 */
package com.velveza.aidata.plus.components.browser;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityMusicBinding;
import unnamed.FileUtils;
import unnamed.MultiActionFunction;
import unnamed.MultiTaskRunnable;

/**
 * Plays one audio file: a phone file given by "FILE_PATH" (the local audio pages) or a NAS file by
 * "URL" (the share-folder audio page), titled "FILE_NAME". The source is opened off the main thread;
 * MultiActionFunction 16 then prepares the player or reports the failure, and MultiTaskRunnable 21
 * moves the seek bar and time while it plays.
 */
public class MusicActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public ActivityMusicBinding binding;
    public MediaPlayer mediaPlayer;
    public Handler progressHandler;
    public MultiTaskRunnable progressRunnable;
    /**
     * One background thread, so a slow setDataSource never blocks the main thread; onDestroy calls
     * shutdownNow on it.
     */
    private final ExecutorService sourceExecutor = Executors.newSingleThreadExecutor();
    /**
     * True between onResume and onPause; onPrepared reads it to choose between starting now and
     * deferring the start.
     */
    private boolean resumed;
    /**
     * Set when preparation ends while the screen is paused; onResume clears it and starts playback
     * once.
     */
    private boolean startWhenResumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMusicBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        Bundle extras = getIntent().getExtras();
        String url = extras != null ? extras.getString("URL") : null;
        String filePath = extras != null ? extras.getString("FILE_PATH") : null;
        // Either extra alone is enough; with neither there is nothing to play, so the screen
        // closes before any view or player is set up.
        if ((url == null || url.isEmpty()) && (filePath == null || filePath.isEmpty())) {
            finish();
            return;
        }
        // extras cannot be null here, because a non-empty URL or FILE_PATH was read from it;
        // without FILE_NAME the app name becomes the title.
        binding.toolbar.setTitle(extras.getString("FILE_NAME", getString(R.string.app_name)));
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu_back_white);
        binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        // A single main-looper handler carries both the progress ticker and the posted source
        // result, so clearing it in onDestroy drops both.
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable = new MultiTaskRunnable(21, this);
        binding.timeLabel.setText("--:--");
        binding.totalTime.setText("--:--");
        binding.playButton.setOnClickListener(v -> togglePlay());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips programmatic changes such as onCompletion's setProgress; progress
                // is in the player's milliseconds because onPrepared sets the bar's max to
                // getDuration().
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                    binding.timeLabel.setText(FileUtils.formatDuration(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        mediaPlayer = player;

        binding.progress.setVisibility(View.VISIBLE);
        // A NAS file streams from its download link, which may take a while to answer.
        Uri source = filePath != null && !filePath.isEmpty() ? Uri.fromFile(new File(filePath)) : Uri.parse(url);
        MultiActionFunction onSource = new MultiActionFunction(16, this);
        // setDataSource may block on a network URI, so it runs on the executor; any exception
        // becomes opened = false instead of ending the task.
        sourceExecutor.execute(() -> {
            boolean opened;
            try {
                player.setDataSource(getApplicationContext(), source);
                opened = true;
            } catch (Exception e) {
                e.printStackTrace();
                opened = false;
            }
            // Copied to a final local so the posted lambda can capture it.
            boolean result = opened;
            progressHandler.post(() -> {
                // The screen may have been destroyed while the source was opening; the player is
                // released by then, so the result is dropped.
                if (!isDestroyed()) {
                    onSource.invoke(result);
                }
            });
        });
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // getDuration is in milliseconds; for example 185000 gives a seek bar range of 0 to
        // 185000, and the total label is formatted from that value.
        int duration = mp.getDuration();
        binding.seekBar.setMax(duration);
        binding.totalTime.setText(FileUtils.formatDuration(duration));
        binding.timeLabel.setText(FileUtils.formatDuration(0));
        if (resumed) {
            play();
        } else {
            startWhenResumed = true;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        binding.playButton.setImageResource(R.drawable.ic_media_play);
        // Snapping to max shows the end of the track regardless of the last progress update.
        binding.seekBar.setProgress(binding.seekBar.getMax());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        Toast.makeText(this, getString(R.string.error_audio_or_video_not_support), Toast.LENGTH_LONG).show();
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // mediaPlayer is null only after onDestroy.
        if (startWhenResumed && mediaPlayer != null) {
            startWhenResumed = false;
            play();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Pausing keeps the position; onResume only restarts a start deferred by onPrepared, so
        // playback paused here resumes only through the play button.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        sourceExecutor.shutdownNow();
        if (progressHandler != null) {
            // Drops a pending ticker run so it cannot touch the player released below.
            progressHandler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public final void togglePlay() {
        // While the spinner is visible the source is not prepared yet, and starting an unprepared
        // MediaPlayer would put it in an error state.
        if (mediaPlayer == null || binding.progress.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    private void play() {
        mediaPlayer.start();
        binding.playButton.setImageResource(R.drawable.ic_media_pause);
        // Removing first keeps a single ticker chain when play runs while a tick is already
        // queued.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);
    }

    private void pause() {
        mediaPlayer.pause();
        binding.playButton.setImageResource(R.drawable.ic_media_play);
        progressHandler.removeCallbacks(progressRunnable);
    }
}
