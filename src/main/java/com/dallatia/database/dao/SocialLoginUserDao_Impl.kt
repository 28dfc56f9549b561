/*
 * Implements SocialLoginUserDao directly on a RoomDatabase. Each method runs its SQL through
 * performBlocking, which supplies a connection, and each prepared statement is closed before
 * returning. Writes go through an EntityInsertAdapter built once in init, which binds the nine
 * SocialLogin properties to placeholders in the column order of its INSERT OR REPLACE statement.
 * The read maps the same nine columns back by name, turning SQL NULL into Kotlin null only for the
 * nullable properties. Binding order, column names and constructor argument order must stay in
 * step with the SOCIAL_LOGIN_USER_DETAILS schema.
 */
package com.dallatia.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dallatia.database.entity.SocialLogin
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class SocialLoginUserDao_Impl(
  __db: RoomDatabase,
) : SocialLoginUserDao {
  private val __db: RoomDatabase

  /**
   * Built once and reused for every insert; it owns both the INSERT SQL and the binding of
   * properties to placeholders.
   */
  private val __insertAdapterOfSocialLogin: EntityInsertAdapter<SocialLogin>
  init {
    this.__db = __db
    this.__insertAdapterOfSocialLogin = object : EntityInsertAdapter<SocialLogin>() {
      // OR REPLACE matches the interface's REPLACE strategy: a new row that conflicts with an
      // existing one takes its place.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SOCIAL_LOGIN_USER_DETAILS` (`social_user_id`,`login_type`,`password`,`phone`,`phoneEmail`,`first_name`,`name`,`profile_picture`,`token`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and follow the column list above. For example, entity.email
      // goes to phoneEmail (5), userName to name (7) and socialLoginAccessToken to token (9).
      protected override fun bind(statement: SQLiteStatement, entity: SocialLogin) {
        // id, loginType and profilePicture are bound with bindText directly, with no null branch;
        // the other six properties are checked and bound as NULL when absent.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.loginType)
        val _tmpPassword: String? = entity.password
        if (_tmpPassword == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPassword)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPhone)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpEmail)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpFirstName)
        }
        val _tmpUserName: String? = entity.userName
        if (_tmpUserName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUserName)
        }
        statement.bindText(8, entity.profilePicture)
        val _tmpSocialLoginAccessToken: String? = entity.socialLoginAccessToken
        if (_tmpSocialLoginAccessToken == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSocialLoginAccessToken)
        }
      }
    }
  }

  public override fun insertSocialUserDetails(socialLogin: SocialLogin) {
    // The arguments are read-only false and in-transaction true, so the insert runs as a write
    // inside a transaction.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfSocialLogin.insert(_connection, socialLogin)
    }
  }

  public override fun getCurrentSocialUserDetails(): SocialLogin? {
    val _sql: String = "SELECT * FROM SOCIAL_LOGIN_USER_DETAILS"
    // Runs read-only and outside a transaction; the lambda's return value becomes the method's
    // result.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once, before stepping; getColumnIndexOrThrow fails if the
        // result lacks one of them, for example after a column is renamed.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "social_user_id")
        val _columnIndexOfLoginType: Int = getColumnIndexOrThrow(_stmt, "login_type")
        val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "phoneEmail")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProfilePicture: Int = getColumnIndexOrThrow(_stmt, "profile_picture")
        val _columnIndexOfSocialLoginAccessToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _result: SocialLogin?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLoginType: String
          _tmpLoginType = _stmt.getText(_columnIndexOfLoginType)
          val _tmpPassword: String?
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(_columnIndexOfFirstName)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpUserName: String?
          if (_stmt.isNull(_columnIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          }
          val _tmpProfilePicture: String
          _tmpProfilePicture = _stmt.getText(_columnIndexOfProfilePicture)
          val _tmpSocialLoginAccessToken: String?
          if (_stmt.isNull(_columnIndexOfSocialLoginAccessToken)) {
            _tmpSocialLoginAccessToken = null
          } else {
            _tmpSocialLoginAccessToken = _stmt.getText(_columnIndexOfSocialLoginAccessToken)
          }
          // Positional arguments must follow the SocialLogin constructor order, which here equals
          // the INSERT column order.
          _result = SocialLogin(_tmpId,_tmpLoginType,_tmpPassword,_tmpPhone,_tmpEmail,_tmpFirstName,_tmpUserName,_tmpProfilePicture,_tmpSocialLoginAccessToken)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        // Closing in finally releases the statement even when an index lookup or getText throws.
        _stmt.close()
      }
    }
  }

  public override fun deleteUserDetails() {
    val _sql: String = "DELETE FROM SOCIAL_LOGIN_USER_DETAILS"
    // A write in a transaction, like the insert; the single step runs the DELETE, which clears
    // every row.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column is bound and read as text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
