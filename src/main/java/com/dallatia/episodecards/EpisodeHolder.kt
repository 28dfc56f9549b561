/*
 * Binds one episode card: it numbers the card from its adapter position and shows or hides a lock
 * icon using the subscription and watch counts read from AppController at bind time. For
 * non-subscribers the lock rule depends on isContinue. When it is true, a card stays locked unless
 * its number is below free_episode_count and within free minus watched plus the current episode
 * number. Otherwise, episodes up to a computed bound are unlocked. The click listener reads
 * AppController again when tapped, builds its own access set, and reports only accessible episodes
 * through BottomSheetStateCallBack; the card at current_position is then styled active, which
 * clears its lock regardless of the earlier checks.
 */
package com.dallatia.episodecards

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.AppController
import com.dallatia.player.interfaces.BottomSheetStateCallBack

class EpisodeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views are nullable and every use goes through ?., so a layout lacking one of these ids just
     * skips that view.
     */
    private val episodeCount: TextView?
    private val episodeLayout: ConstraintLayout?
    private val waveImage: ImageView?
    private val lockImage: ImageView?

    init {
        episodeCount = itemView.findViewById(R.id.count_text)
        episodeLayout = itemView.findViewById(R.id.episode_layout)
        waveImage = itemView.findViewById(R.id.wave_image)
        lockImage = itemView.findViewById(R.id.lock_image)
    }

    fun bind(current_position: Int, bottomSheetCallBack: BottomSheetStateCallBack, position: Int) {
        // The label is 1-based: adapter position 0 shows "1".
        episodeCount?.text = (absoluteAdapterPosition + 1).toString()

        // Calculate values
        val episodeNumber = absoluteAdapterPosition + 1 // Human-readable index
        // Null AppController values fall back to 0 or false, so an unknown subscription status is
        // treated as not subscribed.
        val watched = AppController.watched_episode_count ?: 0
        val freeCount = AppController.free_episode_count ?: 0
        val isSubscribed = AppController.isUserSubscribed ?: false
        // Converts the 0-based current_position to a 1-based episode number so it compares with
        // watched and episodeNumber; this local shadows the position parameter.
        val position = current_position + 1
        Log.e("EPLOCK", "Episode: $episodeNumber, Watched: $watched, Free: $freeCount, Current: $position")

        if(!isSubscribed) {
            if (AppController.isContinue == true) {
                // The card starts locked and stays locked when episodeNumber is not below
                // freeCount, so with freeCount 5 episode 5 keeps its lock here.
                lockImage?.visibility = View.VISIBLE

                if (episodeNumber < freeCount) {
                    val episodeToUnlock = freeCount - watched
                    // Example: freeCount 5, watched 2, current_position 0 gives position 1 and
                    // limit 3 + 1 = 4, so episodes 1 to 4 unlock.
                    val limit = episodeToUnlock + position
                    Log.e("EPLOCK", "episode remaining :$episodeToUnlock")
                    Log.e("EPLOCK", "episode position :$position")
                    Log.e("EPLOCK", "episodeNumber limit count:$limit")

                    // Unlock the first `limit` episodes
                    val unlockableEpisodes = (1..limit).toSet()

                    lockImage?.visibility =
                        if (unlockableEpisodes.contains(episodeNumber)) View.GONE else View.VISIBLE
                }
            }
            // Case 2: isContinue is not true
            else {
                val unlockableEpisodes = mutableSetOf<Int>()

                // Example for the else branch: freeCount 5, watched 2 gives unlockUntil 4; if
                // freeCount - watched + 1 is below 1 the range is empty and every card locks.
                if (watched == position) {
                    // Unlock all free episodes
                    (1..freeCount).forEach { unlockableEpisodes.add(it) }
                } else {
                    // Unlock episodes from the start up to freeCount - watched + 1
                    val unlockUntil = freeCount - watched + 1
                    (1..unlockUntil).forEach { unlockableEpisodes.add(it) }
                }

                // Lock/unlock visibility
                lockImage?.visibility =
                    if (unlockableEpisodes.contains(episodeNumber)) View.GONE else View.VISIBLE
            }
        }else{
            // Subscribers never see the lock, apart from the current-card styling applied below.
            lockImage?.visibility = View.GONE
        }

        // Episode Click Listener
        episodeLayout?.setOnClickListener {
            val episodeNumber = absoluteAdapterPosition + 1 // Convert to human-readable index (1-based)
            val watched = AppController.watched_episode_count ?: 0 // Ensure default value
            val freeCount = AppController.free_episode_count ?: 0 // Ensure default value
            val isSubscribed = AppController.isUserSubscribed ?: false

            if (isSubscribed) {
                // If subscribed, allow playing any episode
                bottomSheetCallBack.onEpisodeClicked(absoluteAdapterPosition)
            } else {
                // Collect the unlocked episodes for the user
                val accessibleEpisodes = mutableSetOf<Int>()
                // Here watched is compared with the 0-based current_position, and the else range
                // 1..current_position is empty when current_position is 0, so the click and icon
                // rules can differ.
                if (watched == current_position) {
                    // Watched count equals the current position: unlock all free episodes
                    (1..freeCount).forEach { accessibleEpisodes.add(it) }
                } else {
                    // Otherwise, unlock only up to the current position
                    (1..current_position).forEach { accessibleEpisodes.add(it) }
                }

                // Allow playing only if the clicked episode is within the accessible range
                if (accessibleEpisodes.contains(episodeNumber)) {
                    bottomSheetCallBack.onEpisodeClicked(absoluteAdapterPosition)
                } else {
                    // A locked tap only logs; the callback is not invoked.
                    Log.e("EPLOCK", "Episode $episodeNumber is locked.")
                }
            }
        }


        // Default state
        if (absoluteAdapterPosition == current_position) {
            episodeLayout?.setBackgroundResource(R.drawable.backgroud_episodecard_active)
            waveImage?.visibility = View.VISIBLE
            // Runs after the lock logic, so the current card never shows a lock.
            lockImage?.visibility = View.GONE
        } else {
            episodeLayout?.setBackgroundResource(R.drawable.backgroud_episodecard)
            // Non-current cards keep whatever lock visibility was set above.
            waveImage?.visibility = View.GONE
        }
    }
}
