/*
 * Lets Room store a ProfileData in one column by writing it as Gson JSON text and reading it back.
 */
package com.dallatia.profile.model

import androidx.room.TypeConverter
import com.google.gson.Gson

class Converters {
    @TypeConverter
    fun fromUserData(userData: ProfileData): String {
        return Gson().toJson(userData)
    }

    @TypeConverter
    fun toUserData(json: String): ProfileData {
        return Gson().fromJson(json, ProfileData::class.java)
    }
}
