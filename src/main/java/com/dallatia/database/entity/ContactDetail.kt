/*
 * Room entity mapping one contact per row in CONTACT_DETAILS, with an explicit column name for
 * each property.
 */
package com.dallatia.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is mobile_number alone and country_code is not part of it, so equal numbers collide.
 */
@Entity(tableName = "CONTACT_DETAILS")
data class ContactDetail(
    @PrimaryKey
    @ColumnInfo(name = "mobile_number")
    var mobilenumber: String,
    @ColumnInfo(name = "country_code")
    var countryCode: String,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "profile_picture")
    var profilePicture: String,
    @ColumnInfo(name = "calnenex_user")
    var calnenexUser: Boolean,
    @ColumnInfo(name = "type")
    var type: Int
)
