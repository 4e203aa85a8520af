/*
 * Wraps an HHPlayerCore engine in a playback API and relays its events. The constructor registers
 * seven internal listeners on the core; the prepared, completion and error ones update state kept
 * on the core (mPlayerState, playerPrePareState, isLive), and each forwards to an optional
 * listener set through the setters, all but buffering also calling an overridable protected hook.
 * Playback follows prepare, then the prepared event, then start: start is ignored until the core
 * is prepared, and the prepared handler starts playback itself after setPlayWhenPrepared(true) or
 * restart. Many calls are gated on isPlayControl, with no-ops or sentinel values otherwise.
 */
package com.renbezo.hhplayer.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.renbezo.hhplayer.common.base.listener.OnPlayerListener;
import com.renbezo.hhplayer.common.base.player.HHPlayerCore;
import com.renbezo.hhplayer.common.bean.Type.PlayerPrePareState;
import com.renbezo.hhplayer.common.bean.Type.PlayerState;
import com.renbezo.hhplayer.common.util.V_file;

import java.io.File;
import java.util.Date;
import java.util.Map;

public class CPlayer {
    /**
     * Besides delegating calls, this class reads and writes the core's public state fields
     * (mPlayerState, playerPrePareState, volume, isLive) directly, so playback state lives on the
     * core rather than in CPlayer.
     */
    protected HHPlayerCore hhPlayerCore;
    private Context mContext;
    //当满足Prepare开始后，自动播放
    private boolean isPlayWhenPrepared = false;
    //重新Prepare完成后自动播放
    private boolean isReStart = false;
    //加载时间
    private long loadTime = 0;

    //缓冲开始与结束事件
    protected void infoListener(Integer what) {
    }

    //播放进度实时事件
    protected void progressListener(Long pCurrent) {
    }

    //定位完成事件
    protected void seekListener(Object mp) {
    }

    //准备完成事件
    protected void preparedListener(Object mp) {
    }

    //播放完成事件
    protected void playCompletionListener(Object mp) {
    }

    //播放异常事件[网络异常，数据异常，编码异常。。。]
    protected void errorListener(Object mp) {
    }

    //播放进度事件
    private OnPlayerListener<Long> progressListener;
    //准备完成事件
    private OnPlayerListener<Object> preparedListener;
    //播放完成事件
    private OnPlayerListener<Object> completionListener;
    //播放异常事件[网络异常，数据异常，编码异常。。。]
    private OnPlayerListener<Object> errorListener;
    //缓冲事件
    private OnPlayerListener<Integer> bufferingUpdateListener;
    //播放的状态事件
    private OnPlayerListener<PlayerState> stateChangeListener;
    //播放的info事件
    private OnPlayerListener<Integer> infoListener;
    //播放定位完成事件
    private OnPlayerListener<Object> seekListener;

    /**
     * The core listener fields used below are instance initializers, which Java runs before this
     * constructor body, so they are already non-null when registered.
     */
    public CPlayer(Context mContext, HHPlayerCore hhPlayerCore) {

        hhPlayerCore.setContext(mContext);
        //准备的监听
        hhPlayerCore.setCorePreparedListener(corePreparedListener);
        //播放进度的监听
        hhPlayerCore.setCoreProgressListener(coreProgressListener);
        //播放定位完成监听
        hhPlayerCore.setOnSeekCompleteListener(seekCompleteListener);
        //播放异常监听
        hhPlayerCore.setCoreErrorListener(coreErrorListener);
        //播放完成监听
        hhPlayerCore.setCoreCompletionListener(coreCompletionListener);
        //缓冲的监听
        hhPlayerCore.setCoreBufferingUpdateListener(coreBufferingUpdateListener);
        //播放的info监听
        hhPlayerCore.setCoreInfoListener(coreInfoListener);

        this.hhPlayerCore = hhPlayerCore;
        this.mContext = mContext;
        // Cache files go to a fixed subfolder of the app cache folder returned by V_file.
        hhPlayerCore.setCacheDir(V_file.getAppCacheFolder(mContext) + File.separator + "ali_video_cache");
    }

    //播属性设置----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    //设置，当加载完成开始播放
    public void setPlayWhenPrepared(boolean isPlayWhenPrepared) {
        // This class never clears the flag, so once it is set it auto-starts every later prepare,
        // not just the next one.
        this.isPlayWhenPrepared = isPlayWhenPrepared;
    }

    public void setLooping(boolean looping) {
        hhPlayerCore.setLooping(looping);
    }

    /**
     * 设置播放的视频比例
     *
     * @param mode 比例模式
     */
    public void setScalingMode(int mode) {
        hhPlayerCore.setScalingMode(mode);
    }

