/*
 * Plays the video at the URL passed in the launching intent, full-screen, with an ExoPlayer
 * attached to the layout's player view. initializePlayer builds the player and prepares the media.
 * releasePlayer saves position, window and play-when-ready into fields before tearing the player
 * down, so the next initializePlayer resumes from there. Above API 23 that pair runs from onStart
 * and onStop; on 23 and below it runs from onResume and onPause.
 */
package com.norvalia.tracknext.ui.video

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvalia.tracknext.R
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import androidx.appcompat.app.AppCompatActivity
import unnamed.CommonUtility
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.ExtractorMediaSource
import unnamed.Logger5
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

class VideoPlayerActivity : AppCompatActivity() {

    private var playerView: PlayerView? = null
    private var player: SimpleExoPlayer? = null
    private var videoUrl = ""
    /**
     * releasePlayer saves these and initializePlayer restores them; the defaults start at window
     * 0, position 0, playing as soon as ready.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition = 0.toLong()

    fun createMediaSource(uri: Uri): MediaSource {
        // The string is sent as the HTTP user agent, and the extractor source reads a plain media
        // file through it.
        val dataSourceFactory = DefaultHttpDataSourceFactory("exoplayer-codelab")
        return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        Logger5.log(_tag, "Open_" + _tag)
        // A missing extra becomes the text "null" through toString instead of failing here.
        videoUrl = intent.getStringExtra("VIDEO_INTENT").toString()

        playerView = findViewById(R.id.video_view)
    }

    fun initializePlayer() {
        // The player is built only when none exists, but the media source is prepared on every
        // call.
        if (player == null) {
            val renderersFactory = DefaultRenderersFactory(this)
            val defaultTrackSelector = DefaultTrackSelector()
            val defaultLoadControl = DefaultLoadControl()
            player = ExoPlayerFactory.newSimpleInstance(renderersFactory, defaultTrackSelector, defaultLoadControl)
            player?.setPlayWhenReady(playWhenReady)
            // This restores the saved spot: after a release at 42000 ms in window 0, this becomes
            // seekTo(0, 42000).
            player?.seekTo(currentWindow, playbackPosition)
            player?.addListener(PlayerEventListener())
            playerView!!.setPlayer(player)
        }
        val uri = Uri.parse(videoUrl)
        val mediaSource = createMediaSource(uri)
        // Both flags are false, so prepare keeps the position from seekTo and the current state
        // instead of restarting.
        player!!.prepare(mediaSource, false, false)
    }

    override fun onPause() {
        super.onPause()
        // On API 23 and below, the player lives only between onResume and onPause.
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = CommonUtility.createScreenBundle("Video Player", this)
        mFirebaseAnalytics.logEvent("screen_view", bundle)
        hideSystemUi()
        // Above 23, onStart normally built the player already, so this runs only if none exists.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
    }

    public override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    fun releasePlayer() {
        if (player != null) {
            // State is read before release because the player is then dropped, and the next
            // initializePlayer reads these fields.
            playbackPosition = player?.getCurrentPosition()!!
            currentWindow = player?.getCurrentWindowIndex()!!
            playWhenReady = player?.getPlayWhenReady()!!
            player!!.release()
            // Setting this to null lets initializePlayer and the check in onResume build a fresh
            // player next time.
            player = null
        }
    }

    @SuppressLint("InlinedApi")
    fun hideSystemUi() {
        // Hides the status and navigation bars in sticky immersive mode and lays content out as if
        // they were gone, so it does not shift.
        playerView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    inner class PlayerEventListener : Player.EventListener {

        override fun onIsLoadingChanged(isLoading: Boolean) {}

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}

        override fun onPositionDiscontinuity(reason: Int) {}

        override fun onPlayerError(error: ExoPlaybackException) {}

        override fun onSeekProcessed() {}

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // the screen stays on only while playing in a state other than 1 or 4
            if (playbackState == 4 ||
                playbackState == 1 ||
                !playWhenReady
            ) {
                // For example, pausing makes playWhenReady false, which lands here and lets the
                // screen time out again.
                playerView!!.setKeepScreenOn(false)
            } else {
                playerView!!.setKeepScreenOn(true)
            }
        }
    }

    companion object {
        private val _tag = VideoPlayerActivity::class.java.simpleName
    }
}
