/*
 * Wraps one android.media.MediaPlayer. prepare resets the engine, loads the path using the stored
 * context and headers, reapplies looping, scaling mode and volume, and then prepares
 * asynchronously. The engine callbacks wired in createPlayer call the listener fields without a
 * null check, so every core listener must be set before its event can fire, and setContext must be
 * called before prepare. Nothing here sets PREPARED, so isPrepared, setScalingMode and
 * getMediaDurationMS depend on the caller updating playerPrePareState. A main-thread handler runs
 * the progress task from getCurrentStart until getCurrentStop or release.
 */
package com.renbezo.hhplayer.common.base.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.renbezo.hhplayer.common.base.listener.OnPlayerListener;
import com.renbezo.hhplayer.common.bean.Type.PlayerPrePareState;
import com.renbezo.hhplayer.common.bean.Type.PlayerState;

import java.io.IOException;
import java.util.Map;

/**
 * The player core that CPlayer drives: the device's android.media.MediaPlayer is its engine.
 * Engine events go to the core listeners; CPlayer keeps the states in the public fields.
 */
public class HHPlayerCore {
    public static final String TAG = "HHPlayer";
    public static final String ETAG = "HHPlayerError";
    //进度事件的间隔
    private static final long PROGRESS_INTERVAL_MS = 1000;

    public PlayerState mPlayerState = PlayerState.NONE;
    public PlayerPrePareState playerPrePareState = PlayerPrePareState.NONE;
    /**
     * prepare applies this field to both channels; setVolume below writes only to the engine and
     * leaves this field unchanged.
     */
    public float volume = 1f;
    public boolean isLive = false;
    /**
     * Written by the engine's size-change callback; both stay 0 until the first report.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;

    /**
     * Null after release until resetPlayer builds a new engine; start, pause, seekTo and the other
     * direct calls need it to be non-null.
     */
    private MediaPlayer mediaPlayer;
    private Context mContext;
    private String cacheDir;
    private Map<String, String> mHeaders;
    private String mediaPath;
    /**
     * Kept here because prepare resets the engine and then reapplies both values, so a value set
     * before loading still takes effect.
     */
    private boolean looping = false;
    private int scalingMode = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    //网速计算的上一次读数
    private long lastRxBytes = -1;
    private long lastRxTime = 0;

    private OnPlayerListener<Object> preparedListener;
    private OnPlayerListener<Long> progressListener;
    private OnPlayerListener<Object> seekCompleteListener;
    private OnPlayerListener<Object> errorListener;
    private OnPlayerListener<Object> completionListener;
    private OnPlayerListener<Integer> bufferingUpdateListener;
    private OnPlayerListener<Integer> infoListener;