    public void setMute(boolean mute) {
        // Unmuting sets the volume to 1, not to whatever level was in use before muting.
        setVolume(mute ? 0f : 1f);
    }

    public void setVolume(float volume) {
        // The accepted range is 0 to 2 inclusive; any other value, e.g. 2.5 or -0.1, is replaced
        // by 1 and logged.
        if (volume >= 0 && volume <= 2.0f) {
            hhPlayerCore.volume = volume;
        } else {
            hhPlayerCore.volume = 1f;
            Log.e(HHPlayerCore.ETAG, "volume超范围：" + volume);
        }
        // While the state is NONE, as after release, only the stored volume changes and the core's
        // setVolume is not called.
        if (hhPlayerCore.mPlayerState != PlayerState.NONE) {
            hhPlayerCore.setVolume(hhPlayerCore.volume);
        }
    }

    /**
     * 设置播放速度
     *
     * @param speed 倍数
     */
    public void setSpeed(float speed) {
        if (isPlayControl()) {
            hhPlayerCore.setSpeed(speed);
            // start() runs after every speed change, so a paused, prepared player resumes; before
            // preparation start() does nothing.
            start();
        }
    }

    /**
     * 设置网络、Headers
     */
    public void setHeader(Map<String, String> mHeaders) {
        hhPlayerCore.setHeaders(mHeaders);
    }
    //播放操作-----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * 开始加载媒体
     */
    public void prepare(Object path) {
        try {
            // Setting IDLE and PREPARING before the core call means a prepared or error callback
            // fired from within core.prepare is not overwritten afterwards. The state listener is
            // not told about this change.
            hhPlayerCore.mPlayerState = PlayerState.IDLE;
            //为下一步开始做准备
            hhPlayerCore.playerPrePareState = PlayerPrePareState.PREPARING;
            // This is the start timestamp in ms; the prepared handler replaces it with the elapsed
            // load time.
            loadTime = new Date().getTime();
            hhPlayerCore.prepare(path);
            Log.d(HHPlayerCore.TAG, "开始加载:" + path);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures take the same path as core errors: both states become ERROR, and the error
            // hook and listener are notified.
            coreErrorListener.onListen("Prepare异常:" + e.getMessage());
        }
    }

    /**
     * 每次要播放时，只需要调用此方法即可
     */
    public void start() {
        // Calls made before the core reports prepared are ignored; use setPlayWhenPrepared to
        // start as soon as loading ends.
        if (hhPlayerCore.isPrepared() && isPlayControl()) {
            //真正的开始播放
            hhPlayerCore.start();
            //记录播放开始时间
            hhPlayerCore.getCurrentStart();
            hhPlayerCore.mPlayerState = PlayerState.PLAYING;
            if (stateChangeListener != null) {
                stateChangeListener.onListen(hhPlayerCore.mPlayerState);
            }
        }
    }

