/*
 * Room queries for the USER_DETAILS table, which is treated as holding the current user: no query
 * filters by user. None of the UPDATE statements has a WHERE clause, so each one rewrites the
 * named columns in every row. The single-value selects read the first row only.
 */
package com.dallatia.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallatia.model.User
import com.dallatia.profile.model.ProfileData

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserDetails(userDetails: User)

    /**
     * Null when the table is empty; with several rows, Room returns the first one read.
     */
    @Query("SELECT * FROM USER_DETAILS")
    fun getCurrentUserDetails(): User?

    @Query("SELECT login_status FROM USER_DETAILS")
    fun getLoggedInStatus(): Boolean

    @Query("UPDATE USER_DETAILS SET access_token = :token")
    fun updateAccessToken(token: String)

    @Query("UPDATE USER_DETAILS SET refresh_token = :token")
    fun updateRefereshToken(token: String)

    @Query("SELECT refresh_token FROM USER_DETAILS")
    fun getRefreshToken(): String

    @Query("DELETE FROM USER_DETAILS")
    fun deleteUserDetails()

    @Query("UPDATE USER_DETAILS SET login_status = :status")
    fun updateLogInStatus(status: Boolean)

    @Query("SELECT coins FROM USER_DETAILS")
    fun getUserAvailableCoins(): Int

    /**
     * Returns the number of rows updated; the coin value is passed as a Double.
     */
    @Query("UPDATE USER_DETAILS SET coins = :coins")
    fun insertUserCoinAfterPayment(coins: Double): Int

    @Query("UPDATE USER_DETAILS SET first_name = :firstName,last_name =:lastName,email_id = :emailId,phone_number =:phoneNumber,dob =:dob,gender =:gender, country_code = :countryCode ,is_phone_verified = :phoneVerified")
    fun updateProfileWithoutImage(
        firstName: String,
        lastName: String,
        emailId: String,
        phoneNumber: String,
        dob: String,
        gender: Int,
        countryCode: String?,
        phoneVerified: Int
    )

    @Query("UPDATE USER_DETAILS SET profile_picture =:profile")
    fun updateProfileDetails(profile: String)

    @Query("UPDATE USER_DETAILS SET push_notification_status = :pushNotification,email_notification_status = :emailNotification,notification_status = :notificationStatus")
    fun updateSetSettings(pushNotification: Int, emailNotification: Int, notificationStatus: Int)

    @Query("UPDATE USER_DETAILS SET is_setpassword = :isPassword")
    fun updateSetPassword(isPassword: Int)

    /**
     * ProfileData is not a SQLite type, so Room needs a type converter for it to bind this
     * parameter.
     */
    @Query("UPDATE USER_DETAILS SET default_profile =:profile")
    fun updateDefaultProfile(profile: ProfileData)
}
