/*
 * Builds the audio, subtitle and video-quality pickers from an ExoPlayer's current tracks, and
 * applies the user's choice back to the player as track selection parameters. Each select method
 * reads player.currentTracks, turns the tracks into VideoTrackSelection rows, and installs a
 * VideoQualityAdapter with this helper as its callback and a selection type of 1 for audio, 2 for
 * subtitles or 3 for video. onVideoQualitySelected maps the chosen row position back to a stored
 * Tracks.Group and calls setAudioTrack, setSubTrack or setVideoTrack. Those methods rewrite
 * trackSelectionParameters, resume playback and dismiss the bottom sheet. Chosen positions live in
 * the companion object, so they are shared by every instance until clearAllTrack resets them.
 */
package com.dallatia.player

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.calnenex.player.interfaces.OnTrackSelectionCallback
import com.dallatia.app.Logger
import com.dallatia.casting.view.BaseBottomSheetFragment
import com.dallatia.player.adapter.VideoQualityAdapter
import com.dallatia.player.model.VideoTrackSelection

/**
 * Receives row picks through OnTrackSelectionCallback. It acts on the player last passed to any
 * public method that takes one, and on the bottom sheet last passed to selectAudioSubTitleTrack or
 * selectVideoTrack.
 */
class TrackSelectionHelper(private val context: Context) : OnTrackSelectionCallback {

    private var player: ExoPlayer? = null
    /**
     * Gets one entry per subtitle group, appended in selectSubTrack. onVideoQualitySelected
     * applies row n (n ≥ 1) with entry n - 1, and applies row 0 ("Off") with entry 0.
     */
    private var textTrackGroups: ArrayList<Tracks.Group> = arrayListOf()
    /**
     * Gets one entry per audio track that passes the offlineAudios filter, added in the same order
     * as the audio rows, so a row's position indexes the group that owns its track.
     */
    private var audioTrackGroups: ArrayList<Tracks.Group> = arrayListOf()
    private var bottomSheet: BaseBottomSheetFragment? = null
    /**
     * Holds the last video group seen by selectVideoTrack. A manual quality pick needs it set,
     * because setVideoTrack dereferences it with !!.
     */
    private var group: Tracks.Group? = null
    /**
     * Height cap for the Auto quality; null or 0 falls back to ExoPlayer's SD limit.
     */
    private var maxVideoResolution: Int? = 0

    /**
     * These values are shared by all instances and outlive any single helper; clearAllTrack
     * restores the starting values below.
     */
    companion object {
        var selectedAudioChoice = 0
        private var selectedSubChoice = 0

        /**
         * -1 means the position has not yet been read from the player. The select methods copy the
         * player's current selection only while the position is -1; after that, the stored pick
         * wins.
         */
        var selectedAudioPosition: Int = -1
        private var selectedSubPosition: Int = -1
        /**
         * Real video tracks are numbered from 1 because 0 is the Auto row. While isVideoTrackAuto
         * is true, position 0 is forced whenever the list is rebuilt.
         */
        private var selectedVideoPosition: Int = 1
        private var selectedVideoChoice = 1
        private var isVideoTrackAuto = true
    }

    /**
     * Fills the audio list, then the subtitle list through selectSubTrack, and returns without
     * touching either view when player is null. A non-empty offlineAudios limits the audio rows to
     * the languages it lists.
     */
    fun selectAudioSubTitleTrack(bottomSheet: BaseBottomSheetFragment?, player: ExoPlayer?, rvAudioList: RecyclerView, rvSubTitleList: RecyclerView, offlineAudios: String? = "") {
        this.bottomSheet = bottomSheet
        this.player = player
        val tracks = player?.currentTracks ?: return
        val audioRecyclerViewList: ArrayList<VideoTrackSelection> = arrayListOf()
        for (trackGroup in tracks.groups) {
            if (trackGroup.type == C.TRACK_TYPE_AUDIO) {
                for (trackIndex in 0 until trackGroup.length) {
                    // The list size before this track's row is added is the index that row will
                    // get. For example, with two rows already added, a selected third track
                    // becomes position 2.
                    if (trackGroup.isTrackSelected(trackIndex) && selectedAudioPosition == -1) {
                        selectedAudioPosition = audioRecyclerViewList.size
                        selectedAudioChoice = selectedAudioPosition
                    }
                    setAudioList(trackGroup, trackIndex, audioRecyclerViewList,offlineAudios)
                }
            }
        }
        // Type 1 tells onVideoQualitySelected to treat a picked position as an audio row.
        val audioRecyclerViewAdapter =
           VideoQualityAdapter(audioRecyclerViewList, selectedAudioPosition, this, 1, 0, context)
        rvAudioList.adapter = audioRecyclerViewAdapter
        selectSubTrack(rvSubTitleList)
    }

