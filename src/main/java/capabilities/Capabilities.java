/*
 * Describes supported audio encodings and a maximum channel count, read from an audio plug
 * broadcast Intent.
 */
package capabilities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;

public final class Capabilities {
    public final int[] encodings;
    public final int maxChannelCount;

    public Capabilities(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }

    public static Capabilities fromIntent(Context context, Intent intent, AudioAttributes attributes, AudioDeviceInfo device) {
        // Plug state 1 means plugged; only then are the extras read, with the channel count
        // defaulting to 8 and the encodings null if absent.
        if (intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            return new Capabilities(intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS), intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
        }
        // Any other state, including a missing extra read as 0, falls back to 16-bit PCM alone
        // with 8 channels.
        return new Capabilities(new int[] {AudioFormat.ENCODING_PCM_16BIT}, 8);
    }
}
