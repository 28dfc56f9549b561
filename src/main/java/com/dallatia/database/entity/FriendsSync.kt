/*
 * Room entity recording whether contact and Facebook syncing are set, with each flag defaulting to
 * false.
 */
package com.dallatia.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing sno as 0 lets Room assign the id on insert.
 */
@Entity(tableName = "TABLE_FRIENDSSYNC")
data class FriendsSync(
        @PrimaryKey(autoGenerate = true) @ColumnInfo(name="id")
        var sno: Int,
        @ColumnInfo(name="contact_sync")
        var contactSync: Boolean = false,
        @ColumnInfo(name="facebook_sync")
        var faceBookSync: Boolean = false
)
