package com.dallatia.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.dallatia.database.dao.ContactDetailDao
import com.dallatia.database.dao.ContactDetailDao_Impl
import com.dallatia.database.dao.FriendsSyncDao
import com.dallatia.database.dao.FriendsSyncDao_Impl
import com.dallatia.database.dao.NotificationDao
import com.dallatia.database.dao.NotificationDao_Impl
import com.dallatia.database.dao.OfflineDownloadDao
import com.dallatia.database.dao.OfflineDownloadDao_Impl
import com.dallatia.database.dao.SocialLoginUserDao
import com.dallatia.database.dao.SocialLoginUserDao_Impl
import com.dallatia.database.dao.UserDao
import com.dallatia.database.dao.UserDao_Impl
import com.dallatia.database.dao.VideoPaymentDetailDao
import com.dallatia.database.dao.VideoPaymentDetailDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _socialLoginUserDao: Lazy<SocialLoginUserDao> = lazy {
    SocialLoginUserDao_Impl(this)
  }

  private val _videoPaymentDetailDao: Lazy<VideoPaymentDetailDao> = lazy {
    VideoPaymentDetailDao_Impl(this)
  }

  private val _contactDetailDao: Lazy<ContactDetailDao> = lazy {
    ContactDetailDao_Impl(this)
  }

  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  private val _friendsSyncDao: Lazy<FriendsSyncDao> = lazy {
    FriendsSyncDao_Impl(this)
  }

  private val _offlineDownloadDao: Lazy<OfflineDownloadDao> = lazy {
    OfflineDownloadDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(27,
        "cc94e1d057237b0b36d75bf09b55e7b5", "2dcb186093d2f7b21663c97825533d25") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `USER_DETAILS` (`uid` TEXT NOT NULL, `user_name` TEXT, `first_name` TEXT, `last_name` TEXT, `coins` INTEGER, `dob` TEXT, `gender` INTEGER, `email_id` TEXT, `phone_number` TEXT, `profile_picture` TEXT, `access_token` TEXT, `watched_episode_count` INTEGER, `free_episode_count` INTEGER, `video_call_out_is_active` INTEGER, `hls_url` TEXT, `country_code` TEXT, `login_status` INTEGER, `is_email_verified` INTEGER NOT NULL, `is_phone_verified` INTEGER NOT NULL, `is_profile_verified` INTEGER NOT NULL, `refresh_token` TEXT NOT NULL, `is_setpassword` INTEGER NOT NULL, `push_notification_status` INTEGER NOT NULL, `email_notification_status` INTEGER NOT NULL, `notification_status` INTEGER NOT NULL, `default_profile` TEXT NOT NULL, `profile_count` INTEGER NOT NULL, `is_studio_user` INTEGER NOT NULL, `is_roles_user` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SOCIAL_LOGIN_USER_DETAILS` (`social_user_id` TEXT NOT NULL, `login_type` TEXT NOT NULL, `password` TEXT, `phone` TEXT, `phoneEmail` TEXT, `first_name` TEXT, `name` TEXT, `profile_picture` TEXT NOT NULL, `token` TEXT, PRIMARY KEY(`social_user_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DETAIL_PAGE_PAYMENT_DETAILS` (`id` INTEGER NOT NULL, `coin_package_id` TEXT NOT NULL, `total_coins` REAL NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `payment_type` TEXT NOT NULL, `card_number` TEXT NOT NULL, `card_holder_name` TEXT NOT NULL, `card_cvv_number` TEXT NOT NULL, `card_expiry_month` TEXT NOT NULL, `card_expiry_year` TEXT NOT NULL, `receipt_id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `payment_status` TEXT NOT NULL, `payment_date` TEXT NOT NULL, `vpa_id` TEXT NOT NULL, `payment_from` INTEGER NOT NULL, `slug` TEXT NOT NULL, `plan_type` INTEGER NOT NULL, `payment_failed_message` TEXT NOT NULL, `coupon_available` INTEGER NOT NULL, `coupon_text` TEXT NOT NULL, `upgrade` INTEGER NOT NULL, `video_id` TEXT, `sho_type` INTEGER, `is_donation` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CONTACT_DETAILS` (`mobile_number` TEXT NOT NULL, `country_code` TEXT NOT NULL, `name` TEXT NOT NULL, `profile_picture` TEXT NOT NULL, `calnenex_user` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`mobile_number`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_NOTIFICATION` (`id` INTEGER NOT NULL, `notification_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TABLE_FRIENDSSYNC` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contact_sync` INTEGER NOT NULL, `facebook_sync` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OFFLINE_DOWNLOAD_DATA` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT NOT NULL, `sho_type` INTEGER NOT NULL, `slug` TEXT NOT NULL, `download_path` TEXT, `download_status` INTEGER NOT NULL, `download_percentage` INTEGER NOT NULL, `encription_key` TEXT NOT NULL, `download_url` TEXT NOT NULL, `quality` INTEGER NOT NULL, `video_size` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `offline_view_image` TEXT NOT NULL, `season_id` TEXT NOT NULL, `total_size` INTEGER NOT NULL, `is_bulk_download` INTEGER NOT NULL, `video_slug` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OFFLINE_DOWNLOAD_DATA_SERIES` (`id` TEXT NOT NULL, `series_id` TEXT NOT NULL, `season_id` TEXT NOT NULL, `episode_title` TEXT NOT NULL, `season_title` TEXT NOT NULL, `download_status` INTEGER NOT NULL, `download_percentage` INTEGER NOT NULL, `download_path` TEXT NOT NULL, `encription_key` TEXT NOT NULL, `download_url` TEXT NOT NULL, `offline_view_image` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc94e1d057237b0b36d75bf09b55e7b5')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `USER_DETAILS`")
        connection.execSQL("DROP TABLE IF EXISTS `SOCIAL_LOGIN_USER_DETAILS`")
        connection.execSQL("DROP TABLE IF EXISTS `DETAIL_PAGE_PAYMENT_DETAILS`")
        connection.execSQL("DROP TABLE IF EXISTS `CONTACT_DETAILS`")
        connection.execSQL("DROP TABLE IF EXISTS `TABLE_NOTIFICATION`")
        connection.execSQL("DROP TABLE IF EXISTS `TABLE_FRIENDSSYNC`")
        connection.execSQL("DROP TABLE IF EXISTS `OFFLINE_DOWNLOAD_DATA`")
        connection.execSQL("DROP TABLE IF EXISTS `OFFLINE_DOWNLOAD_DATA_SERIES`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsUSERDETAILS: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUSERDETAILS.put("uid", TableInfo.Column("uid", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("user_name", TableInfo.Column("user_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("coins", TableInfo.Column("coins", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("dob", TableInfo.Column("dob", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("gender", TableInfo.Column("gender", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("email_id", TableInfo.Column("email_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("phone_number", TableInfo.Column("phone_number", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("profile_picture", TableInfo.Column("profile_picture", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("access_token", TableInfo.Column("access_token", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("watched_episode_count", TableInfo.Column("watched_episode_count",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("free_episode_count", TableInfo.Column("free_episode_count",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("video_call_out_is_active", TableInfo.Column(
            "video_call_out_is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("hls_url", TableInfo.Column("hls_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("country_code", TableInfo.Column("country_code", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("login_status", TableInfo.Column("login_status", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("is_email_verified", TableInfo.Column("is_email_verified",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("is_phone_verified", TableInfo.Column("is_phone_verified",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("is_profile_verified", TableInfo.Column("is_profile_verified",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("refresh_token", TableInfo.Column("refresh_token", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("is_setpassword", TableInfo.Column("is_setpassword", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("push_notification_status", TableInfo.Column(
            "push_notification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("email_notification_status", TableInfo.Column(
            "email_notification_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("notification_status", TableInfo.Column("notification_status",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("default_profile", TableInfo.Column("default_profile", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("profile_count", TableInfo.Column("profile_count", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("is_studio_user", TableInfo.Column("is_studio_user", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUSERDETAILS.put("is_roles_user", TableInfo.Column("is_roles_user", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUSERDETAILS: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUSERDETAILS: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUSERDETAILS: TableInfo = TableInfo("USER_DETAILS", _columnsUSERDETAILS,
            _foreignKeysUSERDETAILS, _indicesUSERDETAILS)
        val _existingUSERDETAILS: TableInfo = TableInfo.read(connection, "USER_DETAILS")
        if (!_infoUSERDETAILS.equals(_existingUSERDETAILS)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |USER_DETAILS(com.dallatia.model.User).
              | Expected:
              |""".trimMargin() + _infoUSERDETAILS + """
              |
              | Found:
              |""".trimMargin() + _existingUSERDETAILS)
        }
        val _columnsSOCIALLOGINUSERDETAILS: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSOCIALLOGINUSERDETAILS.put("social_user_id", TableInfo.Column("social_user_id",
            "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSOCIALLOGINUSERDETAILS.put("login_type", TableInfo.Column("login_type", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSOCIALLOGINUSERDETAILS.put("password", TableInfo.Column("password", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSOCIALLOGINUSERDETAILS.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSOCIALLOGINUSERDETAILS.put("phoneEmail", TableInfo.Column("phoneEmail", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSOCIALLOGINUSERDETAILS.put("first_name", TableInfo.Column("first_name", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSOCIALLOGINUSERDETAILS.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSOCIALLOGINUSERDETAILS.put("profile_picture", TableInfo.Column("profile_picture",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSOCIALLOGINUSERDETAILS.put("token", TableInfo.Column("token", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSOCIALLOGINUSERDETAILS: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSOCIALLOGINUSERDETAILS: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSOCIALLOGINUSERDETAILS: TableInfo = TableInfo("SOCIAL_LOGIN_USER_DETAILS",
            _columnsSOCIALLOGINUSERDETAILS, _foreignKeysSOCIALLOGINUSERDETAILS,
            _indicesSOCIALLOGINUSERDETAILS)
        val _existingSOCIALLOGINUSERDETAILS: TableInfo =
            TableInfo.read(connection, "SOCIAL_LOGIN_USER_DETAILS")
        if (!_infoSOCIALLOGINUSERDETAILS.equals(_existingSOCIALLOGINUSERDETAILS)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SOCIAL_LOGIN_USER_DETAILS(com.dallatia.database.entity.SocialLogin).
              | Expected:
              |""".trimMargin() + _infoSOCIALLOGINUSERDETAILS + """
              |
              | Found:
              |""".trimMargin() + _existingSOCIALLOGINUSERDETAILS)
        }
        val _columnsDETAILPAGEPAYMENTDETAILS: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDETAILPAGEPAYMENTDETAILS.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("coin_package_id", TableInfo.Column("coin_package_id",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("total_coins", TableInfo.Column("total_coins", "REAL",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("price", TableInfo.Column("price", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("currency", TableInfo.Column("currency", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_type", TableInfo.Column("payment_type",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_number", TableInfo.Column("card_number", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_holder_name", TableInfo.Column("card_holder_name",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_cvv_number", TableInfo.Column("card_cvv_number",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_expiry_month", TableInfo.Column("card_expiry_month",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("card_expiry_year", TableInfo.Column("card_expiry_year",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("receipt_id", TableInfo.Column("receipt_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("order_id", TableInfo.Column("order_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_status", TableInfo.Column("payment_status",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_date", TableInfo.Column("payment_date", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("vpa_id", TableInfo.Column("vpa_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_from", TableInfo.Column("payment_from",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("plan_type", TableInfo.Column("plan_type", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("payment_failed_message",
            TableInfo.Column("payment_failed_message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("coupon_available", TableInfo.Column("coupon_available",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("coupon_text", TableInfo.Column("coupon_text", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("upgrade", TableInfo.Column("upgrade", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("video_id", TableInfo.Column("video_id", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("sho_type", TableInfo.Column("sho_type", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDETAILPAGEPAYMENTDETAILS.put("is_donation", TableInfo.Column("is_donation",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDETAILPAGEPAYMENTDETAILS: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDETAILPAGEPAYMENTDETAILS: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDETAILPAGEPAYMENTDETAILS: TableInfo = TableInfo("DETAIL_PAGE_PAYMENT_DETAILS",
            _columnsDETAILPAGEPAYMENTDETAILS, _foreignKeysDETAILPAGEPAYMENTDETAILS,
            _indicesDETAILPAGEPAYMENTDETAILS)
        val _existingDETAILPAGEPAYMENTDETAILS: TableInfo =
            TableInfo.read(connection, "DETAIL_PAGE_PAYMENT_DETAILS")
        if (!_infoDETAILPAGEPAYMENTDETAILS.equals(_existingDETAILPAGEPAYMENTDETAILS)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DETAIL_PAGE_PAYMENT_DETAILS(com.dallatia.database.entity.VideoPaymentDetail).
              | Expected:
              |""".trimMargin() + _infoDETAILPAGEPAYMENTDETAILS + """
              |
              | Found:
              |""".trimMargin() + _existingDETAILPAGEPAYMENTDETAILS)
        }
        val _columnsCONTACTDETAILS: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCONTACTDETAILS.put("mobile_number", TableInfo.Column("mobile_number", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCONTACTDETAILS.put("country_code", TableInfo.Column("country_code", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCONTACTDETAILS.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCONTACTDETAILS.put("profile_picture", TableInfo.Column("profile_picture", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCONTACTDETAILS.put("calnenex_user", TableInfo.Column("calnenex_user", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCONTACTDETAILS.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCONTACTDETAILS: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCONTACTDETAILS: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCONTACTDETAILS: TableInfo = TableInfo("CONTACT_DETAILS", _columnsCONTACTDETAILS,
            _foreignKeysCONTACTDETAILS, _indicesCONTACTDETAILS)
        val _existingCONTACTDETAILS: TableInfo = TableInfo.read(connection, "CONTACT_DETAILS")
        if (!_infoCONTACTDETAILS.equals(_existingCONTACTDETAILS)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CONTACT_DETAILS(com.dallatia.database.entity.ContactDetail).
              | Expected:
              |""".trimMargin() + _infoCONTACTDETAILS + """
              |
              | Found:
              |""".trimMargin() + _existingCONTACTDETAILS)
        }
        val _columnsTABLENOTIFICATION: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTABLENOTIFICATION.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTABLENOTIFICATION.put("notification_count", TableInfo.Column("notification_count",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTABLENOTIFICATION: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTABLENOTIFICATION: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTABLENOTIFICATION: TableInfo = TableInfo("TABLE_NOTIFICATION",
            _columnsTABLENOTIFICATION, _foreignKeysTABLENOTIFICATION, _indicesTABLENOTIFICATION)
        val _existingTABLENOTIFICATION: TableInfo = TableInfo.read(connection, "TABLE_NOTIFICATION")
        if (!_infoTABLENOTIFICATION.equals(_existingTABLENOTIFICATION)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TABLE_NOTIFICATION(com.dallatia.database.entity.Notification).
              | Expected:
              |""".trimMargin() + _infoTABLENOTIFICATION + """
              |
              | Found:
              |""".trimMargin() + _existingTABLENOTIFICATION)
        }
        val _columnsTABLEFRIENDSSYNC: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTABLEFRIENDSSYNC.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTABLEFRIENDSSYNC.put("contact_sync", TableInfo.Column("contact_sync", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTABLEFRIENDSSYNC.put("facebook_sync", TableInfo.Column("facebook_sync", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTABLEFRIENDSSYNC: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTABLEFRIENDSSYNC: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTABLEFRIENDSSYNC: TableInfo = TableInfo("TABLE_FRIENDSSYNC",
            _columnsTABLEFRIENDSSYNC, _foreignKeysTABLEFRIENDSSYNC, _indicesTABLEFRIENDSSYNC)
        val _existingTABLEFRIENDSSYNC: TableInfo = TableInfo.read(connection, "TABLE_FRIENDSSYNC")
        if (!_infoTABLEFRIENDSSYNC.equals(_existingTABLEFRIENDSSYNC)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TABLE_FRIENDSSYNC(com.dallatia.database.entity.FriendsSync).
              | Expected:
              |""".trimMargin() + _infoTABLEFRIENDSSYNC + """
              |
              | Found:
              |""".trimMargin() + _existingTABLEFRIENDSSYNC)
        }
        val _columnsOFFLINEDOWNLOADDATA: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOFFLINEDOWNLOADDATA.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("sho_type", TableInfo.Column("sho_type", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("download_path", TableInfo.Column("download_path", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("download_status", TableInfo.Column("download_status",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("download_percentage", TableInfo.Column("download_percentage",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("encription_key", TableInfo.Column("encription_key", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("download_url", TableInfo.Column("download_url", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("quality", TableInfo.Column("quality", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("video_size", TableInfo.Column("video_size", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("bitrate", TableInfo.Column("bitrate", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("resolution", TableInfo.Column("resolution", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("offline_view_image", TableInfo.Column("offline_view_image",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("season_id", TableInfo.Column("season_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("total_size", TableInfo.Column("total_size", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("is_bulk_download", TableInfo.Column("is_bulk_download",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATA.put("video_slug", TableInfo.Column("video_slug", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOFFLINEDOWNLOADDATA: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOFFLINEDOWNLOADDATA: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOFFLINEDOWNLOADDATA: TableInfo = TableInfo("OFFLINE_DOWNLOAD_DATA",
            _columnsOFFLINEDOWNLOADDATA, _foreignKeysOFFLINEDOWNLOADDATA,
            _indicesOFFLINEDOWNLOADDATA)
        val _existingOFFLINEDOWNLOADDATA: TableInfo = TableInfo.read(connection,
            "OFFLINE_DOWNLOAD_DATA")
        if (!_infoOFFLINEDOWNLOADDATA.equals(_existingOFFLINEDOWNLOADDATA)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OFFLINE_DOWNLOAD_DATA(com.dallatia.database.entity.OfflineDownload).
              | Expected:
              |""".trimMargin() + _infoOFFLINEDOWNLOADDATA + """
              |
              | Found:
              |""".trimMargin() + _existingOFFLINEDOWNLOADDATA)
        }
        val _columnsOFFLINEDOWNLOADDATASERIES: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOFFLINEDOWNLOADDATASERIES.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("series_id", TableInfo.Column("series_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("season_id", TableInfo.Column("season_id", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("episode_title", TableInfo.Column("episode_title",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("season_title", TableInfo.Column("season_title",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("download_status", TableInfo.Column("download_status",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("download_percentage",
            TableInfo.Column("download_percentage", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("download_path", TableInfo.Column("download_path",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("encription_key", TableInfo.Column("encription_key",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("download_url", TableInfo.Column("download_url", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOFFLINEDOWNLOADDATASERIES.put("offline_view_image",
            TableInfo.Column("offline_view_image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOFFLINEDOWNLOADDATASERIES: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOFFLINEDOWNLOADDATASERIES: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOFFLINEDOWNLOADDATASERIES: TableInfo =
            TableInfo("OFFLINE_DOWNLOAD_DATA_SERIES", _columnsOFFLINEDOWNLOADDATASERIES,
            _foreignKeysOFFLINEDOWNLOADDATASERIES, _indicesOFFLINEDOWNLOADDATASERIES)
        val _existingOFFLINEDOWNLOADDATASERIES: TableInfo =
            TableInfo.read(connection, "OFFLINE_DOWNLOAD_DATA_SERIES")
        if (!_infoOFFLINEDOWNLOADDATASERIES.equals(_existingOFFLINEDOWNLOADDATASERIES)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OFFLINE_DOWNLOAD_DATA_SERIES(com.dallatia.database.entity.SeriesOfflineDownload).
              | Expected:
              |""".trimMargin() + _infoOFFLINEDOWNLOADDATASERIES + """
              |
              | Found:
              |""".trimMargin() + _existingOFFLINEDOWNLOADDATASERIES)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "USER_DETAILS",
        "SOCIAL_LOGIN_USER_DETAILS", "DETAIL_PAGE_PAYMENT_DETAILS", "CONTACT_DETAILS",
        "TABLE_NOTIFICATION", "TABLE_FRIENDSSYNC", "OFFLINE_DOWNLOAD_DATA",
        "OFFLINE_DOWNLOAD_DATA_SERIES")
  }

  public override fun clearAllTables() {
    super.performClear(false, "USER_DETAILS", "SOCIAL_LOGIN_USER_DETAILS",
        "DETAIL_PAGE_PAYMENT_DETAILS", "CONTACT_DETAILS", "TABLE_NOTIFICATION",
        "TABLE_FRIENDSSYNC", "OFFLINE_DOWNLOAD_DATA", "OFFLINE_DOWNLOAD_DATA_SERIES")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SocialLoginUserDao::class,
        SocialLoginUserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoPaymentDetailDao::class,
        VideoPaymentDetailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ContactDetailDao::class, ContactDetailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FriendsSyncDao::class, FriendsSyncDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OfflineDownloadDao::class, OfflineDownloadDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun userDao(): UserDao = _userDao.value

  public override fun socialLoginDao(): SocialLoginUserDao = _socialLoginUserDao.value

  public override fun videoPaymentDetailDao(): VideoPaymentDetailDao = _videoPaymentDetailDao.value

  public override fun contactDetailDao(): ContactDetailDao = _contactDetailDao.value

  public override fun notificationDao(): NotificationDao = _notificationDao.value

  public override fun friendsSyncDao(): FriendsSyncDao = _friendsSyncDao.value

  public override fun offlineDownloadDao(): OfflineDownloadDao = _offlineDownloadDao.value
}