    /**
     * Bound to the main looper, so progress events run on the main thread whichever thread called
     * getCurrentStart.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    //播放中每秒报告一次进度
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself even while paused or finished but reports only while the
            // engine plays; only removeCallbacks ends the loop.
            if (isMediaPlaying() && progressListener != null) {
                progressListener.onListen(getCurrentPositionMS());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public HHPlayerCore() {
        createPlayer();
    }

    //新建引擎并接上监听
    private void createPlayer() {
        // resetPlayer calls this again, so the new engine is wired to the same listener fields.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> preparedListener.onListen(mp));
        mediaPlayer.setOnSeekCompleteListener(mp -> seekCompleteListener.onListen(mp));
        mediaPlayer.setOnCompletionListener(mp -> completionListener.onListen(mp));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferingUpdateListener.onListen(percent));
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            infoListener.onListen(what);
            return true;
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener; the text carries both codes, for example extra=-1004.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            errorListener.onListen("MediaPlayer error what=" + what + " extra=" + extra);
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
        });
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setHeaders(Map<String, String> headers) {
        mHeaders = headers;
    }

    public void setCorePreparedListener(OnPlayerListener<Object> listener) {
        preparedListener = listener;
    }

    public void setCoreProgressListener(OnPlayerListener<Long> listener) {
        progressListener = listener;
    }

    public void setOnSeekCompleteListener(OnPlayerListener<Object> listener) {
        seekCompleteListener = listener;
    }

    public void setCoreErrorListener(OnPlayerListener<Object> listener) {
        errorListener = listener;
    }

    public void setCoreCompletionListener(OnPlayerListener<Object> listener) {
        completionListener = listener;
    }

    public void setCoreBufferingUpdateListener(OnPlayerListener<Integer> listener) {
        bufferingUpdateListener = listener;
    }

    public void setCoreInfoListener(OnPlayerListener<Integer> listener) {
        infoListener = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        // isPlayControl only means an engine exists; without one, the value is just stored for
        // prepare.
        if (isPlayControl()) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setScalingMode(int mode) {
        scalingMode = mode;
        if (isPrepared()) {
            mediaPlayer.setVideoScalingMode(mode);
        }
    }

    public void setVolume(float volume) {
        // The volume field is not updated, so the next prepare restores whatever value that field
        // holds.
        mediaPlayer.setVolume(volume, volume);
    }

    public void setSpeed(float speed) {
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    /**
     * 加载媒体，异步准备；引擎拒绝的地址在这里抛出
     */
    public void prepare(Object path) throws IOException {
        mediaPath = path.toString();
        // Set before the engine calls, so if setDataSource throws, the state stays PREPARING and
        // the caller must change it.
        playerPrePareState = PlayerPrePareState.PREPARING;
        // Resetting first lets a new source load from any engine state, including after stop or an
        // error.
        mediaPlayer.reset();
        mediaPlayer.setDataSource(mContext, Uri.parse(mediaPath), mHeaders);
        mediaPlayer.setLooping(looping);
        mediaPlayer.setVideoScalingMode(scalingMode);
        mediaPlayer.setVolume(volume, volume);
        // Returns at once; the prepared or error listener reports the outcome later.
        mediaPlayer.prepareAsync();
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public boolean isPrepared() {
        return playerPrePareState == PlayerPrePareState.PREPARED;
    }

    public boolean isPlayControl() {
        return mediaPlayer != null;
    }

    public boolean isMediaPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    //停止后需重新加载才能播放
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Clearing the load state makes isPrepared false, so the media counts as unloaded
            // until prepare runs again.
            playerPrePareState = PlayerPrePareState.NONE;
        }
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            playerPrePareState = PlayerPrePareState.NONE;
        }
    }

    //换一个新的引擎，监听不变
    public void resetPlayer() {
        // release also stops the progress task, and the new engine has no surface, so initView
        // must be called again before video shows.
        release();
        createPlayer();
    }

    public void seekTo(long position) {
        // The cast keeps only the low 32 bits, so positions above Integer.MAX_VALUE ms wrap.
        mediaPlayer.seekTo((int) position);
    }

    public void release() {
        getCurrentStop();
        // A second release finds mediaPlayer null and only clears the load state.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playerPrePareState = PlayerPrePareState.NONE;
    }

    public long getCurrentPositionMS() {
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * 总时长；未加载时为-1，没有时长的媒体（直播）为0
     */
    public long getMediaDurationMS() {
        if (!isPrepared()) {
            return -1;
        }
        // MediaPlayer gives -1 when the media has no duration, and this clamps it to 0: a live
        // stream yields 0, while a 2500 ms file yields 2500.
        return Math.max(mediaPlayer.getDuration(), 0);
    }

    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    /**
     * 当前网速（字节/秒），由两次读数之间收到的字节数算出
     */
    public long getTcpSpeed() {
        // This counter covers the whole device, not only this player's traffic.
        long rxBytes = TrafficStats.getTotalRxBytes();
        long now = SystemClock.elapsedRealtime();
        long speed = 0;
        // Skipped when there is no earlier reading, the counter went down, or no time passed; the
        // new reading is stored anyway.
        if (lastRxBytes >= 0 && rxBytes >= lastRxBytes && now > lastRxTime) {
            // Example: 1000 bytes, then 5000 bytes 2000 ms later, gives 4000 * 1000 / 2000 = 2000
            // bytes per second.
            speed = (rxBytes - lastRxBytes) * 1000 / (now - lastRxTime);
        }
        lastRxBytes = rxBytes;
        lastRxTime = now;
        return speed;
    }

    public void initView(Surface surface) {
        // MediaPlayer.setSurface also drops any SurfaceHolder that was set through the other
        // overload.
        mediaPlayer.setSurface(surface);
    }

    public void initView(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
    }

    //记录播放开始时间，开始每秒的进度事件
    public void getCurrentStart() {
        // Removing the task first keeps repeated calls from stacking tasks; the first event comes
        // one interval, 1000 ms, later.
        handler.removeCallbacks(progressTask);
        handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
    }

    public void getCurrentStop() {
        handler.removeCallbacks(progressTask);
    }

    public void resetTimer() {
        getCurrentStop();
    }
}
