/*
 * Declares callbacks for player controls; every method has an empty default body, so an
 * implementer overrides only what it handles.
 */
package com.dallatia.reeliesdrama

import com.zalderio.vplayer.VPlayer

interface DramaInterfaces
{
    fun onSubtitlesAudioClick(vPlayer: VPlayer?) {}
    fun onSettingsPresetClick(vPlayer: VPlayer?) {}
    fun onEpisodeListClick() {}
    fun onWatchLaterClick(watchLater : Int ) {}

    fun onShareClick(video_id : String , shotype : Int , slug : String , title : String) { }
}
