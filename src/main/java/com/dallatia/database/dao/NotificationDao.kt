/*
 * Declares Room access to TABLE_NOTIFICATION: a replacing insert, a read of all rows in no defined
 * order, and a delete clearing the table.
 */
package com.dallatia.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallatia.database.entity.Notification

@Dao
interface NotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationStatus(notification: Notification)

    @Query("SELECT * FROM TABLE_NOTIFICATION")
    fun getNotificationAvailableStatus(): List<Notification>

    @Query("DELETE FROM TABLE_NOTIFICATION")
    fun deleteNotificationDetails()

}