    /**
     * Returns the audio groups in player order, or an empty list for a null player. Unlike the
     * select methods, it stores nothing except the player.
     */
    fun getAudioTrackList(player: ExoPlayer?): ArrayList<Tracks.Group> {
        this.player = player
        val tracks = player?.currentTracks ?: return ArrayList()
        val trackList: ArrayList<Tracks.Group> = arrayListOf()
        for (trackGroup in tracks.groups) {
            if (trackGroup.type == C.TRACK_TYPE_AUDIO) {
                trackList.add(trackGroup)
            }
        }
        return trackList
    }
    /**
     * Same as getAudioTrackList but for text groups; selectedPosition indexes this list directly.
     */
    fun getSubTitleTrackList(player: ExoPlayer?): ArrayList<Tracks.Group> {
        this.player = player
        val tracks = player?.currentTracks ?: return ArrayList()
        val trackList: ArrayList<Tracks.Group> = arrayListOf()
        for (trackGroup in tracks.groups) {
            if (trackGroup.type == C.TRACK_TYPE_TEXT) {
                trackList.add(trackGroup)
            }
        }
        return trackList
    }


    /**
     * Rows are added per track, while textTrackGroups gets one entry per group.
     * onVideoQualitySelected maps row n to group n - 1.
     */
    private fun selectSubTrack(rvSubTitleList: RecyclerView) {
        val tracks = player?.currentTracks ?: return
        val subTitleRecyclerViewList: ArrayList<VideoTrackSelection> = arrayListOf()
        // Position 0 is the "Off" entry, subtitle tracks start at 1
        subTitleRecyclerViewList.add(VideoTrackSelection(0, "Off", 0,""))
        for (trackGroup in tracks.groups) {
            if (trackGroup.type == C.TRACK_TYPE_TEXT) {
                textTrackGroups.add(trackGroup)
                for (trackIndex in 0 until trackGroup.length) {
                    if (trackGroup.isTrackSelected(trackIndex) && selectedSubPosition == -1) {
                        // The list size is the position, since position 0 of the list is the "Off" entry.
                        selectedSubPosition = subTitleRecyclerViewList.size
                        selectedSubChoice = selectedSubPosition
                    }
                    setSubtitleList(trackGroup, trackIndex, subTitleRecyclerViewList)
                }
            }
        }
        // If no text track is selected, subtitles count as off, so the Off row is highlighted.
        if (selectedSubPosition == -1) {
            selectedSubPosition = 0
        }
        val subTitleRecyclerViewAdapter = VideoQualityAdapter(subTitleRecyclerViewList, selectedSubPosition, this, 2, 0, context)
        rvSubTitleList.adapter = subTitleRecyclerViewAdapter
    }

