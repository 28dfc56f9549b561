/*
 * Room DAO for the stored social login record: write it, read it back or clear it.
 */
package com.dallatia.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallatia.database.entity.SocialLogin

@Dao
interface SocialLoginUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSocialUserDetails(socialLogin: SocialLogin)

    /**
     * Has no WHERE or LIMIT, so Room returns the first row read, or null when the table is empty.
     */
    @Query("SELECT * FROM SOCIAL_LOGIN_USER_DETAILS")
    fun getCurrentSocialUserDetails(): SocialLogin?

    @Query("DELETE FROM SOCIAL_LOGIN_USER_DETAILS")
    fun deleteUserDetails()
}
