/*
 * Robolectric tests that drive CPlayer over a real HHPlayerCore whose MediaPlayer is Robolectric's
 * shadow engine. setUp scripts four sources; play turns on playWhenPrepared and idles past the
 * preparation delay; idle advances the main looper's clock so progress ticks and the shadow's
 * scheduled prepare, seek, completion and error events run. engine reads the core's private
 * mediaPlayer field by name so assertions can inspect the engine itself.
 */
package com.renbezo.hhplayer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.renbezo.hhplayer.common.base.player.HHPlayerCore;
import com.renbezo.hhplayer.common.bean.Type.PlayerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CPlayerTest {
    private static final String VIDEO = "http://media.test/video.mp4";
    private static final String LIVE = "http://media.test/live.m3u8";
    private static final String BROKEN = "http://media.test/broken.mp4";
    private static final String REFUSED = "http://media.test/refused.mp4";

    private final Context context = RuntimeEnvironment.getApplication();
    private HHPlayerCore core;
    private CPlayer player;

    @Before
    public void setUp() {
        // MediaInfo takes a duration and a preparation delay: VIDEO lasts 2500 ms and is prepared
        // 100 ms after prepareAsync.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new MediaInfo(2500, 100));
        // A duration of -1 means the media has no duration, which the core reports as 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LIVE), new MediaInfo(-1, 0));
        MediaInfo broken = new MediaInfo(2500, 0);
        // Playback fails 1500 ms in, and extra -1004 is carried into the error text.
        broken.scheduleErrorAtOffset(1500, MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BROKEN), broken);
        // setDataSource throws for this source, so prepare fails before anything is asynchronous.
        ShadowMediaPlayer.addException(DataSource.toDataSource(REFUSED), new IOException("refused"));
        core = new HHPlayerCore();
        player = new CPlayer(context, core);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MediaPlayer engine() {
        return ReflectionHelpers.getField(core, "mediaPlayer");
    }

    private void play(String path) {
        player.setPlayWhenPrepared(true);
        player.prepare(path);
        // 100 ms matches VIDEO's preparation delay, so the prepared event has run when play
        // returns.
        idle(100);
    }

    @Test
    public void prepareWithPlayWhenPreparedPlaysAfterThePreparedListener() {
        List<PlayerState> seen = new ArrayList<>();
        // Records the state seen inside the listener: it is PREPARED, so playback starts only
        // after the listener returns.
        player.setOnPreparedListener(mp -> seen.add(player.getPlayerState()));
        play(VIDEO);

        assertEquals(Collections.singletonList(PlayerState.PREPARED), seen);
        assertEquals(PlayerState.PLAYING, player.getPlayerState());
        assertTrue(player.isPlaying());
        assertEquals(2500, player.getMediaDurationMS());
        assertTrue(player.getLoadTimeMS() >= 0 && player.getLoadTimeMS() < 60_000);
    }

    @Test
    public void startPlaysOnlyPreparedMedia() {
        player.prepare(VIDEO);
        // Before the prepared event, start does nothing and the state stays IDLE; afterwards the
        // media is prepared but waits for start.
        player.start();
        assertEquals(PlayerState.IDLE, player.getPlayerState());
        idle(100);
        assertEquals(PlayerState.PREPARED, player.getPlayerState());
        assertFalse(player.isPlaying());

        player.start();
        assertEquals(PlayerState.PLAYING, player.getPlayerState());
        assertTrue(player.isPlaying());
    }

    @Test
    public void controlsPauseSeekStopRestartResetAndRelease() {
        List<PlayerState> states = new ArrayList<>();
        List<Object> seeks = new ArrayList<>();
        player.setOnStateChangeListener(states::add);
        player.setSeekListener(seeks::add);
        play(VIDEO);

        player.pause();
        assertEquals(PlayerState.PAUSE, player.getPlayerState());
        assertFalse(player.isPlaying());
        player.start();
        assertTrue(player.isPlaying());

        player.seekTo(2000);
        // The shadow completes the seek in a posted task; idle(0) runs it, so the position and one
        // seek event appear.
        idle(0);
        assertEquals(2000, player.getCurrentPositionMS());
        assertEquals(1, seeks.size());

        player.stop();
        assertFalse(player.isPlaying());
        // After stop the core's load state is NONE and start does not play; restart loads
        // getMediaPath again, and the 100 ms idle prepares it.
        player.start();
        assertFalse("stopped media is prepared again before it plays", player.isPlaying());
        player.restart();
        idle(100);
        assertTrue(player.isPlaying());
        assertTrue("load time of the restart", player.getLoadTimeMS() >= 0 && player.getLoadTimeMS() < 60_000);
        assertEquals(VIDEO, player.getMediaPath());

        player.reset();
        assertEquals(PlayerState.IDLE, player.getPlayerState());
        // The listener is called on each transition even when the state repeats, which is why the
        // list has three PLAYING entries in a row.
        assertEquals(Arrays.asList(PlayerState.PLAYING, PlayerState.PAUSE, PlayerState.PLAYING,
                PlayerState.PLAYING, PlayerState.PLAYING, PlayerState.IDLE), states);

        player.release();
        assertEquals(PlayerState.NONE, player.getPlayerState());
        assertFalse(player.isPlayControl());
        // With no engine, the position is reported as -1, and the volume is still stored and
        // readable.
        assertEquals(-1, player.getCurrentPositionMS());
        player.setVolume(0.5f);
        assertEquals(0.5f, player.getVolume(), 0f);
    }

    @Test
    public void progressEachSecondWhilePlayingThenCompletionAtTheDuration() {
        List<Long> progress = new ArrayList<>();
        List<Object> completions = new ArrayList<>();
        player.setOnProgressListener(progress::add);
        player.setOnCompletionListener(completions::add);
        play(VIDEO);

        // The first tick, at 1000 ms of playback, reports position 1000.
        idle(1000);
        assertEquals(Collections.singletonList(1000L), progress);
        player.pause();
        // Ticks during the pause find the engine not playing and report nothing.
        idle(3000);
        assertEquals("no progress while paused", 1, progress.size());
        player.start();
        // Resuming at 1000 ms leaves 1500 ms of media: one more tick reports 2000, the list then
        // ends at the 2500 ms end position rather than 3000, and completion fires once.
        idle(5000);

        assertEquals(Arrays.asList(1000L, 2000L, 2500L), progress);
        assertEquals(PlayerState.PLAY_COMPLETED, player.getPlayerState());
        assertEquals(1, completions.size());
    }

    @Test
    public void refusedSourceAndPlaybackErrorGiveError() {
        List<Object> errors = new ArrayList<>();
        List<Long> progress = new ArrayList<>();
        player.setOnErrorListener(errors::add);
        player.setOnProgressListener(progress::add);

        // The IOException's message becomes the error text, and the state turns to ERROR at once.
        player.prepare(REFUSED);
        assertEquals(PlayerState.ERROR, player.getPlayerState());
        assertEquals("Prepare异常:refused", errors.get(0));

        play(BROKEN);
        // The tick at 1000 ms is reported; the error at 1500 ms sets ERROR, and no later tick adds
        // progress.
        idle(3000);
        assertEquals(PlayerState.ERROR, player.getPlayerState());
        assertEquals(2, errors.size());
        assertTrue(errors.get(1).toString().contains("-1004"));
        assertEquals("no progress after the error", Collections.singletonList(1000L), progress);
    }

    @Test
    public void volumeInRangeReachesTheEngineOtherwiseFallsBackToOne() {
        player.setVolume(0.3f);
        // Before loading, the value is only stored; prepare then applies it, as the next assertion
        // shows.
        assertNotEquals("stored only before media is loaded", 0.3f, shadowOf(engine()).getLeftVolume(), 0f);
        play(VIDEO);
        assertEquals(0.3f, shadowOf(engine()).getLeftVolume(), 0f);

        player.setVolume(2f);
        // 2 reaches the engine unchanged, while 2.5 is replaced by 1 both in CPlayer and on the
        // engine; mute sets the engine volume to 0.
        assertEquals(2f, shadowOf(engine()).getRightVolume(), 0f);
        player.setVolume(2.5f);
        assertEquals(1f, player.getVolume(), 0f);
        assertEquals(1f, shadowOf(engine()).getLeftVolume(), 0f);
        player.setMute(true);
        assertEquals(0f, shadowOf(engine()).getLeftVolume(), 0f);
    }

    @Test
    public void settingsReachTheEngine() {
        player.setLooping(true);
        player.setHeader(Collections.singletonMap("Referer", "http://media.test/"));
        player.setScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        player.prepare(VIDEO);
        // Looping set before prepare reaches the engine because the core's prepare reapplies it
        // after reset.
        idle(100);
        assertTrue(engine().isLooping());

        player.setSpeed(1.5f);
        assertEquals("prepared media plays on after a speed change", PlayerState.PLAYING,
                player.getPlayerState());
        player.release();
        // After release, setSpeed raises nothing and leaves the state NONE.
        player.setSpeed(2f);
        assertEquals(PlayerState.NONE, player.getPlayerState());
    }

    @Test
    public void mediaFacts() {
        play(LIVE);
        // For LIVE, isLive is true and the duration is reported as 0; after VIDEO loads, isLive is
        // false again.
        assertTrue(core.isLive);
        assertEquals(0, player.getMediaDurationMS());
        assertTrue(player.getAudioSessionId() > 0);

        // The private listener field is read and called directly with 1280x720, which the core
        // stores in videoWidth and videoHeight.
        MediaPlayer.OnVideoSizeChangedListener size =
                ReflectionHelpers.getField(engine(), "mOnVideoSizeChangedListener");
        size.onVideoSizeChanged(engine(), 1280, 720);
        assertEquals(1280, player.getMediaWidth());
        assertEquals(720, player.getMediaHeight());

        ShadowTrafficStats.setTotalRxBytes(1000);
        // The first reading has nothing to compare against, so it gives 0.
        assertEquals(0, player.getTcpSpeed());
        ShadowTrafficStats.setTotalRxBytes(5000);
        idle(2000);
        // idle moves the clock 2000 ms: (5000 - 1000) * 1000 / 2000 = 2000 bytes per second.
        assertEquals(2000, player.getTcpSpeed());

        play(VIDEO);
        assertFalse(core.isLive);
    }

    @Test
    public void validPictureTargetsReachTheEngineAndAnInvalidSurfaceIsLogged() {
        SurfaceHolder holder = new SurfaceView(context).getHolder();
        player.initSurfaceHolder(holder);
        // setDisplay stores the holder in the engine's private mSurfaceHolder field.
        assertSame(holder, ReflectionHelpers.getField(engine(), "mSurfaceHolder"));

        Surface released = new Surface(new SurfaceTexture(0));
        released.release();
        player.initSurface(released);
        // A released surface is not valid, so it is only logged under ETAG and the holder stays
        // set.
        assertSame(holder, ReflectionHelpers.getField(engine(), "mSurfaceHolder"));
        assertTrue(ShadowLog.getLogsForTag(HHPlayerCore.ETAG).stream()
                .anyMatch(log -> log.msg.equals("surface无效")));

        Surface valid = new Surface(new SurfaceTexture(0));
        player.initSurface(valid);
        // setSurface with the valid surface clears the stored holder.
        assertNull(ReflectionHelpers.getField(engine(), "mSurfaceHolder"));
        valid.release();
    }

    @Test
    public void bufferingAndInfoEventsReachTheirListeners() {
        List<Integer> buffering = new ArrayList<>();
        List<Integer> info = new ArrayList<>();
        player.setOnBufferingUpdateListener(buffering::add);
        player.setOnInfoListener(info::add);
        play(VIDEO);

        // The buffering listener is fetched from a private field and called directly, while the
        // info event goes through the shadow's helper; each value arrives once and unchanged.
        MediaPlayer.OnBufferingUpdateListener update =
                ReflectionHelpers.getField(engine(), "mOnBufferingUpdateListener");
        update.onBufferingUpdate(engine(), 40);
        shadowOf(engine()).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);

        assertEquals(Collections.singletonList(40), buffering);
        assertEquals(Collections.singletonList(MediaPlayer.MEDIA_INFO_BUFFERING_START), info);
    }
}
