/*
 * Implements ContactDetailDao over one RoomDatabase, running every statement through
 * performBlocking on a borrowed connection. Read methods pass read-only true with no transaction,
 * while insert, update and delete pass read-only false inside a transaction. Each read prepares
 * its SQL, binds arguments in placeholder order, steps through the rows and builds a list, and
 * always closes the statement in a finally block. Booleans cross the boundary as integers, written
 * as 1 or 0 and read back as true for any nonzero value. A single insert adapter, built once in
 * init, serves every insertContactDetails call.
 */
package com.dallatia.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dallatia.database.entity.ContactDetail
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
public class ContactDetailDao_Impl(
  __db: RoomDatabase,
) : ContactDetailDao {
  /**
   * Source of every connection; each method hands it to performBlocking rather than holding a
   * connection itself.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfContactDetail: EntityInsertAdapter<ContactDetail>
  init {
    this.__db = __db
    // Built once and reused, so each insert only rebinds values into the same INSERT OR REPLACE
    // text.
    this.__insertAdapterOfContactDetail = object : EntityInsertAdapter<ContactDetail>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CONTACT_DETAILS` (`mobile_number`,`country_code`,`name`,`profile_picture`,`calnenex_user`,`type`) VALUES (?,?,?,?,?,?)"

      // Bind positions 1 to 6 must follow the column list in createQuery; the flag goes in as an
      // integer, so true becomes 1 and false becomes 0.
      protected override fun bind(statement: SQLiteStatement, entity: ContactDetail) {
        statement.bindText(1, entity.mobilenumber)
        statement.bindText(2, entity.countryCode)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.profilePicture)
        val _tmp: Int = if (entity.calnenexUser) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.type.toLong())
      }
    }
  }

  /**
   * Arguments false and true run the insert as a write inside a transaction; a row clashing on a
   * unique key of the table is replaced, not duplicated.
   */
  public override fun insertContactDetails(contactDetail: ContactDetail): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfContactDetail.insert(_connection, contactDetail)
  }

  public override fun getCalnenexUserContactDetails(type: Int, calnenexUser: Boolean): List<ContactDetail> {
    val _sql: String = "SELECT * FROM CONTACT_DETAILS WHERE type = ? AND calnenex_user = ?"
    // Arguments true and false open a read-only connection without a transaction, which every
    // query in this class uses.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 2
        val _tmp: Int = if (calnenexUser) 1 else 0
        // Placeholders take the type first and the flag second, so a call with type 2 and false
        // binds 2 then 0.
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // Columns are found by name once, before the loop, so the order SELECT * returns does not
        // matter; a missing column throws instead of reading the wrong field.
        val _columnIndexOfMobilenumber: Int = getColumnIndexOrThrow(_stmt, "mobile_number")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProfilePicture: Int = getColumnIndexOrThrow(_stmt, "profile_picture")
        val _columnIndexOfCalnenexUser: Int = getColumnIndexOrThrow(_stmt, "calnenex_user")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<ContactDetail> = mutableListOf()
        // Each step moves to the next matching row; when no row matches the loop never runs and an
        // empty list is returned.
        while (_stmt.step()) {
          val _item: ContactDetail
          val _tmpMobilenumber: String
          _tmpMobilenumber = _stmt.getText(_columnIndexOfMobilenumber)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProfilePicture: String
          _tmpProfilePicture = _stmt.getText(_columnIndexOfProfilePicture)
          val _tmpCalnenexUser: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfCalnenexUser).toInt()
          // Any nonzero stored value counts as true, so a stored 2 reads back as true while only 0
          // reads as false.
          _tmpCalnenexUser = _tmp_1 != 0
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item = ContactDetail(_tmpMobilenumber,_tmpCountryCode,_tmpName,_tmpProfilePicture,_tmpCalnenexUser,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, stepping or reading a
        // column throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every contact of the given type regardless of calnenex_user.
   */
  public override fun getFriendList(type: Int): List<ContactDetail> {
    val _sql: String = "SELECT * FROM CONTACT_DETAILS WHERE type = ?"
    // Same read path as the method above, with only the type bound, so rows with either flag value
    // come back.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        val _columnIndexOfMobilenumber: Int = getColumnIndexOrThrow(_stmt, "mobile_number")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProfilePicture: Int = getColumnIndexOrThrow(_stmt, "profile_picture")
        val _columnIndexOfCalnenexUser: Int = getColumnIndexOrThrow(_stmt, "calnenex_user")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<ContactDetail> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContactDetail
          val _tmpMobilenumber: String
          _tmpMobilenumber = _stmt.getText(_columnIndexOfMobilenumber)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProfilePicture: String
          _tmpProfilePicture = _stmt.getText(_columnIndexOfProfilePicture)
          val _tmpCalnenexUser: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCalnenexUser).toInt()
          _tmpCalnenexUser = _tmp != 0
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item = ContactDetail(_tmpMobilenumber,_tmpCountryCode,_tmpName,_tmpProfilePicture,_tmpCalnenexUser,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMobileNumberList(type: Int): List<String> {
    val _sql: String = "SELECT mobile_number FROM CONTACT_DETAILS WHERE type = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, type.toLong())
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // The query selects one column, so index 0 is read directly with no name lookup.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateCalnenexUsers(
    calnenexUser: Boolean,
    type: Int,
    mobileNumber: String,
  ): Unit {
    val _sql: String =
        "UPDATE CONTACT_DETAILS SET calnenex_user = ?  WHERE type = ? AND mobile_number = ?"
    // Runs as a write in a transaction; the body returns the update's result but the method
    // discards it, so the caller cannot tell how many rows changed.
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind order follows the placeholders, not the parameter list: a call with true, type 1
        // and number 12345 binds 1, then 1, then 12345.
        var _argIndex: Int = 1
        val _tmp: Int = if (calnenexUser) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, type.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, mobileNumber)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on calnenex_user only, so rows of every type are returned.
   */
  public override fun getUserNotInCalnenex(isCalneNexUser: Boolean): List<ContactDetail> {
    val _sql: String = "SELECT * FROM CONTACT_DETAILS WHERE calnenex_user=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isCalneNexUser) 1 else 0
        // The flag is the only argument, so false binds 0 and selects every unflagged row whatever
        // its type.
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfMobilenumber: Int = getColumnIndexOrThrow(_stmt, "mobile_number")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "country_code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfProfilePicture: Int = getColumnIndexOrThrow(_stmt, "profile_picture")
        val _columnIndexOfCalnenexUser: Int = getColumnIndexOrThrow(_stmt, "calnenex_user")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<ContactDetail> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContactDetail
          val _tmpMobilenumber: String
          _tmpMobilenumber = _stmt.getText(_columnIndexOfMobilenumber)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpProfilePicture: String
          _tmpProfilePicture = _stmt.getText(_columnIndexOfProfilePicture)
          val _tmpCalnenexUser: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfCalnenexUser).toInt()
          _tmpCalnenexUser = _tmp_1 != 0
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item = ContactDetail(_tmpMobilenumber,_tmpCountryCode,_tmpName,_tmpProfilePicture,_tmpCalnenexUser,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteContactntDetails(): Unit {
    val _sql: String = "DELETE FROM CONTACT_DETAILS"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE, which has no WHERE clause and so clears every row of the
        // table.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every field binds as plain text or integer, leaving no type
     * converter to supply.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
