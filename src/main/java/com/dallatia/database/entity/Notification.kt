/*
 * Room entity holding a notification count per integer id, starting at zero.
 */
package com.dallatia.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller supplies the id because there is no autoGenerate here.
 */
@Entity(tableName = "TABLE_NOTIFICATION")
data class Notification(
        @PrimaryKey
        var id : Int,
        @ColumnInfo(name = "notification_count")
        var notificationCount : Int = 0
)
