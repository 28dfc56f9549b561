/*
 * Room entity storing one social-login user per social_user_id, with the login type, optional
 * contact and name fields, a profile picture and an optional access token. Besides the generated
 * property getters, it offers lower-case get-methods that return every value as a nullable String.
 */
package com.dallatia.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names differ from property names here: email is stored in "phoneEmail" and userName in
 * "name".
 */
@Entity(tableName = "SOCIAL_LOGIN_USER_DETAILS")
data class SocialLogin (
    @PrimaryKey @ColumnInfo(name = "social_user_id")
    var id: String,
    @ColumnInfo(name = "login_type")
    var loginType: String,
    @ColumnInfo(name = "password")
    var password: String?,
    @ColumnInfo(name = "phone")
    var phone: String?,
    @ColumnInfo(name = "phoneEmail")
    var email: String?,
    @ColumnInfo(name = "first_name")
    var firstName: String?,
    @ColumnInfo(name = "name")
    var userName: String?,
    @ColumnInfo(name = "profile_picture")
    var profilePicture: String,
    @ColumnInfo(name = "token")
    var socialLoginAccessToken: String?
) {
    // Lower-case accessors returning nullable values, alongside the property getters
    fun getid(): String? {
        // The return type widens the non-null id to String?, so callers must null-check it even
        // though it is never null.
        return id
    }

    fun getloginType(): String? {
        return loginType
    }

    fun getsocialLoginAccessToken(): String? {
        return socialLoginAccessToken
    }

    fun getphone(): String? {
        return phone
    }

    fun getemail(): String? {
        return email
    }

    fun getfirstName(): String? {
        return firstName
    }

    fun getuserName(): String? {
        return userName
    }

    /**
     * This also widens the non-null profilePicture to String?.
     */
    fun getprofilePicture(): String? {
        return profilePicture
    }
}
