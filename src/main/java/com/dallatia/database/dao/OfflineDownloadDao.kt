/*
 * Declares the Room queries for offline downloads across two tables. OFFLINE_DOWNLOAD_DATA holds
 * one row per title and is filtered by userId, slug or id. OFFLINE_DOWNLOAD_DATA_SERIES holds one
 * row per episode and is grouped by series_id and season_id. Progress is kept in the integer
 * download_status and download_percentage columns: the update queries overwrite these in place,
 * and the select queries filter on fixed status values. Both insert methods replace a conflicting
 * row, so re-inserting an item rewrites every stored column rather than merging.
 */
package com.dallatia.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.database.entity.SeriesOfflineDownload

@Dao
interface OfflineDownloadDao {

    /**
     * Returns every title row for the user whatever its status; getDownloadedListExcludeCancel
     * below is the same query with status 5 left out.
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA WHERE userId=:userId")
    fun getDownloadedList(userId: String): List<OfflineDownload>

    /**
     * Not scoped by user, so rows of every user with status 0 or 4 come back together.
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA WHERE download_status = 0 OR download_status = 4")
    fun getDownloadListInQueue(): List<OfflineDownload>

    /**
     * Every series query filters on both series_id and season_id, so an episode stored under
     * another season id is never included for this season.
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =:seriesId AND season_id =:seasonId) AND download_status = 1")
    fun getDownloadDataSeriesInDownloading(seriesId: String, seasonId: String): List<SeriesOfflineDownload>

    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =:seriesId AND season_id =:seasonId) AND download_status = 0")
    fun getDownloadDataSeriesInQueue(seriesId: String, seasonId: String): List<SeriesOfflineDownload>

    /**
     * Status 2 is shared by this query, the one below and getSeasonDownloadedDownloadedSeasonSize,
     * so one episode at status 2 appears in all three lists.
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =:seriesId AND season_id =:seasonId) AND  (download_status==3 OR download_status==2)")
    fun getSeasonDownloadedDownloadedSeasonResumeSize(seriesId: String, seasonId: String): List<SeriesOfflineDownload>

    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =:seriesId AND season_id =:seasonId) AND  download_status==2")
    fun getSeasonDownloadedDownloadingSeasonSize(seriesId: String, seasonId: String): List<SeriesOfflineDownload>

    /**
     * Null when no episode matches.
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =:seriesId AND season_id =:seasonId) AND id =:episodeId")
    fun getCurrentSeasonOffLineDetails(seriesId: String, seasonId: String, episodeId: String): SeriesOfflineDownload?

    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =:seriesId AND season_id =:seasonId) AND  (download_status==1 OR download_status==2)")
    fun getSeasonDownloadedDownloadedSeasonSize(seriesId: String, seasonId: String): List<SeriesOfflineDownload>

    /**
     * Despite its parameter name, this matches the title table's id column, and it returns the
     * matching rows rather than a count.
     */
    @Query("SELECT * FROM  OFFLINE_DOWNLOAD_DATA  WHERE id=:seriesId")
    fun getTotalItemCountAvailableForSeries(seriesId: String?): List<OfflineDownload>

    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =:seriesId AND season_id =:seasonId) AND  download_status=3")
    fun getDownloadInResume(seriesId: String, seasonId: String): List<SeriesOfflineDownload>

    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE series_id =:seriesId AND season_id =:seasonId")
    fun getSeasonDownloadedSeasonDetails(seriesId: String, seasonId: String): List<SeriesOfflineDownload>

    @Query("UPDATE OFFLINE_DOWNLOAD_DATA SET download_status = :status WHERE id =:id")
    fun updateDownloadingStatus(id: String?, status: Int?)

    @Query("UPDATE OFFLINE_DOWNLOAD_DATA SET download_percentage=:percentage WHERE id =:id")
    fun updateDownloadingProgress(id: String?, percentage: Int?)

    @Query("UPDATE OFFLINE_DOWNLOAD_DATA SET download_path = :downloadPath, encription_key=:encriptionKey, download_url=:downloadUrl WHERE id =:id")
    fun updateDownloadingPathStatus(id: String?, downloadPath: String?, encriptionKey: String?, downloadUrl: String?)

    /**
     * Matches on episode id and series_id but not season_id, unlike the other series updates.
     */
    @Query("UPDATE OFFLINE_DOWNLOAD_DATA_SERIES SET download_percentage=:downloadPercentage, download_status=:status WHERE id =:episodeId AND series_id =:seriesId")
    fun updateDownloadingStatusForSeries(seriesId: String?, episodeId: String, status: Int?, downloadPercentage: Int)

    @Query("UPDATE  OFFLINE_DOWNLOAD_DATA_SERIES  SET download_status =:downloadStatus WHERE (series_id =:seriesId AND season_id =:seasonId) AND id=:episodeId")
    fun updateDownloadStatusCurrentEpisodeToResume(episodeId: String, seriesId: String, seasonId: String, downloadStatus: Int)

    /**
     * Overwrites the status of every episode in the season regardless of its current value; the
     * query below only moves episodes at status 3 to 0.
     */
    @Query("UPDATE  OFFLINE_DOWNLOAD_DATA_SERIES  SET download_status =:downloadStatus WHERE series_id =:seriesId AND season_id =:seasonId")
    fun updateDownloadStatusForResume(seriesId: String, seasonId: String, downloadStatus: Int)

    @Query("UPDATE  OFFLINE_DOWNLOAD_DATA_SERIES  SET download_status = 0 WHERE (series_id =:seriesId AND season_id =:seasonId) AND download_status=3")
    fun updateDownloadStatusForResumeAll(seriesId: String, seasonId: String)

    @Query("UPDATE  OFFLINE_DOWNLOAD_DATA  SET is_bulk_download =:status WHERE id=:id")
    fun updateToSingleDownload(id: String, status: Boolean)

    /**
     * REPLACE deletes the conflicting row and inserts the new one, so any column the new object
     * leaves at a default loses its earlier value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOfflineDownloadData(offlineDownload: OfflineDownload)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOfflineDownloadSeriesData(seriesData: SeriesOfflineDownload)

    /**
     * Null when the user has no row for the slug; if several rows match, Room returns the first
     * one read.
     */
    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA WHERE slug=:searchSlug AND userId=:userId")
    fun getCurrentDownloadedData(searchSlug: String, userId: String): OfflineDownload?

    @Query("DELETE FROM OFFLINE_DOWNLOAD_DATA WHERE slug=:searchSlug")
    fun deleteSelectedVideoFile(searchSlug: String)

    /**
     * Unlike deleteSelectedVideoFile above, this is limited to one user; the slugs are expanded
     * into the IN list, and an empty list deletes nothing.
     */
    @Query("DELETE FROM OFFLINE_DOWNLOAD_DATA WHERE slug in (:searchSlug) AND userId=:userId")
    fun deleteSelectedVideo(searchSlug: List<String>, userId: String)

    /**
     * Removes only the episode rows of one season; the title row in OFFLINE_DOWNLOAD_DATA stays
     * until it is deleted by slug.
     */
    @Query("DELETE FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE  series_id =:seriesId AND season_id =:seasonId")
    fun deleteSeriesSelectedVideo(seriesId: String, seasonId: String)

    @Query("DELETE FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE id in (:episodeId)")
    fun deleteSelectedBulkEpisode(episodeId: List<String>?)

    @Query("DELETE FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE id=:episodeId")
    fun deleteSelectedEpisode(episodeId: String?)

    @Query("SELECT * FROM OFFLINE_DOWNLOAD_DATA WHERE userId=:userId AND download_status!=5")
    fun getDownloadedListExcludeCancel(userId: String): List<OfflineDownload>
}
