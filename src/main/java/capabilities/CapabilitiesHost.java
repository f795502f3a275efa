/*
 * Supplies audio attributes and an output device, and receives new Capabilities values.
 */
package capabilities;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;

public interface CapabilitiesHost {
    AudioAttributes getAttributes();

    AudioDeviceInfo getDevice();

    void onCapabilitiesChanged(Capabilities capabilities);
}