    /**
     * Applies a subtitle pick by position, taking the group from a fresh getSubTitleTrackList
     * rather than from textTrackGroups. Negative positions are ignored.
     */
    fun selectedPosition(player: ExoPlayer,subTitleSelectedPos: Int, isSubTitleDisabled:Boolean){

        this.player = player
        if (subTitleSelectedPos<0) return
        selectedSubPosition = subTitleSelectedPos
        // Position n normally maps to group n - 1 because row 0 is Off. For position 0 the index
        // -1 throws, and the catch retries with group 0 and text disabled. So position 0 ends with
        // subtitles off, and position 2 enables group 1 unless isSubTitleDisabled is set. If the
        // retry index is also out of range, that second exception is not caught.
        try {
            setSubTrack(
                player,
                getSubTitleTrackList(player)[selectedSubPosition-1],
                isSubTitleDisabled,
                selectedSubPosition
            )
        }catch (e:Exception){
            setSubTrack(
                player,
                getSubTitleTrackList(player)[selectedSubPosition],
                if (subTitleSelectedPos<=0) true else isSubTitleDisabled,
                selectedSubPosition
            )

        }
    }

    /**
     * Counts text groups the same way getSubTitleTrackList collects them.
     */
    fun getSubtitleTrackListSize(player: ExoPlayer): Int {
        this.player = player
        val tracks = player?.currentTracks ?: return 0
        val trackList: ArrayList<Tracks.Group> = arrayListOf()
        for (trackGroup in tracks.groups) {
            if (trackGroup.type == C.TRACK_TYPE_TEXT) {
                trackList.add(trackGroup)
            }
        }
        return  trackList.size
    }

    /**
     * Stores the player, sheet and cap before the null check. It then builds the quality list with
     * an Auto row first and the tracks ordered by height, highest first.
     */
    fun selectVideoTrack(bottomSheet: BaseBottomSheetFragment?, player: ExoPlayer?, rvQualityList: RecyclerView, maxSolution: Int?) {

        this.player = player
        this.bottomSheet = bottomSheet
        this.maxVideoResolution = maxSolution
        val tracks = player?.currentTracks ?: return
        val videoRecyclerViewList: ArrayList<VideoTrackSelection> = arrayListOf()
        // "Auto" gets the highest order so it stays on top after sorting
        videoRecyclerViewList.add(VideoTrackSelection(100000000, "Auto", 0,""))
        for (trackGroup in tracks.groups) {
            if (trackGroup.type == C.TRACK_TYPE_VIDEO) {
                group = trackGroup
                for (trackIndex in 0 until trackGroup.length) {
                    // A row's position is trackIndex + 1, the same value setVideoList passes as
                    // the third argument. The adapter therefore finds the selected row by
                    // position, not by list index.
                    if (trackGroup.isTrackSelected(trackIndex)) {
                        selectedVideoPosition = trackIndex + 1
                        selectedVideoChoice = selectedVideoPosition
                    }
                    // While Auto is active, the highlight stays on the Auto row, even though the
                    // player is playing a specific track.
                    if(isVideoTrackAuto){
                        selectedVideoPosition = 0
                        selectedVideoChoice = 0
                    }
                    setVideoList(trackGroup, trackIndex, videoRecyclerViewList)
                }
            }
        }
        // Sorting changes the list order but not the position values. For example, 360p, 720p and
        // 1080p at indices 0..2 become Auto(0), 1080p(3), 720p(2), 360p(1).
        val sortedList = videoRecyclerViewList.sortedByDescending { it.qualityOrder }
        val videoRecyclerViewAdapter =
            VideoQualityAdapter(sortedList, selectedVideoPosition, this, 3, maxVideoResolution, context)
        rvQualityList.adapter = videoRecyclerViewAdapter
    }

