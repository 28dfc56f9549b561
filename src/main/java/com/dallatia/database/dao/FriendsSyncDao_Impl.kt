/*
 * Implements FriendsSyncDao over one RoomDatabase, sending each call through performBlocking: the
 * read is read-only with no transaction, and the writes run in transactions. Flags are written as
 * 1 or 0 and read as true for nonzero. A status row is stored with storeSyncStatus, after which
 * contactSync and facebookSync overwrite a flag on every row and getContactSync reads it back.
 */
package com.dallatia.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dallatia.database.entity.FriendsSync
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
public class FriendsSyncDao_Impl(
  __db: RoomDatabase,
) : FriendsSyncDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFriendsSync: EntityInsertAdapter<FriendsSync>
  init {
    this.__db = __db
    this.__insertAdapterOfFriendsSync = object : EntityInsertAdapter<FriendsSync>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TABLE_FRIENDSSYNC` (`id`,`contact_sync`,`facebook_sync`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FriendsSync) {
        // Bind positions follow the column list in createQuery: id, contact_sync, facebook_sync.
        statement.bindLong(1, entity.sno.toLong())
        val _tmp: Int = if (entity.contactSync) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (entity.faceBookSync) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
      }
    }
  }

  public override fun storeSyncStatus(friendsSync: FriendsSync): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfFriendsSync.insert(_connection, friendsSync)
  }

  public override fun getContactSync(): Boolean {
    val _sql: String = "SELECT contact_sync FROM TABLE_FRIENDSSYNC "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Boolean
        // Only the first row is read; an empty table yields false, the same as a stored 0, so
        // callers cannot tell the two apart.
        if (_stmt.step()) {
          val _tmp: Int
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
   * Updates every row's contact_sync, so with no row stored the call changes nothing and does not
   * throw.
   */
  public override fun contactSync(contactSync: Boolean): Unit {
    val _sql: String = "UPDATE TABLE_FRIENDSSYNC SET  contact_sync = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (contactSync) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape as contactSync but writes facebook_sync; getContactSync never reads this column
   * back.
   */
  public override fun facebookSync(facebookSync: Boolean): Unit {
    val _sql: String = "UPDATE TABLE_FRIENDSSYNC SET  facebook_sync = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (facebookSync) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clearing the table makes getContactSync return false until storeSyncStatus inserts a new row.
   */
  public override fun deleteFriendSyncStatus(): Unit {
    val _sql: String = "DELETE FROM TABLE_FRIENDSSYNC"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
