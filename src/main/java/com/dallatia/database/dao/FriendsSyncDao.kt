/*
 * Declares the Room queries over TABLE_FRIENDSSYNC, whose two flags are read and written as
 * table-wide values rather than per row.
 */
package com.dallatia.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallatia.database.entity.FriendsSync

@Dao
interface FriendsSyncDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun storeSyncStatus(friendsSync: FriendsSync)

    /**
     * With no WHERE clause the result comes from whichever row is returned first.
     */
    @Query("SELECT contact_sync FROM TABLE_FRIENDSSYNC ")
    fun getContactSync(): Boolean

    /**
     * Each update lacks a WHERE clause, so it sets the flag on every row.
     */
    @Query("UPDATE TABLE_FRIENDSSYNC SET  contact_sync = :contactSync")
    fun contactSync(contactSync: Boolean)

    @Query("UPDATE TABLE_FRIENDSSYNC SET  facebook_sync = :facebookSync")
    fun facebookSync(facebookSync: Boolean)

    @Query("DELETE FROM TABLE_FRIENDSSYNC")
    fun deleteFriendSyncStatus()




}