    /**
     * Skips any track whose language is not in the comma-separated offlineAudios, so neither a row
     * nor a group is added for it.
     */
    private fun setAudioList(
        trackGroup: Tracks.Group,
        trackIndex: Int,
        audioList: ArrayList<VideoTrackSelection>,
        offlineAudios: String?
    ) {
        val isTrackSupported = trackGroup.isTrackSupported(trackIndex)
        val trackFormat = trackGroup.getTrackFormat(trackIndex)

        var trackName = trackFormat.label ?: ""
        if (!isTrackSupported) {
            trackName += " (Unsupported)"
        }
        Logger().logInfo("Label.." + trackFormat.language)

        if(!offlineAudios.isNullOrEmpty()){
            if(!offlineAudios.split(",").contains(trackFormat.language)){
                return
            }
        }
        audioTrackGroups.add(trackGroup)
        // Labels that contain und or null, or are empty, are replaced by the 1-based track index;
        // an unlabeled third track becomes "Audio track #3". An unsupported unlabeled track keeps
        // the name " (Unsupported)", because the suffix was added before this check.
        if(trackName.contains("und") || trackName.contains("null") || trackName.isEmpty()) {
            audioList.add(
                VideoTrackSelection(
                    0,
                    "Audio track #${trackIndex + 1}",
                    audioList.size,
                    trackFormat.language
                )
            )
        }else{
            audioList.add(VideoTrackSelection(0, trackName, audioList.size, trackFormat.language))
        }
    }

    /**
     * Each subtitle row carries its label, with the Unsupported suffix when needed, and its list
     * index as its position, so the first track after Off is position 1.
     */
    private fun setSubtitleList(trackGroup: Tracks.Group, trackIndex: Int, subtitlesList: ArrayList<VideoTrackSelection>) {
        val isTrackSupported = trackGroup.isTrackSupported(trackIndex)
        val trackFormat = trackGroup.getTrackFormat(trackIndex)
        var trackName = trackFormat.label ?: ""
        if (!isTrackSupported) {
            trackName += " (Unsupported)"
        }
        subtitlesList.add(VideoTrackSelection(0, trackName, subtitlesList.size, ""))
    }

    /**
     * The height serves as both the sort key and the shown name; a track 720 pixels high becomes
     * "720p". Its position is trackIndex + 1, which setVideoTrack undoes with videoTrackIndex - 1.
     */
    private fun setVideoList(
        trackGroup: Tracks.Group,
        trackIndex: Int,
        videoList: ArrayList<VideoTrackSelection>
    ) {
        val isTrackSupported = trackGroup.isTrackSupported(trackIndex)
        val trackFormat = trackGroup.getTrackFormat(trackIndex)
        val height = trackFormat.height
        val trackName = if (isTrackSupported) {
            "${height}p"
        } else {
            "${height}p (Unsupported)"
        }
        videoList.add(VideoTrackSelection(height, trackName, trackIndex + 1, ""))
    }

