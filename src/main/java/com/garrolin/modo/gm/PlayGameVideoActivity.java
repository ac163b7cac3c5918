/*
 * Plays one game video full screen with ExoPlayer and reports the outcome to the activity that
 * opened it through open(). onCreate reads the intent flags and builds the playback URI from a
 * bundled asset, a preloaded local copy or the game domain, then creates the player and starts it.
 * A touch shows the pass button, and lifting the finger schedules hideAction to hide it again; the
 * video-size listener positions that button. The player listener sets PLAY_OK when playback ends
 * or PLAY_ERROR on failure, the pass button sets PLAY_PASS, and each of these paths then finishes
 * the activity.
 */
package com.garrolin.modo.gm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.lorriria.driverlibrary.preload.PreloadUtil;
import com.lorriria.driverlibrary.util.DipUtils;
import com.lorriria.driverlibrary.util.ToastUtil;

import java.io.File;

public class PlayGameVideoActivity extends Activity {
    /**
     * Request code that open() passes to startActivityForResult; the caller matches it in
     * onActivityResult and reads one of the three result codes below.
     */
    public static final int REQUEST_CODE_PLAY_GAME_VIDEO = 1;
    public static final int PLAY_OK = 1;
    public static final int PLAY_PASS = 2;
    /**
     * Same value as Activity.RESULT_CANCELED, so the caller also sees 0 when the activity finishes
     * without setting a result, as in the branch of onCreate that has no source.
     */
    public static final int PLAY_ERROR = 0;

    /**
     * Field defaults hold only until onCreate reads the intent. There the IS_SDK_EXISTS lookup
     * defaults to true, not to this field's false.
     */
    private boolean isResExists = true;
    private boolean isNetExists = true;
    private boolean isSdExists = false;

    private String videoPlayUrl = "";
    /**
     * Parsed from the empty string when the activity is constructed; onCreate replaces it once the
     * full path is built.
     */
    Uri playerUri = Uri.parse(videoPlayUrl);

    /**
     * Milliseconds the pass button stays up after the finger lifts. A value of zero or less posts
     * no hide, so the button stays until hide() runs some other way.
     */
    private int showTimeoutMs = 3000;
    /**
     * Uptime deadline of the pending hide, or C.TIME_UNSET when none is pending.
     */
    private long hideAtMs = 0L;
    /**
     * Posted on the pass button and always removed before it is reposted, so at most one hide is
     * pending at a time.
     */
    private final Runnable hideAction = () -> hide();

    private SimpleExoPlayer mSimpleExoPlayer;
    private PlayerView mVideoView;
    private ImageButton mBtnPass;

