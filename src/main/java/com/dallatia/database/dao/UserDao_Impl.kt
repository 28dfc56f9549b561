/*
 * Stores and reads a single user record in the USER_DETAILS table of a Room database by
 * implementing UserDao with hand-bound SQLite statements. Each UserDao method here runs its SQL
 * through performBlocking on the database held in __db. Reads use a read-only connection, and
 * writes ask for a writable connection inside a transaction. Writes either insert a whole User
 * through the insert adapter, which binds all 29 columns by position, or run an UPDATE with no
 * WHERE clause that touches every row. Reads step a statement once and so see only the first row
 * returned, and ProfileData passes through the shared Converters instance in both directions.
 */
package com.dallatia.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dallatia.model.User
import com.dallatia.profile.model.Converters
import com.dallatia.profile.model.ProfileData
import kotlin.reflect.KClass

/**
 * Silences the naming warning for the underscore-prefixed locals used throughout, and the
 * unchecked cast warning.
 */
@Suppress("unchecked_cast", "LocalVariableName")
class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * One Converters instance serves both directions. It turns ProfileData into text for the
   * default_profile column on insert and update, and back again when a row is read.
   */
  private val __converters: Converters = Converters()

  /**
   * Database handle that every query goes through. It is assigned once in init from the
   * constructor parameter of the same name, which this property shadows.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Binds one User into a full-row INSERT OR REPLACE. When the new row conflicts with an existing
   * one on a primary key or unique constraint, SQLite deletes the old row before inserting, so
   * this insert also serves as an overwrite.
   */
  private val __insertAdapterOfUser: EntityInsertAdapter<User> = object : EntityInsertAdapter<User>() {
    // The column list and the 29 placeholders must stay in the same order as the indexes used in
    // bind below. Adding or moving a column means renumbering every later bind call.
    override fun createQuery(): String = "INSERT OR REPLACE INTO `USER_DETAILS` (`uid`,`user_name`,`first_name`,`last_name`,`coins`,`dob`,`gender`,`email_id`,`phone_number`,`profile_picture`,`access_token`,`watched_episode_count`,`free_episode_count`,`video_call_out_is_active`,`hls_url`,`country_code`,`login_status`,`is_email_verified`,`is_phone_verified`,`is_profile_verified`,`refresh_token`,`is_setpassword`,`push_notification_status`,`email_notification_status`,`notification_status`,`default_profile`,`profile_count`,`is_studio_user`,`is_roles_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Placeholders are numbered from 1. Nullable User fields are bound as SQL NULL when null,
    // fields without a null branch are bound directly, and booleans become 0 or 1.
    override fun bind(statement: SQLiteStatement, entity: User) {
      statement.bindText(1, entity.userId)
      val _tmpUsername: String? = entity.username
      if (_tmpUsername == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUsername)
      }
      val _tmpFirstName: String? = entity.firstName
      if (_tmpFirstName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpFirstName)
      }
      val _tmpLastName: String? = entity.lastName
      if (_tmpLastName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpLastName)
      }
      val _tmpCoins: Int? = entity.coins
      if (_tmpCoins == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpCoins.toLong())
      }
      val _tmpDob: String? = entity.dob
      if (_tmpDob == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpDob)
      }
      val _tmpGender: Int? = entity.gender
      if (_tmpGender == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpGender.toLong())
      }
      val _tmpEmail: String? = entity.email
      if (_tmpEmail == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpEmail)
      }
      val _tmpPhone: String? = entity.phone
      if (_tmpPhone == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpPhone)
      }
      val _tmpProfilePicture: String? = entity.profilePicture
      if (_tmpProfilePicture == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpProfilePicture)
      }
      val _tmpAccesstoken: String? = entity.accesstoken
      if (_tmpAccesstoken == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpAccesstoken)
      }
      val _tmpWatchedEpisodeCount: Int? = entity.watchedEpisodeCount
      if (_tmpWatchedEpisodeCount == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmpWatchedEpisodeCount.toLong())
      }
      val _tmpFreeEpisodeCount: Int? = entity.freeEpisodeCount
      if (_tmpFreeEpisodeCount == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpFreeEpisodeCount.toLong())
      }
      // A nullable Boolean maps to three states: null becomes SQL NULL, true becomes 1 and false
      // becomes 0. A missing flag therefore stays distinct from false after a round trip through
      // getCurrentUserDetails.
      val _tmp: Boolean? = entity.videoCallOutIsActive
      val _tmp_1: Int? = if (_tmp == null) null else if (_tmp) 1 else 0
      if (_tmp_1 == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmp_1.toLong())
      }
      val _tmpCallOutHlsUrl: String? = entity.callOutHlsUrl
      if (_tmpCallOutHlsUrl == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpCallOutHlsUrl)
      }
      val _tmpCountryCode: String? = entity.countryCode
      if (_tmpCountryCode == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpCountryCode)
      }
      val _tmp_2: Boolean? = entity.loginstatus
      val _tmp_3: Int? = if (_tmp_2 == null) null else if (_tmp_2) 1 else 0
      if (_tmp_3 == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmp_3.toLong())
      }
      // These Int fields are bound as they are, so whatever integer the User carries is stored,
      // not only 0 or 1.
      statement.bindLong(18, entity.emailVerified.toLong())
      statement.bindLong(19, entity.phoneVerified.toLong())
      statement.bindLong(20, entity.profileVerified.toLong())
      statement.bindText(21, entity.refreshToken)
      statement.bindLong(22, entity.setpassword.toLong())
      statement.bindLong(23, entity.pushNotification.toLong())
      statement.bindLong(24, entity.emailNotification.toLong())
      statement.bindLong(25, entity.notificationStatus.toLong())
      // default_profile holds the text form produced by Converters. getCurrentUserDetails reverses
      // it with toUserData, so both conversions must agree on the format.
      statement.bindText(26, __converters.fromUserData(entity.defaultProfile))
      statement.bindLong(27, entity.profileCout.toLong())
      // Non-null Booleans are stored as 1 or 0 here and are read back with a non-zero test.
      val _tmp_4: Int = if (entity.isStudioUser) 1 else 0
      statement.bindLong(28, _tmp_4.toLong())
      val _tmp_5: Int = if (entity.isRolesUser) 1 else 0
      statement.bindLong(29, _tmp_5.toLong())
    }
  }

  /**
   * Writes one User through the adapter above on a writable connection inside a transaction. An
   * existing row with the same key is replaced rather than causing a failure.
   */
  override fun insertUserDetails(userDetails: User) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfUser.insert(_connection, userDetails)
    }
  }

  /**
   * Reads all columns of the table and builds a User from the first row, or returns null when the
   * table is empty. Any further rows are never stepped to, so which row is returned follows
   * SQLite's scan order.
   */
  override fun getCurrentUserDetails(): User? {
    val _sql: String = "SELECT * FROM USER_DETAILS"
    // Uses a read-only connection without a transaction. The statement is closed in finally
    // whether the read succeeds or throws.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once before stepping, so SELECT * still maps
        // correctly if the table's column order differs from the insert list. A missing column
        // makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfCoins: Int = getColumnIndexOrThrow(_stmt, "coins")
        val _columnIndexOfDob: Int = getColumnIndexOrThrow(_stmt, "dob")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email_id")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfProfilePicture: Int = getColumnIndexOrThrow(_stmt, "profile_picture")
        val _columnIndexOfAccesstoken: Int = getColumnIndexOrThrow(_stmt, "access_token")
        val _columnIndexOfWatchedEpisodeCount: Int = getColumnIndexOrThrow(_stmt, "watched_episode_count")
        val _columnIndexOfFreeEpisodeCount: Int = getColumnIndexOrThrow(_stmt, "free_episode_count")
        val _columnIndexOfVideoCallOutIsActive: Int = getColumnIndexOrThrow(_stmt, "video_call_out_is_active")
        val _columnIndexOfCallOutHlsUrl: Int = getColumnIndexOrThrow(_stmt, "hls_url")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfLoginstatus: Int = getColumnIndexOrThrow(_stmt, "login_status")
        val _columnIndexOfEmailVerified: Int = getColumnIndexOrThrow(_stmt, "is_email_verified")
        val _columnIndexOfPhoneVerified: Int = getColumnIndexOrThrow(_stmt, "is_phone_verified")
        val _columnIndexOfProfileVerified: Int = getColumnIndexOrThrow(_stmt, "is_profile_verified")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refresh_token")
        val _columnIndexOfSetpassword: Int = getColumnIndexOrThrow(_stmt, "is_setpassword")
        val _columnIndexOfPushNotification: Int = getColumnIndexOrThrow(_stmt, "push_notification_status")
        val _columnIndexOfEmailNotification: Int = getColumnIndexOrThrow(_stmt, "email_notification_status")
        val _columnIndexOfNotificationStatus: Int = getColumnIndexOrThrow(_stmt, "notification_status")
        val _columnIndexOfDefaultProfile: Int = getColumnIndexOrThrow(_stmt, "default_profile")
        val _columnIndexOfProfileCout: Int = getColumnIndexOrThrow(_stmt, "profile_count")
        val _columnIndexOfIsStudioUser: Int = getColumnIndexOrThrow(_stmt, "is_studio_user")
        val _columnIndexOfIsRolesUser: Int = getColumnIndexOrThrow(_stmt, "is_roles_user")
        val _result: User?
        if (_stmt.step()) {
          // The User is created empty and filled field by field. Nullable columns are checked with
          // isNull first, so SQL NULL becomes a Kotlin null rather than a zero or empty value.
          val _tmpUserDetails: User = User()
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          _tmpUserDetails.userId = _tmpUserId
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUserDetails.username = null
          } else {
            val _tmpUsername: String
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
            _tmpUserDetails.username = _tmpUsername
          }
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpUserDetails.firstName = null
          } else {
            val _tmpFirstName: String
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
            _tmpUserDetails.firstName = _tmpFirstName
          }
          if (_stmt.isNull(_columnIndexOfLastName)) {
            _tmpUserDetails.lastName = null
          } else {
            val _tmpLastName: String
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
            _tmpUserDetails.lastName = _tmpLastName
          }
          if (_stmt.isNull(_columnIndexOfCoins)) {
            _tmpUserDetails.coins = null
          } else {
            val _tmpCoins: Int
            // Integer columns are read as Long and narrowed with toInt, which keeps only the low
            // 32 bits. A stored 4294967297 would come back as 1.
            _tmpCoins = _stmt.getLong(_columnIndexOfCoins).toInt()
            _tmpUserDetails.coins = _tmpCoins
          }
          if (_stmt.isNull(_columnIndexOfDob)) {
            _tmpUserDetails.dob = null
          } else {
            val _tmpDob: String
            _tmpDob = _stmt.getText(_columnIndexOfDob)
            _tmpUserDetails.dob = _tmpDob
          }
          if (_stmt.isNull(_columnIndexOfGender)) {
            _tmpUserDetails.gender = null
          } else {
            val _tmpGender: Int
            _tmpGender = _stmt.getLong(_columnIndexOfGender).toInt()
            _tmpUserDetails.gender = _tmpGender
          }
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpUserDetails.email = null
          } else {
            val _tmpEmail: String
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
            _tmpUserDetails.email = _tmpEmail
          }
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpUserDetails.phone = null
          } else {
            val _tmpPhone: String
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
            _tmpUserDetails.phone = _tmpPhone
          }
          if (_stmt.isNull(_columnIndexOfProfilePicture)) {
            _tmpUserDetails.profilePicture = null
          } else {
            val _tmpProfilePicture: String
            _tmpProfilePicture = _stmt.getText(_columnIndexOfProfilePicture)
            _tmpUserDetails.profilePicture = _tmpProfilePicture
          }
          if (_stmt.isNull(_columnIndexOfAccesstoken)) {
            _tmpUserDetails.accesstoken = null
          } else {
            val _tmpAccesstoken: String
            _tmpAccesstoken = _stmt.getText(_columnIndexOfAccesstoken)
            _tmpUserDetails.accesstoken = _tmpAccesstoken
          }
          if (_stmt.isNull(_columnIndexOfWatchedEpisodeCount)) {
            _tmpUserDetails.watchedEpisodeCount = null
          } else {
            val _tmpWatchedEpisodeCount: Int
            _tmpWatchedEpisodeCount = _stmt.getLong(_columnIndexOfWatchedEpisodeCount).toInt()
            _tmpUserDetails.watchedEpisodeCount = _tmpWatchedEpisodeCount
          }
          if (_stmt.isNull(_columnIndexOfFreeEpisodeCount)) {
            _tmpUserDetails.freeEpisodeCount = null
          } else {
            val _tmpFreeEpisodeCount: Int
            _tmpFreeEpisodeCount = _stmt.getLong(_columnIndexOfFreeEpisodeCount).toInt()
            _tmpUserDetails.freeEpisodeCount = _tmpFreeEpisodeCount
          }
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfVideoCallOutIsActive)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfVideoCallOutIsActive).toInt()
          }
          // A stored 0 becomes false, any other number becomes true, and NULL stays null. For
          // example, a stored 2 reads back as true.
          _tmpUserDetails.videoCallOutIsActive = _tmp?.let { it != 0 }
          if (_stmt.isNull(_columnIndexOfCallOutHlsUrl)) {
            _tmpUserDetails.callOutHlsUrl = null
          } else {
            val _tmpCallOutHlsUrl: String
            _tmpCallOutHlsUrl = _stmt.getText(_columnIndexOfCallOutHlsUrl)
            _tmpUserDetails.callOutHlsUrl = _tmpCallOutHlsUrl
          }
          if (_stmt.isNull(_columnIndexOfCountryCode)) {
            _tmpUserDetails.countryCode = null
          } else {
            val _tmpCountryCode: String
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
            _tmpUserDetails.countryCode = _tmpCountryCode
          }
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfLoginstatus)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLoginstatus).toInt()
          }
          _tmpUserDetails.loginstatus = _tmp_1?.let { it != 0 }
          // From here the columns are read without an isNull check, matching the fields the insert
          // adapter binds without a null branch.
          val _tmpEmailVerified: Int
          _tmpEmailVerified = _stmt.getLong(_columnIndexOfEmailVerified).toInt()
          _tmpUserDetails.emailVerified = _tmpEmailVerified
          val _tmpPhoneVerified: Int
          _tmpPhoneVerified = _stmt.getLong(_columnIndexOfPhoneVerified).toInt()
          _tmpUserDetails.phoneVerified = _tmpPhoneVerified
          val _tmpProfileVerified: Int
          _tmpProfileVerified = _stmt.getLong(_columnIndexOfProfileVerified).toInt()
          _tmpUserDetails.profileVerified = _tmpProfileVerified
          val _tmpRefreshToken: String
          _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
          _tmpUserDetails.refreshToken = _tmpRefreshToken
          val _tmpSetpassword: Int
          _tmpSetpassword = _stmt.getLong(_columnIndexOfSetpassword).toInt()
          _tmpUserDetails.setpassword = _tmpSetpassword
          val _tmpPushNotification: Int
          _tmpPushNotification = _stmt.getLong(_columnIndexOfPushNotification).toInt()
          _tmpUserDetails.pushNotification = _tmpPushNotification
          val _tmpEmailNotification: Int
          _tmpEmailNotification = _stmt.getLong(_columnIndexOfEmailNotification).toInt()
          _tmpUserDetails.emailNotification = _tmpEmailNotification
          val _tmpNotificationStatus: Int
          _tmpNotificationStatus = _stmt.getLong(_columnIndexOfNotificationStatus).toInt()
          _tmpUserDetails.notificationStatus = _tmpNotificationStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDefaultProfile)
          // Reverses the fromUserData conversion done on insert and in updateDefaultProfile.
          _tmpUserDetails.defaultProfile = __converters.toUserData(_tmp_2)
          val _tmpProfileCout: Int
          _tmpProfileCout = _stmt.getLong(_columnIndexOfProfileCout).toInt()
          _tmpUserDetails.profileCout = _tmpProfileCout
          val _tmpIsStudioUser: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsStudioUser).toInt()
          _tmpIsStudioUser = _tmp_3 != 0
          _tmpUserDetails.isStudioUser = _tmpIsStudioUser
          val _tmpIsRolesUser: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRolesUser).toInt()
          _tmpIsRolesUser = _tmp_4 != 0
          _tmpUserDetails.isRolesUser = _tmpIsRolesUser
          _result = _tmpUserDetails
        } else {
          // No row means no stored user, which is reported as null rather than as an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns login_status from the first row. Any non-zero value counts as logged in, and an empty
   * table counts as logged out.
   */
  override fun getLoggedInStatus(): Boolean {
    val _sql: String = "SELECT login_status FROM USER_DETAILS"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is login_status, the only column in the SELECT list.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns refresh_token from the first row. Unlike the other single-value reads it has no
   * fallback: error() throws an IllegalStateException when the table is empty, so callers must use
   * it only after a user has been inserted.
   */
  override fun getRefreshToken(): String {
    val _sql: String = "SELECT refresh_token FROM USER_DETAILS"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String
        if (_stmt.step()) {
          _result = _stmt.getText(0)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns coins from the first row, narrowed from Long to Int, or 0 when the table has no rows.
   */
  override fun getUserAvailableCoins(): Int {
    val _sql: String = "SELECT coins FROM USER_DETAILS"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row. Afterwards getCurrentUserDetails returns null, getLoggedInStatus returns
   * false, getUserAvailableCoins returns 0 and getRefreshToken throws.
   */
  override fun deleteUserDetails() {
    val _sql: String = "DELETE FROM USER_DETAILS"
    // The DELETE completes in its single step and yields no rows to read.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Like the other update methods, this UPDATE has no WHERE clause, so it changes every row in the
   * table. On an empty table nothing changes and no error is raised.
   */
  override fun updateLogInStatus(status: Boolean) {
    val _sql: String = "UPDATE USER_DETAILS SET login_status = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // true is stored as 1 and false as 0, the same encoding the insert adapter writes and
        // getLoggedInStatus reads.
        val _tmp: Int = if (status) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites access_token in every row with the given text.
   */
  override fun updateAccessToken(token: String) {
    val _sql: String = "UPDATE USER_DETAILS SET access_token = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, token)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites refresh_token in every row; this is the value later returned by getRefreshToken.
   */
  override fun updateRefereshToken(token: String) {
    val _sql: String = "UPDATE USER_DETAILS SET refresh_token = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, token)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the given text into profile_picture of every row, and no other column changes.
   */
  override fun updateProfileDetails(profile: String) {
    val _sql: String = "UPDATE USER_DETAILS SET profile_picture =?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, profile)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Converts the ProfileData to text with the shared Converters, then stores it in default_profile
   * of every row.
   */
  override fun updateDefaultProfile(profile: ProfileData) {
    val _sql: String = "UPDATE USER_DETAILS SET default_profile =?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __converters.fromUserData(profile))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Updates eight profile columns of every row in one statement. profile_picture, the tokens,
   * coins and the other flags are left untouched.
   */
  override fun updateProfileWithoutImage(
    firstName: String,
    lastName: String,
    emailId: String,
    phoneNumber: String,
    dob: String,
    gender: Int,
    countryCode: String?,
    phoneVerified: Int,
  ) {
    // The placeholder order here fixes the argument indexes below, from first_name at 1 through
    // is_phone_verified at 8.
    val _sql: String = "UPDATE USER_DETAILS SET first_name = ?,last_name =?,email_id = ?,phone_number =?,dob =?,gender =?, country_code = ? ,is_phone_verified = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, firstName)
        _argIndex = 2
        _stmt.bindText(_argIndex, lastName)
        _argIndex = 3
        _stmt.bindText(_argIndex, emailId)
        _argIndex = 4
        _stmt.bindText(_argIndex, phoneNumber)
        _argIndex = 5
        _stmt.bindText(_argIndex, dob)
        _argIndex = 6
        _stmt.bindLong(_argIndex, gender.toLong())
        _argIndex = 7
        // countryCode is the only nullable parameter. A null value clears country_code to SQL
        // NULL; the column is not skipped.
        if (countryCode == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, countryCode)
        }
        _argIndex = 8
        _stmt.bindLong(_argIndex, phoneVerified.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores the given Int in is_setpassword of every row as it is, without reducing it to 0 or 1.
   */
  override fun updateSetPassword(isPassword: Int) {
    val _sql: String = "UPDATE USER_DETAILS SET is_setpassword = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, isPassword.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the three notification columns of every row together in one statement, storing each value
   * as given.
   */
  override fun updateSetSettings(
    pushNotification: Int,
    emailNotification: Int,
    notificationStatus: Int,
  ) {
    val _sql: String = "UPDATE USER_DETAILS SET push_notification_status = ?,email_notification_status = ?,notification_status = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, pushNotification.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, emailNotification.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, notificationStatus.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets coins in every row to the given amount and returns how many rows that UPDATE changed.
   * With one stored user it returns 1, and on an empty table it returns 0.
   */
  override fun insertUserCoinAfterPayment(coins: Double): Int {
    val _sql: String = "UPDATE USER_DETAILS SET coins = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, coins)
        _stmt.step()
        // getTotalChangedRows reads the change count of the most recent statement on this
        // connection. It must therefore run after step and before any other statement on the same
        // connection.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters reports an empty list. The Converters used by this class is created
   * directly in the __converters field.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
