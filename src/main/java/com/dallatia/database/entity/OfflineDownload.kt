/*
 * Defines the Room table OFFLINE_DOWNLOAD_DATA, where each row describes one download with its
 * owner, media details, file location, status, progress and key. Room builds the table from the
 * data class below.
 */
package com.dallatia.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are unique by id. SQL queries must use the column names, such as sho_type or
 * encription_key, not the property names. downloadPath is the only nullable column. Room stores
 * isBulkDownload as an integer.
 */
@Entity(tableName = "OFFLINE_DOWNLOAD_DATA")
data class OfflineDownload(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "userId")
    var userId: String,
    @ColumnInfo(name = "title")
    var title: String,
    @ColumnInfo(name = "sho_type")
    var shoType: Int,
    @ColumnInfo(name = "slug")
    var slug: String,
    @ColumnInfo(name = "download_path")
    var downloadPath: String?,
    @ColumnInfo(name = "download_status")
    var downloadStatus: Int,
    @ColumnInfo(name = "download_percentage")
    var downloadPercentage: Int,
    @ColumnInfo(name = "encription_key")
    var encriptionKey: String,
    @ColumnInfo(name = "download_url")
    var downloadUrl: String,
    @ColumnInfo(name = "quality")
    var quality: Int,
    @ColumnInfo(name = "video_size")
    var videoSize: Long,
    @ColumnInfo(name = "imageUrl")
    var imageUrl: String,
    @ColumnInfo(name = "bitrate")
    var bitrate: Long,
    @ColumnInfo(name = "resolution")
    var resolution: String,
    @ColumnInfo(name = "offline_view_image")
    var offlineViewImage: String,
    @ColumnInfo(name = "season_id")
    var seasonId: String,
    @ColumnInfo(name = "total_size")
    var totalSize: Int,
    @ColumnInfo(name = "is_bulk_download")
    var isBulkDownload:Boolean,
    @ColumnInfo(name = "video_slug")
    var videoSlug:String,
)