    /**
     * The three flags choose where onCreate looks for the video, and videoPlayUrl is the path
     * appended to that source's prefix.
     */
    public static void open(Activity act, boolean isResExists, boolean isNetExists, boolean isSdExists, String videoPlayUrl) {
        Intent intent = new Intent(act, PlayGameVideoActivity.class);
        intent.putExtra("IS_RES_EXISTS", isResExists);
        intent.putExtra("IS_NET_EXISTS", isNetExists);
        intent.putExtra("IS_SDK_EXISTS", isSdExists);
        intent.putExtra("VIDEO_PLAY_URL", videoPlayUrl);
        act.startActivityForResult(intent, REQUEST_CODE_PLAY_GAME_VIDEO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_video);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mBtnPass = findViewById(R.id.btn_pass);
        // Hidden until the first touch on the screen.
        mBtnPass.setVisibility(View.GONE);
        mBtnPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping reports PLAY_PASS, and doFinish releases the player before the activity
                // closes.
                setResult(PLAY_PASS);
                doFinish();
            }
        });

        Intent intent = getIntent();
        if (null != intent) {
            // Missing extras count as present, so an intent without flags takes the asset branch.
            isResExists = intent.getBooleanExtra("IS_RES_EXISTS", true);
            isNetExists = intent.getBooleanExtra("IS_NET_EXISTS", true);
            isSdExists = intent.getBooleanExtra("IS_SDK_EXISTS", true);
            String url = intent.getStringExtra("VIDEO_PLAY_URL");
            // An absent or empty extra leaves videoPlayUrl as "", and the source prefix alone is
            // used.
            if (!TextUtils.isEmpty(url)) {
                videoPlayUrl = url;
            }
            // Sources are tried in a fixed order: bundled asset, then preloaded copy, then
            // network. Only the first true flag is used.
            if (isResExists) {
                videoPlayUrl = "file:///android_asset/game" + videoPlayUrl;
            } else if (isSdExists) {
                String host = MainActivity.mGameDomain.replace("://", "/");
                videoPlayUrl = PreloadUtil.preloadPath + host + videoPlayUrl;
            } else if (isNetExists) {
                videoPlayUrl = MainActivity.mGameDomain + videoPlayUrl;
            } else {
                // finish() does not return by itself, so onCreate stops here without creating a
                // player.
                finish();
                return;
            }
        }
        Log.d("TAG", "isResExists="+isResExists);
        Log.d("TAG", "isSdExists="+isSdExists);
        Log.d("TAG", "isNetExists="+isNetExists);
        Log.d("TAG", videoPlayUrl);
        Log.d("TAG", videoPlayUrl);

        playerUri = Uri.parse(videoPlayUrl);

        // The player must be built before playVideo prepares it.
        initVideoPlay();
        playVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback paused in onPause. On first start the player is usually still loading,
        // so play() only repeats the play-when-ready request made in playVideo.
        if(!mSimpleExoPlayer.isPlaying()){
            mSimpleExoPlayer.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSimpleExoPlayer.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate finished before any player was built.
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.release();
        }
    }

    private void doFinish() {

        // Released before finish() so playback stops at once; onDestroy later calls release on the
        // same player again.
        mSimpleExoPlayer.release();
        finish();
    }

    private void initVideoPlay() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        ExoTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();
        mSimpleExoPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();

        mVideoView = findViewById(R.id.videoView);
        mVideoView.setPlayer(mSimpleExoPlayer);
        // With the controller off, a tap reaches dispatchTouchEvent as a plain touch and shows the
        // pass button instead of playback controls.
        mVideoView.setUseController(false);

    }

    public void hide() {
        // Does nothing when the button is already hidden; otherwise it also drops any pending
        // hide.
        if (isVisible()) {
            mBtnPass.setVisibility(View.GONE);
            mBtnPass.removeCallbacks(hideAction);
            hideAtMs = C.TIME_UNSET;
        }
    }

    public boolean isVisible() {
        return mBtnPass.getVisibility() == View.VISIBLE;
    }

    private void hideAfterTimeout() {
        mBtnPass.removeCallbacks(hideAction);
        if (showTimeoutMs > 0) {
            // Example: lifting the finger at uptime 10000 ms sets hideAtMs to 13000 and hides the
            // button 3000 ms later unless another touch cancels it.
            hideAtMs = SystemClock.uptimeMillis() + showTimeoutMs;
            mBtnPass.postDelayed(hideAction, showTimeoutMs);
        } else {
            hideAtMs = C.TIME_UNSET;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through here before any view gets it, so a tap anywhere shows the
        // button. The call to super still delivers the event, which lets the button's own click
        // work.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mBtnPass.setVisibility(View.VISIBLE);
            mBtnPass.removeCallbacks(hideAction);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            hideAfterTimeout();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void playVideo() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // DefaultDataSourceFactory chooses a reader by URI scheme, so the same factory serves the
        // asset, file and http URIs that onCreate can produce.
        DataSource.Factory httpDataSourceFactory =
                new DefaultDataSourceFactory(this,
                        Util.getUserAgent(this, "modoExoplayer"),
                        bandwidthMeter);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(
                httpDataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(playerUri));

        mSimpleExoPlayer.prepare(mediaSource);
        mSimpleExoPlayer.addListener(eventListener);
        // Playback starts on its own as soon as enough data is buffered.
        mSimpleExoPlayer.setPlayWhenReady(true);

        mSimpleExoPlayer.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
//                画面宽跟播放区宽缩放比
                Log.d("TAG", "onVideoSizeChanged...");
                // Example: a 1280x600 video in a 1920x1080 view gives wfh 0.667 and videoHeith
                // 720. Since 600 < 720, hh is about 216, and 216 / 5 * 2 adds 86 px to the 20 dp
                // top margin.
                int playerWidth = mVideoView.getWidth();
                float playerHeith = mVideoView.getHeight();

                float ww = 1.0f * width;
                float wfh = ww / playerWidth;

                int videoHeith = (int) (wfh * playerHeith);

                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(DipUtils.dip2px(PlayGameVideoActivity.this, 90),
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = DipUtils.dip2px(PlayGameVideoActivity.this, 20);
                // When the video's height is not below videoHeith, the button keeps the plain 20
                // dp top margin.
                if (height < videoHeith) {
                    int hh = (int) (1.0f * playerHeith / height * videoHeith - playerHeith);
                    layoutParams.topMargin += (hh / 5 * 2);
                }
                layoutParams.rightMargin = DipUtils.dip2px(PlayGameVideoActivity.this, 15);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                mBtnPass.setLayoutParams(layoutParams);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                Log.d("TAG", "onSurfaceSizeChanged...");
            }

            @Override
            public void onRenderedFirstFrame() {
            }
        });
    }
    private Player.EventListener eventListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {}

        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {}

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}

        @Override
        public void onLoadingChanged(boolean isLoading) {}

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

        @Override
        public void onSeekProcessed() {}

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Only the ended state acts. Buffering, idle and ready fall through with no effect.
            switch (playbackState) {
                case ExoPlayer.STATE_ENDED://播放完成
                    setResult(PLAY_OK);
                    doFinish();
                    break;
                case ExoPlayer.STATE_BUFFERING://缓冲中。
                case ExoPlayer.STATE_IDLE://播放停止。
                case ExoPlayer.STATE_READY://准备就绪。
                    break;
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {}

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.d("TAG", "error="+error);
            // For the preloaded source, the file at videoPlayUrl is deleted, so a corrupt copy is
            // not replayed on the next attempt.
            if (isSdExists) {
                File file = new File(videoPlayUrl);
                if (file.exists()) {
                    file.delete();
                }
            }
            setResult(PLAY_ERROR);
            ToastUtil.show(PlayGameVideoActivity.this, "游戏视频加载失败，请重试");
            // Calls finish() directly instead of doFinish; the player is then released in
            // onDestroy.
            finish();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {}

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {}

        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {}

        public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {}

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, @Player.PlayWhenReadyChangeReason int reason) {
        }
    };

    @Override
    public void onBackPressed() {
        // Returns without calling super, so the back key does not close the activity. Only the end
        // of the video, an error or the pass button can close it.
        return;
    }
}