    /**
     * 重新加载
     */
    public void restart() {
        // Reloads the path already held by the core; an empty path or a core that is not
        // controllable makes this a no-op.
        if (!TextUtils.isEmpty(hhPlayerCore.getMediaPath()) && isPlayControl()) {
            // isReStart makes the prepared handler call start() even when setPlayWhenPrepared is
            // false. The handler clears it, so it applies to this one reload only.
            try {
                //告知程序需要重新加载
                isReStart = true;
                hhPlayerCore.getCurrentStop();
                // Unlike reset, this IDLE change is not reported to the state listener.
                hhPlayerCore.mPlayerState = PlayerState.IDLE;
                loadTime = new Date().getTime();
                hhPlayerCore.prepare(hhPlayerCore.getMediaPath());
            } catch (Exception e) {
                e.printStackTrace();
                coreErrorListener.onListen("Prepare异常:" + e.getMessage());
            }
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Only a playing, controllable core is paused, so repeated pause calls send no duplicate
        // PAUSE notification.
        if (isPlayControl() && hhPlayerCore.isMediaPlaying()) {
            hhPlayerCore.pause();
            hhPlayerCore.mPlayerState = PlayerState.PAUSE;
            if (stateChangeListener != null) {
                stateChangeListener.onListen(hhPlayerCore.mPlayerState);
            }
        }
    }

    /**
     * 重置
     */
    public void reset() {
        hhPlayerCore.reset();
        hhPlayerCore.getCurrentStop();
        hhPlayerCore.mPlayerState = PlayerState.IDLE;
        if (stateChangeListener != null) {
            stateChangeListener.onListen(hhPlayerCore.mPlayerState);
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // The state listener fires even when the core was not controllable and stop was skipped.
        // It receives the current mPlayerState, which this method does not change.
        if (isPlayControl()) {
            hhPlayerCore.stop();
            hhPlayerCore.getCurrentStop();
        }
        if (stateChangeListener != null) {
            stateChangeListener.onListen(hhPlayerCore.mPlayerState);
        }
    }

    /**
     * 从指定位置播放
     */
    public void seekTo(long position) {
        if (isPlayControl()) {
            // Completion arrives later through seekCompleteListener, which calls the seekListener
            // hook and the registered seek listener.
            hhPlayerCore.seekTo(position);
        }
    }

    public void resetPlayer() {
        // Works on the core directly: there is no isPlayControl check, no state change and no
        // listener call.
        hhPlayerCore.stop();
        hhPlayerCore.resetPlayer();
    }

    /**
     * 释放资源
     */
    public void release() {
        // stop() may notify the state listener with the old state before the state is set to NONE
        // below. After release, setVolume no longer pushes values to the core.
        stop();
        hhPlayerCore.getCurrentStop();
        hhPlayerCore.release();
        hhPlayerCore.mPlayerState = PlayerState.NONE;
        hhPlayerCore.playerPrePareState = PlayerPrePareState.NONE;
    }

    //播业务属性-----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    public float getVolume() {
        return hhPlayerCore.volume;
    }

    /**
     * 获取加载时间
     */
    public long getLoadTimeMS() {
        // Between prepare or restart and the prepared event this holds the start timestamp;
        // afterwards it holds the load duration. For example, prepare at 10,000 ms and prepared at
        // 10,350 ms give 350.
        return loadTime;
    }

    /**
     * 获取播放参数
     */
    public Object getMediaPath() {
        return hhPlayerCore.getMediaPath();
    }

    /**
     * 获取播放session
     */
    public int getAudioSessionId() {
        return hhPlayerCore.getAudioSessionId();
    }

    /**
     * 获取当前上下文
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return hhPlayerCore.isMediaPlaying();
    }

    /**
     * 是否可以播放
     */
    public boolean isPlayControl() {
        return hhPlayerCore.isPlayControl();
    }

    /**
     * 获取当前播放位置
     */
    public long getCurrentPositionMS() {
        // -1 signals a core that is not controllable, so callers must not treat it as a position.
        if (isPlayControl()) {
            return hhPlayerCore.getCurrentPositionMS();
        }
        return -1;
    }

    /**
     * 获取当前网络速度
     */
    public long getTcpSpeed() {
        // 0 covers both a core that is not controllable and a real zero reading.
        if (isPlayControl()) {
            return hhPlayerCore.getTcpSpeed();
        } else {
            return 0;
        }

    }

    /**
     * 获取播放宽度
     */
    public int getMediaWidth() {
        if (isPlayControl()) {
            return hhPlayerCore.videoWidth;
        }
        return 0;
    }

    /**
     * 获取播放高度
     */
    public int getMediaHeight() {
        if (isPlayControl()) {
            return hhPlayerCore.videoHeight;
        }
        return 0;
    }

    /**
     * 返回总时长
     */
    public long getMediaDurationMS() {
        // Returns -1 when the core is not controllable; a live stream is instead detected in the
        // prepared handler by a duration of 0.
        if (isPlayControl()) {
            return hhPlayerCore.getMediaDurationMS();
        }
        return -1;
    }

    /**
     * 获取当前播放状态
     */
    public PlayerState getPlayerState() {
        return hhPlayerCore.mPlayerState;
    }

    /**
     * 播放画面的设置
     */
    public void initSurface(Surface surface) {
        // A null or invalid surface is only logged and is never passed to the core.
        if (surface != null && surface.isValid()) {
            hhPlayerCore.initView(surface);
        } else {
            Log.e(HHPlayerCore.ETAG, "surface无效");
        }
    }

    /**
     * 播放画面的设置
     */
    public void initSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (surfaceHolder != null) {
            hhPlayerCore.initView(surfaceHolder);
        } else {
            Log.e(HHPlayerCore.ETAG, "surfaceHolder为空");
        }
    }

    //监听器的设置-----------------------------------------------------------------------------------------------------------------------------------------------------------------------