    /**
     * Enables audio and pins track 0 of the given group, replacing any earlier audio override; the
     * group must be non-null, or !! throws. The sheet is dismissed even when player is null, and
     * position and audioDefaultLang are only logged.
     */
    private fun setAudioTrack(player: ExoPlayer?, audioTrackGroup: Tracks.Group?, audioDisabled: Boolean, position: Int, audioDefaultLang:String?) {
        player?.apply {
            this.trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, audioDisabled)
                .setOverrideForType(TrackSelectionOverride(audioTrackGroup!!.mediaTrackGroup, 0))
                .build().also {
                    this.trackSelectionParameters = it
                }
        }
        player?.play()
        bottomSheet?.dismissAllowingStateLoss()
        Logger().logInfo("Message $position  $audioDefaultLang")
    }

    /**
     * Works like setAudioTrack, but for text. textDisabled turns off the whole text type while the
     * override is still installed, and the sheet is closed with dismiss() rather than
     * dismissAllowingStateLoss().
     */
    private fun setSubTrack(player: ExoPlayer?, textTrackGroup: Tracks.Group?, textDisabled: Boolean, selectedPosition: Int)
    {
        this.player = player
        player?.apply {
            this.trackSelectionParameters
                .buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, textDisabled)
                .setOverrideForType(TrackSelectionOverride(textTrackGroup!!.mediaTrackGroup, 0))
                .build().also { this.trackSelectionParameters = it }
        }
        player?.play()
        bottomSheet?.dismiss()
        Logger().logInfo("Message $selectedPosition")
    }

    /**
     * Chooses the branch from the shared selectedVideoPosition, not from videoTrackIndex;
     * onVideoQualitySelected sets both to the same value first.
     */
    private fun setVideoTrack(player: ExoPlayer?, videoTrackGroup: Tracks.Group?, videoTrackIndex: Int) {
        // Position 0 is "Auto": any video override is cleared and the player adapts within a size cap.
        if (selectedVideoPosition == 0) {
            isVideoTrackAuto = true
            player?.apply {
                // With no cap, setMaxVideoSizeSd limits adaptive selection to standard definition.
                if (maxVideoResolution == null || maxVideoResolution == 0) {
                    this.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false).setMaxVideoSizeSd()
                        .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                        .build().also {
                            this.trackSelectionParameters = it
                        }
                } else {
                    // The width comes from ResolutionSizeList for the cap height, or is twice the
                    // height when the map has no entry; for example, a 720 cap missing from the
                    // map gives 1440 by 720.
                    this.trackSelectionParameters
                        .buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
                        .setMaxVideoSize(ResolutionSizeList.resolution[maxVideoResolution] ?: (maxVideoResolution!! * 2), maxVideoResolution!!)
                        .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                        .build().also {
                            this.trackSelectionParameters = it
                        }
                }
            }
        } else {
            // videoTrackIndex is a row position, so the track index is position - 1; position 3
            // selects track 2 of videoTrackGroup.
            player?.apply {
                this.trackSelectionParameters
                    .buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, false)
                    .setOverrideForType(TrackSelectionOverride(videoTrackGroup!!.mediaTrackGroup, videoTrackIndex - 1))
                    .build().also { this.trackSelectionParameters = it }
            }
        }
        player?.play()
        bottomSheet?.dismissAllowingStateLoss()
    }
    /**
     * Dispatches a picked row by selection type: 1 is audio, 2 is subtitles, and any other value
     * is video. Each branch stores the position in the companion first, so the next list rebuild
     * highlights it.
     */
    override fun onVideoQualitySelected(
        position: Int,
        selectionType: Int,
        audioDefaultLang:String?
    ) {
        when (selectionType) {
            1 -> {
                selectedAudioChoice = position
                selectedAudioPosition = position
                // Both branches index audioTrackGroups by position, so row 0 maps to entry 0 just
                // as any other row maps to its own entry.
                if (position == 0) {
                    setAudioTrack(player, audioTrackGroups[0], false, 0, audioDefaultLang)
                } else {
                    setAudioTrack(player, audioTrackGroups[position], false, selectedAudioPosition, audioDefaultLang)
                }
            }
            2 -> {
                selectedSubChoice = position
                selectedSubPosition = position
                // With no text groups there is nothing to override, so the sheet just closes.
                if (textTrackGroups.isNullOrEmpty()) {
                    bottomSheet?.dismissAllowingStateLoss()
                    return
                }
                // Off still installs an override on group 0, but with the text type disabled, so
                // no subtitle renders.
                if (selectedSubPosition == 0) {
                    setSubTrack(player, textTrackGroups[0], true, selectedSubPosition)
                } else {
                    setSubTrack(
                        player,
                        textTrackGroups[selectedSubPosition - 1],
                        false,
                        selectedSubPosition
                    )
                }
            }
            else -> {
                selectedVideoChoice = position
                selectedVideoPosition = position

                // A manual pick ends Auto, so later rebuilds highlight the chosen track. Picking
                // row 0 sets position 0, which setVideoTrack treats as Auto, switching
                // isVideoTrackAuto back on.
                isVideoTrackAuto = false
                setVideoTrack(player, group, position)
            }
        }
    }

    /**
     * Returns the shared selection state to its starting values. The next list build then copies
     * the selection from the player again, and video starts in Auto.
     */
    fun clearAllTrack() {
        selectedAudioPosition = -1
        selectedAudioChoice = 0
        selectedSubPosition = -1
        selectedSubChoice = 0
        selectedVideoPosition = 1
        selectedVideoChoice = 1
        isVideoTrackAuto = true
    }
}
