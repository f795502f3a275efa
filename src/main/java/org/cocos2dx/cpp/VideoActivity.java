/*
 * Plays a local video file full screen and cannot be left with the back key. The path comes from
 * the "videoPath" intent extra. The last position saved in onPause and onSaveInstanceState feeds
 * onCreate, and the prepared listener seeks there before playback starts. When the video ends,
 * native code is notified, the file is deleted and the activity finishes.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.io.File;

public class VideoActivity extends Activity {

    private VideoView videoView;
    private String path;
    private int lastPosition = 0; // 保存视频的最后播放位置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        videoView = new VideoView(this);
        setContentView(videoView);
        // A missing extra leaves path null, and new File(null) below throws NullPointerException.
        path = getIntent().getStringExtra("videoPath");

        // 从保存的实例状态中获取最后播放位置
        if (savedInstanceState != null) {
            lastPosition = savedInstanceState.getInt("lastPosition", 0);
        }

        Uri uri = Uri.fromFile(new File(path));
        videoView.setVideoURI(uri);

        // 设置准备就绪监听器
        videoView.setOnPreparedListener(mp -> {
            adjustVideoLayout(mp);

            // 如果最后播放位置大于0，则跳转到最后播放位置并开始播放
            if (lastPosition > 0) {
                // Playback is deferred until the seek finishes, so it begins at the restored
                // position instead of at 0.
                mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        resumeVideo(mp);
                    }
                });
                mp.seekTo(lastPosition);
            } else {
                mp.start();
            }
        });

        // 设置播放完成监听器
        videoView.setOnCompletionListener(mp -> {
            // Native code is notified first, then the file is removed and the activity closed, so
            // a replay needs a new file.
            onVideoComplete();
            new File(path).delete();
            finish();
        });
    }

    private static void resumeVideo(MediaPlayer mp) {
        int position = mp.getCurrentPosition();
        // 在这里可以根据需要进行位置微调或其他处理
        mp.start();
        // 重设onSeekCompleteListener，防止重复调用
        mp.setOnSeekCompleteListener(null);
    }

    private void adjustVideoLayout(MediaPlayer mp) {
        // 获取视频的原始比例
        float videoRatio = (float) mp.getVideoWidth() / mp.getVideoHeight();
        // 获取VideoView的尺寸
        float viewRatio = (float) videoView.getWidth() / videoView.getHeight();

        // 调整VideoView的大小以保持视频比例
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // Fills the view's shorter axis and scales the other. For example, a 1920x1080 video
        // (ratio about 1.78) in a 1080x1920 view (ratio 0.5625) gets height 1920 and width about
        // 3413.
        if (videoRatio > viewRatio) {
            // 视频比VideoView宽，按高度铺满并调整宽度
            lp.width = (int) (videoView.getHeight() * videoRatio);
            lp.height = videoView.getHeight();
        } else {
            // 视频比VideoView窄，按宽度铺满并调整高度
            lp.width = videoView.getWidth();
            lp.height = (int) (videoView.getWidth() / videoRatio);
        }
        videoView.setLayoutParams(lp);
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键功能
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releases the playback resources held by the view.
            videoView.suspend();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 保存视频的最后播放位置
        if (videoView != null) {
            // Keeps the position in the field so it survives while the activity stays alive.
            lastPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoView != null) {
            // Saved under the same "lastPosition" key that onCreate reads when the activity is
            // recreated.
            outState.putInt("lastPosition", videoView.getCurrentPosition());
        }
    }

    /**
     * Implemented in native code; it is called when playback reaches the end.
     */
    private static native void onVideoComplete();

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch is passed to DetectTouchUtils with a fixed tag before normal dispatch.
        DetectTouchUtils.activityOnTouch("org.coco2dx", me);
        return super.dispatchTouchEvent(me);
    }
}
