/*
 * Binds one audio row: its title, its artist, and an image loaded through Glide. A Lottie playing
 * indicator and a shadow appear only on the row whose pid equals AudioPlayerFragment.videoId. The
 * static AudioPlayerManager.playingStatus decides whether that indicator animates or stays paused.
 * Because both values are shared state read at bind time, rows must be rebound after either
 * changes for the list to follow.
 */
package com.dallatia.shodetailpage.holder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.app.VideoCardType
import com.dallatia.model.Data
import com.dallatia.playerhelper.AudioPlayerFragment
import com.dallatia.playerhelper.players.AudioPlayerManager

class AudioHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mAudioName: TextView? = null
    private var mArtistName: TextView? = null
    private var mAudioImage: ImageView? = null

    private var mBackgroundShadow: ImageView? = null
    private var mAudioPlayingState: LottieAnimationView? = null

    init {
        mAudioName = itemView.findViewById(R.id.tv_audio_title)
        mArtistName = itemView.findViewById(R.id.tv_artist_name)
        mAudioImage = itemView.findViewById(R.id.iv_audio_image)

        mBackgroundShadow = itemView.findViewById(R.id.back_ground_shadow)
        mAudioPlayingState = itemView.findViewById(R.id.iv_playing_state)
    }

    fun bind(audioData: Data, isAnimationNeed: Int, context: Context) {
        mAudioName?.text = audioData.title
        // TextUtils.isEmpty is true for both null and "", so either case shows "Unknown".
        mArtistName?.text =
            if (TextUtils.isEmpty(audioData.artistName))
                "Unknown"
            else
                audioData.artistName
        val url = Utils().imageURL(audioData, VideoCardType.AUDIO)
        Utils().updateImageUsingGlide(url, mAudioImage)
        if (audioData.pid == AudioPlayerFragment.videoId) {
            mAudioPlayingState?.visibility = View.VISIBLE
            if (AudioPlayerManager.playingStatus) {
                mAudioPlayingState?.playAnimation()
            } else {
                mAudioPlayingState?.pauseAnimation()
            }
            mBackgroundShadow?.visibility = View.VISIBLE
        } else {
            // Rows are recycled, so this branch must pause and hide the indicator and shadow that
            // an earlier bind to the playing item may have left visible.
            mAudioPlayingState?.pauseAnimation()
            mAudioPlayingState?.visibility = View.GONE
            mBackgroundShadow?.visibility = View.GONE
        }
    }
}
