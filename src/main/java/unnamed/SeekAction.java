/*
 * Zero-argument function that, when invoked, seeks the owner's current media player to positionMs
 * and returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SeekAction extends Lambda implements Function0 {

    public final MediaController owner;

    public final long positionMs;

    public SeekAction(MediaController owner, long positionMs) {
        super(0);
        this.owner = owner;
        this.positionMs = positionMs;
    }

    @Override
    public final Object invoke() {
        // The player is looked up when the function is invoked, not when it is constructed, so the
        // seek goes to whichever player the holder has at that moment.
        AudioPlayerManager player = owner.playerHolder.get();

        PlaybackEngine mediaPlayer = player.getMediaPlayer();
        Intrinsics.checkNotNull(mediaPlayer);
        mediaPlayer.seekTo(positionMs);

        return UnitValue.INSTANCE;
    }
}