    //播放info事件的实现以及对外的转发
    protected final OnPlayerListener<Integer> coreInfoListener = new OnPlayerListener<Integer>() {
        @Override
        public void onListen(Integer arg) {
            // The external listener runs first, then the subclass hook.
            if (infoListener != null) {
                infoListener.onListen(arg);
            }
            infoListener(arg);
        }
    };
    //在Seek完成后会发出的事件转发
    private final OnPlayerListener<Object> seekCompleteListener = new OnPlayerListener<Object>() {
        @Override
        public void onListen(Object object) {
            if (seekListener != null) {
                seekListener.onListen(object);
            }
            seekListener(object);
        }
    };
    //播放进度变化的监听转发
    private final OnPlayerListener<Long> coreProgressListener = new OnPlayerListener<Long>() {
        @Override
        public void onListen(Long arg) {
            if (progressListener != null) {
                progressListener.onListen(arg);
            }
            progressListener(arg);
        }
    };
    //准备完成监听转发
    private final OnPlayerListener<Object> corePreparedListener = new OnPlayerListener<Object>() {
        @Override
        public void onListen(Object object) {
            // Turns the stored start timestamp into elapsed ms; see getLoadTimeMS.
            loadTime = new Date().getTime() - loadTime;
            hhPlayerCore.playerPrePareState = PlayerPrePareState.PREPARED;
            hhPlayerCore.mPlayerState = PlayerState.PREPARED;
            // Uses the core's duration directly, bypassing CPlayer's -1 fallback; a duration of
            // exactly 0 marks the media as live.
            hhPlayerCore.isLive = hhPlayerCore.getMediaDurationMS() == 0;
            hhPlayerCore.resetTimer();
            // Here the hook runs before the external listener, the reverse of the order in the
            // info, seek and progress relays.
            preparedListener(object);
            if (preparedListener != null) {
                preparedListener.onListen(object);
            }

            if (isPlayWhenPrepared || isReStart) {
                // Cleared before start() so only the reload that set it auto-starts;
                // isPlayWhenPrepared stays as it was.
                isReStart = false;
                start();
            }
        }
    };
    //播放完成监听转发
    private final OnPlayerListener<Object> coreCompletionListener = new OnPlayerListener<Object>() {
        @Override
        public void onListen(Object object) {
            // PLAY_COMPLETED is set without notifying the state listener.
            hhPlayerCore.mPlayerState = PlayerState.PLAY_COMPLETED;
            hhPlayerCore.getCurrentStop();
            // The duration is sent as a final progress value so progress displays reach the end.
            // It is -1 if the core is no longer controllable.
            if (progressListener != null) {
                progressListener.onListen(getMediaDurationMS());
            }
            progressListener(getMediaDurationMS());
            playCompletionListener(object);
            if (completionListener != null) {
                completionListener.onListen(object);
            }
        }
    };
    //缓存进度监听转发
    private final OnPlayerListener<Integer> coreBufferingUpdateListener = new OnPlayerListener<Integer>() {
        @Override
        public void onListen(Integer integer) {
            // Buffering has no protected hook; only the registered listener sees it.
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onListen(integer);
            }
        }
    };
    //播放异常监听转发
    protected final OnPlayerListener<Object> coreErrorListener = new OnPlayerListener<Object>() {
        @Override
        public void onListen(Object object) {
            hhPlayerCore.mPlayerState = PlayerState.ERROR;
            hhPlayerCore.playerPrePareState = PlayerPrePareState.ERROR;
            // object.toString() is called here, so a null error payload throws before the hook or
            // listener is told.
            Log.e(HHPlayerCore.ETAG, object.toString());
            hhPlayerCore.getCurrentStop();
            errorListener(object);
            if (errorListener != null) {
                errorListener.onListen(object);
            }
        }
    };
    //以下是对监听的set-------------------------------------------------

    /**
     * 设置准备监听
     */
    public void setOnPreparedListener(OnPlayerListener<Object> preparedListener) {
        // Each setter keeps one listener and replaces the previous one. Passing null turns that
        // relay off, since every relay checks for null.
        this.preparedListener = preparedListener;
    }

    /**
     * 设置完成监听
     */
    public void setOnCompletionListener(OnPlayerListener<Object> completionListener) {
        this.completionListener = completionListener;
    }

    /**
     * 设置播放异常监听
     */
    public void setOnErrorListener(OnPlayerListener<Object> errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * 设置播放进度监听
     */
    public void setOnProgressListener(OnPlayerListener<Long> progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 设置缓存进度监听
     */
    public void setOnBufferingUpdateListener(OnPlayerListener<Integer> bufferingUpdateListener) {
        this.bufferingUpdateListener = bufferingUpdateListener;
    }

    /**
     * 设置状态监听
     */
    public void setOnStateChangeListener(OnPlayerListener<PlayerState> stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * 设置信息监听
     */
    public void setOnInfoListener(OnPlayerListener<Integer> infoListener) {
        this.infoListener = infoListener;
    }

    /**
     * 设置Seek监听
     */
    public void setSeekListener(OnPlayerListener<Object> seekListener) {
        this.seekListener = seekListener;
    }
}
