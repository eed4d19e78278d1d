package com.mx.oblenex

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.Surface
import android.view.View
import android.widget.SeekBar
import com.mx.oblenex.beans.MXPlaySource
import com.mx.oblenex.beans.MXScreen
import com.mx.oblenex.beans.MXState
import com.mx.oblenex.listener.MXVideoListener
import com.mx.oblenex.player.MXAbsPlayer
import com.mx.oblenex.views.MXViewSet
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MXVideoTest {

    /** Records what MXVideo asks of it; the test reports prepared, complete and error back. */
    class RecordingEngine : MXAbsPlayer() {
        val calls = ArrayList<String>()
        private var pos = 0L

        init { engines.add(this) }
        override fun prepare(context: Context, uri: Uri, surface: Surface?) { calls += "prepare $uri" }
        override fun setSurface(surface: Surface?) {}
        override fun start() { calls += "start" }
        override fun pause() { calls += "pause" }
        override fun seekTo(ms: Long) { calls += "seek $ms"; pos = ms }
        override fun getPosition() = pos
        override fun getDuration() = 60_000L
        override fun release() { calls += "release" }
        fun reportPrepared() = notifyPrepared()
        fun reportComplete() = notifyComplete()
        fun reportError() = notifyError("broken")

        companion object { val engines = ArrayList<RecordingEngine>() }
    }

    @Test
    fun playerDrivesItsEngineAndReportsBackToItsListeners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val video = MXVideoStd(activity)
        activity.setContentView(video)
        val view = { id: Int -> activity.requireViewById<View>(id) }
        val states = ArrayList<MXState>()
        val screens = ArrayList<MXScreen>()
        val ticks = ArrayList<Pair<Int, Int>>()
        var completed = 0
        video.setOnStateListener { states += it }
        video.setOnPlayTicketListener { pos, dur -> ticks += pos to dur }
        video.setOnCompleteListener { completed++ }
        video.addOnVideoListener(object : MXVideoListener {
            override fun onStateChange(state: MXState, viewSet: MXViewSet) {}
            override fun onScreenChange(screen: MXScreen, viewSet: MXViewSet) { screens += screen }
        })
        video.setPlayer(RecordingEngine::class.java)
        video.setSource(MXPlaySource(Uri.parse("https://host/v.mp4"), "v", enableSaveProgress = false, isLive = false), 5)

        // Play: the engine prepares, then MXVideo seeks to the start second and starts it.
        video.startPlay()
        val engine = RecordingEngine.engines.last()
        engine.reportPrepared()
        assertEquals(listOf("prepare https://host/v.mp4", "seek 5000", "start"), engine.calls)
        assertEquals(listOf(MXState.IDLE, MXState.PREPARING, MXState.PREPARED, MXState.PLAYING), states)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(5 to 60, ticks.last())

        // Seek through the seek bar, then pause and continue through the play button.
        val seekBar = activity.requireViewById<SeekBar>(R.id.mxSeekBar)
        seekBar.progress = 30_000
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        view(R.id.mxPlayBtn).performClick()
        assertEquals(MXState.PAUSE, video.state)
        view(R.id.mxPlayBtn).performClick()
        assertEquals(listOf("seek 30000", "pause", "start"), engine.calls.takeLast(3))
        assertEquals(MXState.PLAYING, states.last())

        // Full screen moves the player onto the decor view; its return button and completion bring it back.
        view(R.id.mxFullScreenBtn).performClick()
        assertSame(activity.window.decorView, view(R.id.mxPlayerRootLay).parent)
        view(R.id.mxReturnBtn).performClick()
        assertSame(video, view(R.id.mxPlayerRootLay).parent)
        video.switchToScreen(MXScreen.FULL)
        engine.reportComplete()
        assertEquals(listOf(MXScreen.FULL, MXScreen.NORMAL, MXScreen.FULL, MXScreen.NORMAL), screens)
        assertEquals(MXState.COMPLETE, states.last())
        assertEquals(1, completed)
        assertEquals("release", engine.calls.last())

        // Playing again builds a new engine; its error ends in the error state.
        video.startPlay()
        RecordingEngine.engines.last().reportError()
        assertEquals(MXState.ERROR, video.state)
        assertTrue(RecordingEngine.engines.last().calls.contains("release"))
    }

    @Test
    fun stopWhilePreparingHoldsPlaybackUntilTheNextStart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val video = MXVideoStd(activity)
        activity.setContentView(video)
        video.setPlayer(RecordingEngine::class.java)
        video.setSource(MXPlaySource(Uri.parse("https://host/w.mp4"), "w", enableSaveProgress = false, isLive = false))
        video.startPlay()
        val engine = RecordingEngine.engines.last()
        video.onStop()
        engine.reportPrepared()
        assertEquals(listOf("prepare https://host/w.mp4"), engine.calls)
        assertEquals(MXState.PAUSE, video.state)
        video.onStart()
        assertEquals("start", engine.calls.last())
        assertEquals(MXState.PLAYING, video.state)
    }
}
