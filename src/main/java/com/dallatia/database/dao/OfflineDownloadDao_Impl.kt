/*
 * Stores and looks up offline-download records in two SQLite tables through Room.
 * OFFLINE_DOWNLOAD_DATA holds single titles, found by id, slug and userId, and
 * OFFLINE_DOWNLOAD_DATA_SERIES holds episodes grouped by series_id and season_id. Inserts go
 * through two adapters built once in init. Every query, update and delete method prepares its SQL
 * on the connection that performBlocking lends it, binds arguments by 1-based index, steps the
 * statement and closes it in a finally block. Reads run read-only outside a transaction and copy
 * each row column by column into a new entity. Writes run inside a transaction. Most queries
 * filter on integer download_status codes.
 */
package com.dallatia.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.database.entity.SeriesOfflineDownload
import kotlin.reflect.KClass

/**
 * After construction the class holds three fields, each assigned once in init and never
 * reassigned, so nothing in the object changes from call to call. Every method reaches the
 * database only through __db.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments", "ClassName")
public class OfflineDownloadDao_Impl(
  __db: RoomDatabase,
) : OfflineDownloadDao {
  /**
   * The database passed to every performBlocking call, which lends a connection for the length of
   * one block and runs the block on the calling thread.
   */
  private val __db: RoomDatabase

  /**
   * Turns an OfflineDownload into one 20-column insert. The column list in its SQL and the bind
   * indexes 1 to 20 must stay in the same order.
   */
  private val __insertAdapterOfOfflineDownload: EntityInsertAdapter<OfflineDownload>

  /**
   * Turns a SeriesOfflineDownload into one 11-column insert on the series table, reused by every
   * insertOfflineDownloadSeriesData call.
   */
  private val __insertAdapterOfSeriesOfflineDownload: EntityInsertAdapter<SeriesOfflineDownload>
  /**
   * The adapters are anonymous objects created once here and shared by all later insert calls, so
   * they carry no per-call state.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfOfflineDownload = object : EntityInsertAdapter<OfflineDownload>() {
      // INSERT OR REPLACE means a row that clashes with an existing one on a primary-key or unique
      // constraint is deleted and the new row is written in full. Re-inserting a record with the
      // same key therefore overwrites all 20 columns instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OFFLINE_DOWNLOAD_DATA` (`id`,`userId`,`title`,`sho_type`,`slug`,`download_path`,`download_status`,`download_percentage`,`encription_key`,`download_url`,`quality`,`video_size`,`imageUrl`,`bitrate`,`resolution`,`offline_view_image`,`season_id`,`total_size`,`is_bulk_download`,`video_slug`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each bind index is the position of its column in createQuery's list. For example, index 4
      // fills sho_type and index 19 fills is_bulk_download. Adding or moving a column means
      // changing the list and every index after it.
      protected override fun bind(statement: SQLiteStatement, entity: OfflineDownload) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindText(3, entity.title)
        // Int fields are widened with toLong because the statement binds integers only as Long.
        // The readers below narrow them back with toInt.
        statement.bindLong(4, entity.shoType.toLong())
        statement.bindText(5, entity.slug)
        // download_path is the only nullable column this adapter writes. A null field binds SQL
        // NULL instead of text, and every reader of this table tests isNull for that column before
        // calling getText.
        val _tmpDownloadPath: String? = entity.downloadPath
        if (_tmpDownloadPath == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDownloadPath)
        }
        statement.bindLong(7, entity.downloadStatus.toLong())
        statement.bindLong(8, entity.downloadPercentage.toLong())
        statement.bindText(9, entity.encriptionKey)
        statement.bindText(10, entity.downloadUrl)
        statement.bindLong(11, entity.quality.toLong())
        // videoSize is bound as a Long, as is bitrate at index 14, so both keep their full 64-bit
        // range. totalSize at index 18 is an Int and is widened.
        statement.bindLong(12, entity.videoSize)
        statement.bindText(13, entity.imageUrl)
        statement.bindLong(14, entity.bitrate)
        statement.bindText(15, entity.resolution)
        statement.bindText(16, entity.offlineViewImage)
        statement.bindText(17, entity.seasonId)
        statement.bindLong(18, entity.totalSize.toLong())
        // SQLite has no boolean column type, so the flag is stored as 1 or 0. The readers turn any
        // non-zero value back into true.
        val _tmp: Int = if (entity.isBulkDownload) 1 else 0
        statement.bindLong(19, _tmp.toLong())
        statement.bindText(20, entity.videoSlug)
      }
    }
    // The series adapter writes 11 columns. The entity's episodeId goes into the table's id
    // column, and every series reader maps id back to episodeId.
    this.__insertAdapterOfSeriesOfflineDownload = object : EntityInsertAdapter<SeriesOfflineDownload>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `OFFLINE_DOWNLOAD_DATA_SERIES` (`id`,`series_id`,`season_id`,`episode_title`,`season_title`,`download_status`,`download_percentage`,`download_path`,`encription_key`,`download_url`,`offline_view_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SeriesOfflineDownload) {
        // episodeId fills the id column. This is the column that the WHERE id=? clauses in the
        // update and delete methods below compare against.
        statement.bindText(1, entity.episodeId)
        statement.bindText(2, entity.seriesId)
        statement.bindText(3, entity.seasonId)
        statement.bindText(4, entity.episodeTitle)
        statement.bindText(5, entity.seasonTitle)
        statement.bindLong(6, entity.downloadStatus.toLong())
        statement.bindLong(7, entity.downloadPercentage.toLong())
        // This download_path is bound with bindText and no null branch, unlike the single-title
        // adapter. bindText takes a non-null String.
        statement.bindText(8, entity.downloadPath)
        statement.bindText(9, entity.encriptionKey)
        statement.bindText(10, entity.downloadUrl)
        statement.bindText(11, entity.offlineViewImage)
      }
    }
  }

  /**
   * Runs as a write (read-only false, transaction true) and hands the adapter the lent connection.
   * The adapter then prepares, binds and steps the insert before the transaction ends.
   */
  public override fun insertOfflineDownloadData(offlineDownload: OfflineDownload): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfOfflineDownload.insert(_connection, offlineDownload)
  }

  /**
   * Follows the same path as insertOfflineDownloadData, but for one episode row in the series
   * table. A row with a clashing key is replaced rather than rejected.
   */
  public override fun insertOfflineDownloadSeriesData(seriesData: SeriesOfflineDownload): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSeriesOfflineDownload.insert(_connection, seriesData)
  }

  /**
   * Finds the single-title row for one slug and one user. It returns the first row SQLite yields,
   * or null when none match. If several rows share the slug and user, only the first is mapped and
   * the rest are ignored.
   */
  public override fun getCurrentDownloadedData(
    searchSlug: String,
    userId: String,
  ): OfflineDownload? {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA WHERE slug=? AND userId=?"
    // Runs read-only and outside a transaction. The mapping happens inside the lambda, so the
    // statement is used and closed before performBlocking returns.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a bind, a column lookup or the row
      // mapping throws.
      try {
        var _argIndex: Int = 1
        // Index 1 is the slug placeholder and index 2 the userId placeholder, in the order they
        // appear in the SQL.
        _stmt.bindText(_argIndex, searchSlug)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        // Column positions are looked up by name once per call, before stepping, so SELECT * works
        // whatever order the table stores its columns in. A missing column makes
        // getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfShoType: Int = getColumnIndexOrThrow(_stmt, "sho_type")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "quality")
        val _columnIndexOfVideoSize: Int = getColumnIndexOrThrow(_stmt, "video_size")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfBitrate: Int = getColumnIndexOrThrow(_stmt, "bitrate")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "total_size")
        val _columnIndexOfIsBulkDownload: Int = getColumnIndexOrThrow(_stmt, "is_bulk_download")
        val _columnIndexOfVideoSlug: Int = getColumnIndexOrThrow(_stmt, "video_slug")
        val _result: OfflineDownload?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpShoType: Int
          // Integer columns are read as Long and narrowed with toInt. The same holds for
          // download_status, download_percentage and quality below.
          _tmpShoType = _stmt.getLong(_columnIndexOfShoType).toInt()
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpDownloadPath: String?
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          }
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpQuality: Int
          _tmpQuality = _stmt.getLong(_columnIndexOfQuality).toInt()
          val _tmpVideoSize: Long
          // video_size and bitrate are read as Long with no narrowing, matching how the adapter
          // bound them.
          _tmpVideoSize = _stmt.getLong(_columnIndexOfVideoSize)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpBitrate: Long
          _tmpBitrate = _stmt.getLong(_columnIndexOfBitrate)
          val _tmpResolution: String
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpTotalSize: Int
          // toInt keeps only the low 32 bits. A stored total_size of 2147483648 (one past
          // Int.MAX_VALUE) comes back as -2147483648, while video_size above keeps the full value.
          _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize).toInt()
          val _tmpIsBulkDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBulkDownload).toInt()
          // Any non-zero stored value maps to true, so 1 and 2 both give true. Only 0 gives false.
          _tmpIsBulkDownload = _tmp != 0
          val _tmpVideoSlug: String
          _tmpVideoSlug = _stmt.getText(_columnIndexOfVideoSlug)
          // The constructor arguments are positional, so they must follow the order of
          // OfflineDownload's constructor parameters, not the order of the table's columns.
          _result = OfflineDownload(_tmpId,_tmpUserId,_tmpTitle,_tmpShoType,_tmpSlug,_tmpDownloadPath,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpEncriptionKey,_tmpDownloadUrl,_tmpQuality,_tmpVideoSize,_tmpImageUrl,_tmpBitrate,_tmpResolution,_tmpOfflineViewImage,_tmpSeasonId,_tmpTotalSize,_tmpIsBulkDownload,_tmpVideoSlug)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every single-title row for one user, in no set order because the SQL has no ORDER BY.
   * When the user has no rows, the result is an empty list, never null.
   */
  public override fun getDownloadedList(userId: String): List<OfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA WHERE userId=?"
    // Runs read-only with no transaction. Each call prepares its own statement, so concurrent
    // calls do not share a statement.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfShoType: Int = getColumnIndexOrThrow(_stmt, "sho_type")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "quality")
        val _columnIndexOfVideoSize: Int = getColumnIndexOrThrow(_stmt, "video_size")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfBitrate: Int = getColumnIndexOrThrow(_stmt, "bitrate")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "total_size")
        val _columnIndexOfIsBulkDownload: Int = getColumnIndexOrThrow(_stmt, "is_bulk_download")
        val _columnIndexOfVideoSlug: Int = getColumnIndexOrThrow(_stmt, "video_slug")
        // A new list is built on each call, and rows are appended in the order step yields them.
        val _result: MutableList<OfflineDownload> = mutableListOf()
        // Each step moves to the next row. After the last row step returns false and the loop
        // ends, so an empty result skips the loop entirely.
        while (_stmt.step()) {
          val _item: OfflineDownload
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpShoType: Int
          _tmpShoType = _stmt.getLong(_columnIndexOfShoType).toInt()
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpDownloadPath: String?
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          }
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpQuality: Int
          _tmpQuality = _stmt.getLong(_columnIndexOfQuality).toInt()
          val _tmpVideoSize: Long
          _tmpVideoSize = _stmt.getLong(_columnIndexOfVideoSize)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpBitrate: Long
          _tmpBitrate = _stmt.getLong(_columnIndexOfBitrate)
          val _tmpResolution: String
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpTotalSize: Int
          _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize).toInt()
          val _tmpIsBulkDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBulkDownload).toInt()
          _tmpIsBulkDownload = _tmp != 0
          val _tmpVideoSlug: String
          _tmpVideoSlug = _stmt.getText(_columnIndexOfVideoSlug)
          // Each row becomes a new OfflineDownload, with the same field mapping as
          // getCurrentDownloadedData.
          _item = OfflineDownload(_tmpId,_tmpUserId,_tmpTitle,_tmpShoType,_tmpSlug,_tmpDownloadPath,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpEncriptionKey,_tmpDownloadUrl,_tmpQuality,_tmpVideoSize,_tmpImageUrl,_tmpBitrate,_tmpResolution,_tmpOfflineViewImage,_tmpSeasonId,_tmpTotalSize,_tmpIsBulkDownload,_tmpVideoSlug)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the same rows as getDownloadedList, minus those whose download_status is 5. A row
   * whose download_status is NULL is also left out, because NULL != 5 is not true in SQL.
   */
  public override fun getDownloadedListExcludeCancel(userId: String): List<OfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA WHERE userId=? AND download_status!=5"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The one placeholder is userId. The literal 5 is part of the SQL text, not a bound
        // argument.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfShoType: Int = getColumnIndexOrThrow(_stmt, "sho_type")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "quality")
        val _columnIndexOfVideoSize: Int = getColumnIndexOrThrow(_stmt, "video_size")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfBitrate: Int = getColumnIndexOrThrow(_stmt, "bitrate")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "total_size")
        val _columnIndexOfIsBulkDownload: Int = getColumnIndexOrThrow(_stmt, "is_bulk_download")
        val _columnIndexOfVideoSlug: Int = getColumnIndexOrThrow(_stmt, "video_slug")
        // The list may be empty, and it holds only rows that passed both the userId test and the
        // status test.
        val _result: MutableList<OfflineDownload> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineDownload
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpShoType: Int
          _tmpShoType = _stmt.getLong(_columnIndexOfShoType).toInt()
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpDownloadPath: String?
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          }
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpQuality: Int
          _tmpQuality = _stmt.getLong(_columnIndexOfQuality).toInt()
          val _tmpVideoSize: Long
          _tmpVideoSize = _stmt.getLong(_columnIndexOfVideoSize)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpBitrate: Long
          _tmpBitrate = _stmt.getLong(_columnIndexOfBitrate)
          val _tmpResolution: String
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpTotalSize: Int
          _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize).toInt()
          val _tmpIsBulkDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBulkDownload).toInt()
          _tmpIsBulkDownload = _tmp != 0
          val _tmpVideoSlug: String
          _tmpVideoSlug = _stmt.getText(_columnIndexOfVideoSlug)
          _item = OfflineDownload(_tmpId,_tmpUserId,_tmpTitle,_tmpShoType,_tmpSlug,_tmpDownloadPath,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpEncriptionKey,_tmpDownloadUrl,_tmpQuality,_tmpVideoSize,_tmpImageUrl,_tmpBitrate,_tmpResolution,_tmpOfflineViewImage,_tmpSeasonId,_tmpTotalSize,_tmpIsBulkDownload,_tmpVideoSlug)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Has no user filter, so it returns rows of every user whose download_status is 0 or 4.
   */
  public override fun getDownloadListInQueue(): List<OfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA WHERE download_status = 0 OR download_status = 4"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // No arguments are bound here because this SQL has no placeholders. Column lookup follows
        // directly after prepare.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfShoType: Int = getColumnIndexOrThrow(_stmt, "sho_type")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "quality")
        val _columnIndexOfVideoSize: Int = getColumnIndexOrThrow(_stmt, "video_size")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfBitrate: Int = getColumnIndexOrThrow(_stmt, "bitrate")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "total_size")
        val _columnIndexOfIsBulkDownload: Int = getColumnIndexOrThrow(_stmt, "is_bulk_download")
        val _columnIndexOfVideoSlug: Int = getColumnIndexOrThrow(_stmt, "video_slug")
        val _result: MutableList<OfflineDownload> = mutableListOf()
        // Rows with status 0 and status 4 come back mixed in one list, in the order SQLite yields
        // them.
        while (_stmt.step()) {
          val _item: OfflineDownload
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpShoType: Int
          _tmpShoType = _stmt.getLong(_columnIndexOfShoType).toInt()
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpDownloadPath: String?
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          }
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpQuality: Int
          _tmpQuality = _stmt.getLong(_columnIndexOfQuality).toInt()
          val _tmpVideoSize: Long
          _tmpVideoSize = _stmt.getLong(_columnIndexOfVideoSize)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpBitrate: Long
          _tmpBitrate = _stmt.getLong(_columnIndexOfBitrate)
          val _tmpResolution: String
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpTotalSize: Int
          _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize).toInt()
          val _tmpIsBulkDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBulkDownload).toInt()
          _tmpIsBulkDownload = _tmp != 0
          val _tmpVideoSlug: String
          _tmpVideoSlug = _stmt.getText(_columnIndexOfVideoSlug)
          _item = OfflineDownload(_tmpId,_tmpUserId,_tmpTitle,_tmpShoType,_tmpSlug,_tmpDownloadPath,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpEncriptionKey,_tmpDownloadUrl,_tmpQuality,_tmpVideoSize,_tmpImageUrl,_tmpBitrate,_tmpResolution,_tmpOfflineViewImage,_tmpSeasonId,_tmpTotalSize,_tmpIsBulkDownload,_tmpVideoSlug)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the episodes of one series season whose download_status is 0. Both series_id and
   * season_id must match, so an episode from another season of the same series is skipped.
   */
  public override fun getDownloadDataSeriesInQueue(seriesId: String, seasonId: String):
      List<SeriesOfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =? AND season_id =?) AND download_status = 0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // seriesId binds index 1 and seasonId binds index 2, following the order of the
        // placeholders in the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        _stmt.bindText(_argIndex, seasonId)
        // The table's id column maps to the entity's episodeId, which is the first constructor
        // argument below.
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episode_title")
        val _columnIndexOfSeasonTitle: Int = getColumnIndexOrThrow(_stmt, "season_title")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _result: MutableList<SeriesOfflineDownload> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesOfflineDownload
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpSeasonTitle: String
          _tmpSeasonTitle = _stmt.getText(_columnIndexOfSeasonTitle)
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpDownloadPath: String
          // In this table download_path is read with getText and no isNull check, unlike the
          // single-title readers.
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          // The positional order here must match SeriesOfflineDownload's constructor, the same
          // order the series adapter binds.
          _item =
              SeriesOfflineDownload(_tmpEpisodeId,_tmpSeriesId,_tmpSeasonId,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpDownloadPath,_tmpEncriptionKey,_tmpDownloadUrl,_tmpOfflineViewImage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the same season filter as getDownloadDataSeriesInQueue, but keeps rows with
   * download_status 1.
   */
  public override fun getDownloadDataSeriesInDownloading(seriesId: String, seasonId: String):
      List<SeriesOfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =? AND season_id =?) AND download_status = 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        _stmt.bindText(_argIndex, seasonId)
        // Every series reader resolves the same 11 columns by name, so a renamed column fails here
        // at lookup time, before any row is mapped.
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episode_title")
        val _columnIndexOfSeasonTitle: Int = getColumnIndexOrThrow(_stmt, "season_title")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _result: MutableList<SeriesOfflineDownload> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesOfflineDownload
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpSeasonTitle: String
          _tmpSeasonTitle = _stmt.getText(_columnIndexOfSeasonTitle)
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpDownloadPath: String
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          _item =
              SeriesOfflineDownload(_tmpEpisodeId,_tmpSeriesId,_tmpSeasonId,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpDownloadPath,_tmpEncriptionKey,_tmpDownloadUrl,_tmpOfflineViewImage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every episode row of one series season, whatever its download_status. Returns an empty
   * list when the season has none.
   */
  public override fun getSeasonDownloadedSeasonDetails(seriesId: String, seasonId: String):
      List<SeriesOfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE series_id =? AND season_id =?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        _stmt.bindText(_argIndex, seasonId)
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episode_title")
        val _columnIndexOfSeasonTitle: Int = getColumnIndexOrThrow(_stmt, "season_title")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _result: MutableList<SeriesOfflineDownload> = mutableListOf()
        // The loop has no status test, so rows of every status appear in the list.
        while (_stmt.step()) {
          val _item: SeriesOfflineDownload
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpSeasonTitle: String
          _tmpSeasonTitle = _stmt.getText(_columnIndexOfSeasonTitle)
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpDownloadPath: String
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          _item =
              SeriesOfflineDownload(_tmpEpisodeId,_tmpSeriesId,_tmpSeasonId,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpDownloadPath,_tmpEncriptionKey,_tmpDownloadUrl,_tmpOfflineViewImage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps only rows with download_status 2 in the given season. In SQLite == means the same as =.
   */
  public override fun getSeasonDownloadedDownloadingSeasonSize(
    seriesId: String,
    seasonId: String,
  ): List<SeriesOfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =? AND season_id =?) AND  download_status==2"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        _stmt.bindText(_argIndex, seasonId)
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episode_title")
        val _columnIndexOfSeasonTitle: Int = getColumnIndexOrThrow(_stmt, "season_title")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _result: MutableList<SeriesOfflineDownload> = mutableListOf()
        // Each matching row becomes one SeriesOfflineDownload. The list may be empty.
        while (_stmt.step()) {
          val _item: SeriesOfflineDownload
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpSeasonTitle: String
          _tmpSeasonTitle = _stmt.getText(_columnIndexOfSeasonTitle)
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpDownloadPath: String
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          _item =
              SeriesOfflineDownload(_tmpEpisodeId,_tmpSeriesId,_tmpSeasonId,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpDownloadPath,_tmpEncriptionKey,_tmpDownloadUrl,_tmpOfflineViewImage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps rows of the season whose download_status is 1 or 2. For a season whose statuses are 0,
   * 1, 2, 3, two rows come back.
   */
  public override fun getSeasonDownloadedDownloadedSeasonSize(
    seriesId: String,
    seasonId: String,
  ): List<SeriesOfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =? AND season_id =?) AND  (download_status==1 OR download_status==2)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        _stmt.bindText(_argIndex, seasonId)
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episode_title")
        val _columnIndexOfSeasonTitle: Int = getColumnIndexOrThrow(_stmt, "season_title")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _result: MutableList<SeriesOfflineDownload> = mutableListOf()
        // Status 1 and status 2 rows are mixed in step order, with no sorting.
        while (_stmt.step()) {
          val _item: SeriesOfflineDownload
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpSeasonTitle: String
          _tmpSeasonTitle = _stmt.getText(_columnIndexOfSeasonTitle)
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpDownloadPath: String
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          _item =
              SeriesOfflineDownload(_tmpEpisodeId,_tmpSeriesId,_tmpSeasonId,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpDownloadPath,_tmpEncriptionKey,_tmpDownloadUrl,_tmpOfflineViewImage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps rows of the season whose download_status is 3 or 2. For the same season with statuses 0,
   * 1, 2, 3, the rows with 2 and 3 come back.
   */
  public override fun getSeasonDownloadedDownloadedSeasonResumeSize(
    seriesId: String,
    seasonId: String,
  ): List<SeriesOfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =? AND season_id =?) AND  (download_status==3 OR download_status==2)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        _stmt.bindText(_argIndex, seasonId)
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episode_title")
        val _columnIndexOfSeasonTitle: Int = getColumnIndexOrThrow(_stmt, "season_title")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _result: MutableList<SeriesOfflineDownload> = mutableListOf()
        // Apart from the status terms in the SQL, the mapping is identical to the other series
        // readers.
        while (_stmt.step()) {
          val _item: SeriesOfflineDownload
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpSeasonTitle: String
          _tmpSeasonTitle = _stmt.getText(_columnIndexOfSeasonTitle)
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpDownloadPath: String
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          _item =
              SeriesOfflineDownload(_tmpEpisodeId,_tmpSeriesId,_tmpSeasonId,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpDownloadPath,_tmpEncriptionKey,_tmpDownloadUrl,_tmpOfflineViewImage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps rows of the season whose download_status is 3, the same set that
   * updateDownloadStatusForResumeAll moves to 0.
   */
  public override fun getDownloadInResume(seriesId: String, seasonId: String):
      List<SeriesOfflineDownload> {
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =? AND season_id =?) AND  download_status=3"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, seriesId)
        _argIndex = 2
        _stmt.bindText(_argIndex, seasonId)
        val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episode_title")
        val _columnIndexOfSeasonTitle: Int = getColumnIndexOrThrow(_stmt, "season_title")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _result: MutableList<SeriesOfflineDownload> = mutableListOf()
        // Returns an empty list when no episode of the season has status 3.
        while (_stmt.step()) {
          val _item: SeriesOfflineDownload
          val _tmpEpisodeId: String
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpSeasonTitle: String
          _tmpSeasonTitle = _stmt.getText(_columnIndexOfSeasonTitle)
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpDownloadPath: String
          _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          _item =
              SeriesOfflineDownload(_tmpEpisodeId,_tmpSeriesId,_tmpSeasonId,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpDownloadPath,_tmpEncriptionKey,_tmpDownloadUrl,_tmpOfflineViewImage)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null when no row matches series, season and episode together.
   */
  public override fun getCurrentSeasonOffLineDetails(
    seriesId: String,
    seasonId: String,
    episodeId: String,
  ): SeriesOfflineDownload? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE (series_id =? AND season_id =?) AND id =?"
    // Here the SQL string and prepare sit inside the lambda, not before it as in the other
    // readers. The statement is still created and closed within the same lent connection.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Three placeholders are bound in SQL order: series_id, then season_id, then the episode id
      // at index 3.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _argIndex = 2
      _stmt.bindText(_argIndex, seasonId)
      _argIndex = 3
      _stmt.bindText(_argIndex, episodeId)
      val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "series_id")
      val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
      val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episode_title")
      val _columnIndexOfSeasonTitle: Int = getColumnIndexOrThrow(_stmt, "season_title")
      val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
      val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
      val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
      val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
      val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
      val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
      val _result: SeriesOfflineDownload?
      if (_stmt.step()) {
        val _tmpEpisodeId: String
        _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
        val _tmpSeriesId: String
        _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
        val _tmpSeasonId: String
        _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
        val _tmpEpisodeTitle: String
        _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
        val _tmpSeasonTitle: String
        _tmpSeasonTitle = _stmt.getText(_columnIndexOfSeasonTitle)
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        val _tmpDownloadPercentage: Int
        _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
        val _tmpDownloadPath: String
        _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
        val _tmpEncriptionKey: String
        _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
        val _tmpDownloadUrl: String
        _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
        val _tmpOfflineViewImage: String
        _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
        _result =
            SeriesOfflineDownload(_tmpEpisodeId,_tmpSeriesId,_tmpSeasonId,_tmpEpisodeTitle,_tmpSeasonTitle,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpDownloadPath,_tmpEncriptionKey,_tmpDownloadUrl,_tmpOfflineViewImage)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns OFFLINE_DOWNLOAD_DATA rows whose id equals the seriesId argument. It returns the rows
   * themselves as a list, not a count.
   */
  public override fun getTotalItemCountAvailableForSeries(seriesId: String?): List<OfflineDownload> {
    val _sql: String = "SELECT * FROM  OFFLINE_DOWNLOAD_DATA  WHERE id=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null seriesId binds NULL. Because id = NULL is never true in SQL, the result is then
        // an empty list.
        if (seriesId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, seriesId)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfShoType: Int = getColumnIndexOrThrow(_stmt, "sho_type")
        val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
        val _columnIndexOfDownloadPath: Int = getColumnIndexOrThrow(_stmt, "download_path")
        val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "download_status")
        val _columnIndexOfDownloadPercentage: Int = getColumnIndexOrThrow(_stmt, "download_percentage")
        val _columnIndexOfEncriptionKey: Int = getColumnIndexOrThrow(_stmt, "encription_key")
        val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_stmt, "download_url")
        val _columnIndexOfQuality: Int = getColumnIndexOrThrow(_stmt, "quality")
        val _columnIndexOfVideoSize: Int = getColumnIndexOrThrow(_stmt, "video_size")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfBitrate: Int = getColumnIndexOrThrow(_stmt, "bitrate")
        val _columnIndexOfResolution: Int = getColumnIndexOrThrow(_stmt, "resolution")
        val _columnIndexOfOfflineViewImage: Int = getColumnIndexOrThrow(_stmt, "offline_view_image")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "season_id")
        val _columnIndexOfTotalSize: Int = getColumnIndexOrThrow(_stmt, "total_size")
        val _columnIndexOfIsBulkDownload: Int = getColumnIndexOrThrow(_stmt, "is_bulk_download")
        val _columnIndexOfVideoSlug: Int = getColumnIndexOrThrow(_stmt, "video_slug")
        // The result is built with the same 20-column mapping as the other single-title readers,
        // including the NULL check on download_path.
        val _result: MutableList<OfflineDownload> = mutableListOf()
        while (_stmt.step()) {
          val _item: OfflineDownload
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpShoType: Int
          _tmpShoType = _stmt.getLong(_columnIndexOfShoType).toInt()
          val _tmpSlug: String
          _tmpSlug = _stmt.getText(_columnIndexOfSlug)
          val _tmpDownloadPath: String?
          if (_stmt.isNull(_columnIndexOfDownloadPath)) {
            _tmpDownloadPath = null
          } else {
            _tmpDownloadPath = _stmt.getText(_columnIndexOfDownloadPath)
          }
          val _tmpDownloadStatus: Int
          _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
          val _tmpDownloadPercentage: Int
          _tmpDownloadPercentage = _stmt.getLong(_columnIndexOfDownloadPercentage).toInt()
          val _tmpEncriptionKey: String
          _tmpEncriptionKey = _stmt.getText(_columnIndexOfEncriptionKey)
          val _tmpDownloadUrl: String
          _tmpDownloadUrl = _stmt.getText(_columnIndexOfDownloadUrl)
          val _tmpQuality: Int
          _tmpQuality = _stmt.getLong(_columnIndexOfQuality).toInt()
          val _tmpVideoSize: Long
          _tmpVideoSize = _stmt.getLong(_columnIndexOfVideoSize)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpBitrate: Long
          _tmpBitrate = _stmt.getLong(_columnIndexOfBitrate)
          val _tmpResolution: String
          _tmpResolution = _stmt.getText(_columnIndexOfResolution)
          val _tmpOfflineViewImage: String
          _tmpOfflineViewImage = _stmt.getText(_columnIndexOfOfflineViewImage)
          val _tmpSeasonId: String
          _tmpSeasonId = _stmt.getText(_columnIndexOfSeasonId)
          val _tmpTotalSize: Int
          _tmpTotalSize = _stmt.getLong(_columnIndexOfTotalSize).toInt()
          val _tmpIsBulkDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBulkDownload).toInt()
          _tmpIsBulkDownload = _tmp != 0
          val _tmpVideoSlug: String
          _tmpVideoSlug = _stmt.getText(_columnIndexOfVideoSlug)
          _item = OfflineDownload(_tmpId,_tmpUserId,_tmpTitle,_tmpShoType,_tmpSlug,_tmpDownloadPath,_tmpDownloadStatus,_tmpDownloadPercentage,_tmpEncriptionKey,_tmpDownloadUrl,_tmpQuality,_tmpVideoSize,_tmpImageUrl,_tmpBitrate,_tmpResolution,_tmpOfflineViewImage,_tmpSeasonId,_tmpTotalSize,_tmpIsBulkDownload,_tmpVideoSlug)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets download_status on the single-title row with the given id, inside a write transaction.
   * Nothing is returned, so the caller cannot tell whether any row matched.
   */
  public override fun updateDownloadingStatus(id: String?, status: Int?): Unit =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE OFFLINE_DOWNLOAD_DATA SET download_status = ? WHERE id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null status writes NULL into download_status. A null id matches no row, because id =
      // NULL is never true, so the update then changes nothing.
      if (status == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, status.toLong())
      }
      _argIndex = 2
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id)
      }
      // For an UPDATE, one step runs the whole statement. The Boolean that step returns is
      // discarded.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Overwrites download_path, encription_key and download_url of one row in a single statement.
   * Each null argument writes NULL into its column rather than keeping the old value.
   */
  public override fun updateDownloadingPathStatus(
    id: String?,
    downloadPath: String?,
    encriptionKey: String?,
    downloadUrl: String?,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE OFFLINE_DOWNLOAD_DATA SET download_path = ?, encription_key=?, download_url=? WHERE id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The three SET values take indexes 1 to 3 and id takes index 4, because the WHERE clause
      // follows SET in the SQL even though id is the first parameter.
      var _argIndex: Int = 1
      if (downloadPath == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, downloadPath)
      }
      _argIndex = 2
      if (encriptionKey == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, encriptionKey)
      }
      _argIndex = 3
      if (downloadUrl == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, downloadUrl)
      }
      _argIndex = 4
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id)
      }
      // All three columns change together in one statement within the transaction, so no reader
      // sees only some of them updated.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes percentage to one row exactly as given. No range check is done here, so values such as
   * -1 or 150 are stored unchanged, and a null writes NULL.
   */
  public override fun updateDownloadingProgress(id: String?, percentage: Int?): Unit =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE OFFLINE_DOWNLOAD_DATA SET download_percentage=? WHERE id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (percentage == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, percentage.toLong())
      }
      // A null id binds NULL, which matches no row, so the progress update then does nothing.
      _argIndex = 2
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes single-title rows with this slug for every user, because the WHERE clause has no
   * userId term. deleteSelectedVideo narrows the delete to one user.
   */
  public override fun deleteSelectedVideoFile(searchSlug: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM OFFLINE_DOWNLOAD_DATA WHERE slug=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, searchSlug)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL is built before performBlocking because the number of IN placeholders depends on the
   * list size. With 3 slugs it reads: DELETE FROM OFFLINE_DOWNLOAD_DATA WHERE slug in (?,?,?) AND
   * userId=?.
   */
  public override fun deleteSelectedVideo(searchSlug: List<String>, userId: String): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM OFFLINE_DOWNLOAD_DATA WHERE slug in (")
    val _inputSize: Int = searchSlug.size
    // Appends one ? per slug, separated by commas. A size of 3 gives ?,?,?.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND userId=")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Slugs fill indexes 1 to n in list order. A duplicate slug is bound twice, and IN treats
        // it as one value.
        for (_item: String in searchSlug) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // userId takes the last placeholder, index n + 1, so with 3 slugs it binds index 4. This
        // matches the value the loop counter has already reached.
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, userId)
        // A single step deletes every matching row, whether that is none, one or many.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets download_percentage and download_status on the episode row matched by id and series_id.
   * season_id is not part of the match.
   */
  public override fun updateDownloadingStatusForSeries(
    seriesId: String?,
    episodeId: String,
    status: Int?,
    downloadPercentage: Int,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE OFFLINE_DOWNLOAD_DATA_SERIES SET download_percentage=?, download_status=? WHERE id =? AND series_id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // downloadPercentage is non-nullable and always binds a number. Index 2 (status) may become
      // NULL, and a null seriesId at index 4 matches no row.
      _stmt.bindLong(_argIndex, downloadPercentage.toLong())
      _argIndex = 2
      if (status == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, status.toLong())
      }
      _argIndex = 3
      _stmt.bindText(_argIndex, episodeId)
      _argIndex = 4
      if (seriesId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, seriesId)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every episode row of one series season, whatever its download_status.
   */
  public override fun deleteSeriesSelectedVideo(seriesId: String, seasonId: String): Unit =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String =
        "DELETE FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE  series_id =? AND season_id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _argIndex = 2
      _stmt.bindText(_argIndex, seasonId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets download_status to the given value on every episode of the season, whatever status each
   * row held before.
   */
  public override fun updateDownloadStatusForResume(
    seriesId: String,
    seasonId: String,
    downloadStatus: Int,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE  OFFLINE_DOWNLOAD_DATA_SERIES  SET download_status =? WHERE series_id =? AND season_id =?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The new status binds index 1 ahead of the ids, because SET comes before WHERE in the SQL.
      _stmt.bindLong(_argIndex, downloadStatus.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, seriesId)
      _argIndex = 3
      _stmt.bindText(_argIndex, seasonId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only rows with status 3, moving them to 0, and leaves every other row as it was. A
   * season whose statuses are 1, 3, 3, 2 ends as 1, 0, 0, 2.
   */
  public override fun updateDownloadStatusForResumeAll(seriesId: String, seasonId: String): Unit =
      performBlocking(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE  OFFLINE_DOWNLOAD_DATA_SERIES  SET download_status = 0 WHERE (series_id =? AND season_id =?) AND download_status=3"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, seriesId)
      _argIndex = 2
      _stmt.bindText(_argIndex, seasonId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets download_status on a single episode, matched by series, season and episode id together.
   */
  public override fun updateDownloadStatusCurrentEpisodeToResume(
    episodeId: String,
    seriesId: String,
    seasonId: String,
    downloadStatus: Int,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE  OFFLINE_DOWNLOAD_DATA_SERIES  SET download_status =? WHERE (series_id =? AND season_id =?) AND id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // episodeId is the first parameter but binds at index 4, because id is the last placeholder
      // in the SQL. Changing either order means changing the other.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, downloadStatus.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, seriesId)
      _argIndex = 3
      _stmt.bindText(_argIndex, seasonId)
      _argIndex = 4
      _stmt.bindText(_argIndex, episodeId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes an episode row by id alone, in any series or season. A null episodeId binds NULL and
   * deletes nothing.
   */
  public override fun deleteSelectedEpisode(episodeId: String?): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (episodeId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, episodeId)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Builds an IN list sized from the argument before entering the transaction, following the same
   * placeholder approach as deleteSelectedVideo.
   */
  public override fun deleteSelectedBulkEpisode(episodeId: List<String>?): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM OFFLINE_DOWNLOAD_DATA_SERIES WHERE id in (")
    // A null list still gets one placeholder so the SQL has a value inside the parentheses. That
    // placeholder is bound to NULL below.
    val _inputSize: Int = episodeId?.size ?: 1
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // With a null list the SQL becomes id in (?) bound to NULL. Since IN (NULL) is never true,
        // no row is deleted.
        if (episodeId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          // Otherwise ids fill indexes 1 to n in list order. With ids a and b the SQL reads id in
          // (?,?), with a at index 1 and b at index 2.
          for (_item: String in episodeId) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
          }
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes status into is_bulk_download for one row: true stores 1 and false stores 0, following
   * the encoding the readers decode with != 0.
   */
  public override fun updateToSingleDownload(id: String, status: Boolean): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE  OFFLINE_DOWNLOAD_DATA  SET is_bulk_download =? WHERE id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (status) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The list of required converters is empty. Every column in this class maps directly to text, an
   * integer or a 0/1 flag, so no type converter classes are needed.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
