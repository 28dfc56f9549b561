/*
 * Stores, reads and clears notification rows in the Room table TABLE_NOTIFICATION, which has two
 * integer columns, id and notification_count. Each method runs blocking on a connection from the
 * RoomDatabase it was built with. Writes run in a transaction and the read is read-only. Inserting
 * replaces a row that conflicts on a unique key, so saving the same id again overwrites its count.
 */
package com.dallatia.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.dallatia.database.entity.Notification
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
public class NotificationDao_Impl(
  __db: RoomDatabase,
) : NotificationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNotification: EntityInsertAdapter<Notification>
  init {
    this.__db = __db
    this.__insertAdapterOfNotification = object : EntityInsertAdapter<Notification>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TABLE_NOTIFICATION` (`id`,`notification_count`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Notification) {
        // Indexes start at 1 and follow the order of the placeholders in the insert statement.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.notificationCount.toLong())
      }
    }
  }

  public override fun insertNotificationStatus(notification: Notification): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfNotification.insert(_connection, notification)
  }

  public override fun getNotificationAvailableStatus(): List<Notification> {
    val _sql: String = "SELECT * FROM TABLE_NOTIFICATION"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the table lacks the column, rather than reading the wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNotificationCount: Int = getColumnIndexOrThrow(_stmt, "notification_count")
        val _result: MutableList<Notification> = mutableListOf()
        // An empty table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: Notification
          val _tmpId: Int
          // Values are read as longs and narrowed to Int, which keeps only the low 32 bits of
          // anything larger.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpNotificationCount: Int
          _tmpNotificationCount = _stmt.getLong(_columnIndexOfNotificationCount).toInt()
          _item = Notification(_tmpId,_tmpNotificationCount)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally, so the statement is released even when a column lookup throws.
        _stmt.close()
      }
    }
  }

  public override fun deleteNotificationDetails(): Unit {
    val _sql: String = "DELETE FROM TABLE_NOTIFICATION"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step is enough to run a DELETE, since it returns no rows.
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
