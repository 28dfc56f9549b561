/*
 * Gives download screens open callbacks for deleting, playing and opening bottom sheets; each
 * default body only writes a log line through a new Logger. Subclasses override the callbacks they
 * handle, and any they skip stay log-only no-ops. The Parcelable methods write nothing, so a
 * parcelled instance carries no state.
 */
package com.dallatia.offlinedownload.view

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.model.OfflineVideoDownload

/**
 * Base fragment with logging-only download callbacks that subclasses override.
 */
@SuppressLint("ParcelCreator")
open class DownloadHandlerFragment : BaseFragment(), Parcelable {
    open fun deleteOfflineDownload(slug: String) {
        Logger().logInfo("deleteOfflineDownload")
    }

    /**
     * The default logs the text playVideo, not this method's name, so search logs for that text.
     */
    open fun playPromoPlayer() {
        Logger().logInfo("playVideo")
    }

    open fun getDownloadBottomSheetId(position: Int) {
        Logger().logInfo("getDownloadBottomSheetId")
    }

    open fun getSeriesSingleDownloadBottomSheetId(
        episodeId: String,
        position: Int,
        downloadData: List<OfflineVideoDownload>?
    ) {
        Logger().logInfo("getSeriesSingleDownloadBottomSheetId")
    }

    open fun getDownloadSeriesBottomSheetId(position: Int) {
        Logger().logInfo("getDownloadSeriesBottomSheetId")
    }

    /**
     * All four parameters are nullable, so overrides must handle missing values.
     */
    open fun openDeletepauseBottomSheetFragment(
        shoType: Int?,
        episodeId: String?,
        slug: String?,
        title: String?
    ) {
        Logger().logInfo("openDeletepauseBottomSheetFragment")
    }

    open fun deleteCurrentEpisode(episodeId: String?) {
        Logger().logInfo("deleteCurrentEpisode")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Left empty, so nothing is restored when the object is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
}
