/*
 * Static helpers that call newer Android APIs for edge effects, encoder profiles, job stop reasons
 * and notification actions. Several of them catch any Throwable and then fall back to an older
 * call or a neutral value. No method shares state with another, so they can be called in any
 * order. fromEncoderProfiles copies the platform's EncoderProfiles into the program's own holder
 * types.
 */
package unnamed;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.widget.EdgeEffect;

import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.ArrayList;
import java.util.List;

public abstract class CompatApi {
    /**
     * Tries the constructor that takes an attribute set, passing null for it; if that throws
     * anything, the one-argument constructor is used instead.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    /**
     * Copies every audio and video profile field by field, keeping each list's order, then builds
     * the holder from both lists plus the default duration and the recommended file format.
     */
    public static EncoderProfilesHolder fromEncoderProfiles(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();
        ArrayList<AudioProfileInfo> audioProfileInfoList = new ArrayList<AudioProfileInfo>();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            int codec = audioProfile.getCodec();
            String mediaType = audioProfile.getMediaType();
            int bitrate = audioProfile.getBitrate();
            int sampleRate = audioProfile.getSampleRate();
            int channels = audioProfile.getChannels();
            int profile = audioProfile.getProfile();
            audioProfileInfoList.add(new AudioProfileInfo(codec, mediaType, bitrate, sampleRate, channels, profile));
        }
        ArrayList<VideoProfileInfo> videoProfileInfoList = new ArrayList<VideoProfileInfo>();
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            int codec = videoProfile.getCodec();
            String mediaType = videoProfile.getMediaType();
            int bitrate = videoProfile.getBitrate();
            int frameRate = videoProfile.getFrameRate();
            int width = videoProfile.getWidth();
            int height = videoProfile.getHeight();
            int profile = videoProfile.getProfile();
            // The last three constructor arguments are always the constants 8, 0 and 0, not values
            // read from the platform profile.
            videoProfileInfoList.add(new VideoProfileInfo(codec, mediaType, bitrate, frameRate, width, height, profile, 8, 0, 0));
        }
        return EncoderProfilesHolder.create(defaultDurationSeconds, recommendedFileFormat, audioProfileInfoList, videoProfileInfoList);
    }

    /**
     * Note the argument order: the camera id string goes first to CamcorderProfile.getAll and the
     * int quality second, the reverse of this method's parameters.
     */
    public static EncoderProfiles getCamcorderProfiles(int n, String string2) {
        return CamcorderProfile.getAll(string2, n);
    }

    /**
     * Any throwable from getDistance yields 0.0, so callers get a plain number either way.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    /**
     * Stop reasons 0 through 15 pass through unchanged: for example 7 returns 7, while 16 or -1
     * returns -512.
     */
    public static int getStopReason(JobParameters jobParameters) {
        int n = jobParameters.getStopReason();
        String tag = SystemJobService.Z;
        // Reasons outside the known range are reported as -512.
        switch (n) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
            case 8: 
            case 9: 
            case 10: 
            case 11: 
            case 12: 
            case 13: 
            case 14: 
            case 15: 
                break;
            default:
                n = -512;
                break;
        }
        return n;
    }

    /**
     * Uses onPullDistance when it works; on any throwable it falls back to onPull with the same
     * delta and displacement and reports 0 as the consumed distance.
     */
    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable unused) {
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }

    /**
     * Lets the action run without the device being unlocked.
     */
    public static void setAuthenticationNotRequired(Notification.Action.Builder action2) {
        action2.setAuthenticationRequired(false);
    }
}
