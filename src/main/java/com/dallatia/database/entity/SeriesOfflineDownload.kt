/*
 * Room entity holding one row per downloaded episode in OFFLINE_DOWNLOAD_DATA_SERIES, tying it to
 * its series and season ids. Each row also records its titles, download status and percentage,
 * local path, key, source URL and offline image. All fields are mutable and non-null.
 */
package com.dallatia.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because the primary key is the episode id, stored in column "id", each episode has at most one
 * row, while many rows may share a series or season id.
 */
@Entity(tableName = "OFFLINE_DOWNLOAD_DATA_SERIES")
data class SeriesOfflineDownload(
        @PrimaryKey
        @ColumnInfo(name = "id")
        var episodeId: String,
        @ColumnInfo(name = "series_id")
        var seriesId: String,
        @ColumnInfo(name = "season_id")
        var seasonId: String,
        @ColumnInfo(name = "episode_title")
        var episodeTitle: String,
        @ColumnInfo(name = "season_title")
        var seasonTitle: String,
        @ColumnInfo(name = "download_status")
        var downloadStatus:Int,
        @ColumnInfo(name = "download_percentage")
        var downloadPercentage: Int,
        @ColumnInfo(name = "download_path")
        var downloadPath: String,
        @ColumnInfo(name = "encription_key")
        var encriptionKey: String,
        @ColumnInfo(name = "download_url")
        var downloadUrl: String,
        @ColumnInfo(name = "offline_view_image")
        var offlineViewImage: String
)
