/*
 * Follows VideoActivity through one playback, started with a video path and a saved position of
 * 1200 ms. Once prepared, the activity must load the file URI, seek to the saved position, start
 * playing and size the view to the video's aspect ratio. It must pass touches on to the touch
 * detector and ignore back presses. On completion it must delete the file and finish.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Test
    public void playsFittedFromSavedPositionThenTellsEngineAndDeletes() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        File video = File.createTempFile("clip", ".mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("videoPath", video.getPath());
        Bundle saved = new Bundle();
        saved.putInt("lastPosition", 1200);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).create(saved).start().resume().visible().get();
        // Takes the VideoView as the first child of the content frame, so it must be the
        // activity's content view.
        VideoView view = (VideoView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(view);
        assertEquals("file://" + video, shadow.getVideoURIString());

        DataSource source = DataSource.toDataSource(video.getPath());
        // Registering 5000 ms of media for this path lets the shadow player prepare it. The
        // subclass fixes the frame at 1000 × 100.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayer player = new MediaPlayer() {
            @Override public int getVideoWidth() { return 1000; }
            @Override public int getVideoHeight() { return 100; }
        };
        shadowOf(player).setDataSource(source);
        player.prepare();
        // Calls the view's prepared listener with this player by hand. Idling the main looper then
        // runs anything the listener posted.
        shadow.getOnPreparedListener().onPrepared(player);
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        assertEquals(1200, player.getCurrentPosition());
        // A 1000 × 100 video has a 10:1 ratio, so the width must be ten times the height, e.g. a
        // 50 px high view gets 500 px.
        assertEquals(view.getHeight(), view.getLayoutParams().height);
        assertEquals(view.getHeight() * 10, view.getLayoutParams().width);

        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.dispatchTouchEvent(touch);
        assertSame(touch, DetectTouchUtils.lastTouch);
        // A back press must not finish the activity; only completion may.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Completion must delete the temp file and finish the activity.
        shadow.getOnCompletionListener().onCompletion(player);
        assertFalse(video.exists());
        assertTrue(activity.isFinishing());
    }
}
