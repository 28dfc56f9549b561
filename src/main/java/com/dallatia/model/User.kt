/*
 * Defines one user record that is both a Room row in USER_DETAILS and a Gson target for the
 * server's user JSON. Each column comes from its ColumnInfo name and each JSON key from its
 * SerializedName. Fields marked Ignore are filled only from JSON and are not stored. isStudioUser
 * and isRolesUser have columns but no SerializedName, so Gson matches them by their field names.
 * The nested classes mirror nested JSON objects: devices, studios with their pivot, and the studio
 * or role entries.
 */
package com.dallatia.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.dallatia.profile.model.ProfileData

/**
 * User entity stored in Room and parsed from JSON with Gson.
 */

@Entity(tableName="USER_DETAILS")
data class User(

    @PrimaryKey()
    @ColumnInfo(name = "uid")
    @SerializedName("_id")
    var  userId:String,
    @ColumnInfo(name = "user_name")
    @SerializedName("username")
    var username:String?,
    @ColumnInfo(name="first_name")
    @SerializedName("first_name")
    var  firstName :String?,

    @ColumnInfo(name="last_name")
    @SerializedName("last_name")
    var  lastName :String?,
    @ColumnInfo(name="coins")
    @SerializedName("coins")
    var  coins:Int?,
    @ColumnInfo(name="dob")
    @SerializedName("dob")
    var  dob :String?,
    @ColumnInfo(name="gender")
    @SerializedName("gender")
    var  gender :Int?,
    @ColumnInfo(name="email_id")
    @SerializedName("email")
    var  email :String?,
    @ColumnInfo(name="phone_number")
    @SerializedName("phone")
    var  phone :String?,
    @ColumnInfo(name="profile_picture")
    @SerializedName("profile_picture")
    var  profilePicture:String?,
    @ColumnInfo(name="access_token")
    @SerializedName("access_token")
    var accesstoken: String?,
    @ColumnInfo(name="watched_episode_count")
    @SerializedName("watched_episode_count")
    var watchedEpisodeCount:Int?,
    @ColumnInfo(name="free_episode_count")
    @SerializedName("free_episode_count")
    var freeEpisodeCount:Int?,
    @ColumnInfo(name="video_call_out_is_active")
    @SerializedName("video_call_out_is_active")
    var videoCallOutIsActive:Boolean?,
    @ColumnInfo(name="hls_url")
    @SerializedName("hls_url")
    var callOutHlsUrl:String?,
    @ColumnInfo(name="country_code")
    @SerializedName("country_code")
    var countryCode:String?,
    @ColumnInfo(name = "login_status")
    @SerializedName("login_status")
    var loginstatus:Boolean?,
    @ColumnInfo(name="is_email_verified")
    @SerializedName("is_email_verified")
    var  emailVerified :Int,
    @ColumnInfo(name="is_phone_verified")
    @SerializedName("is_phone_verified")
    var  phoneVerified :Int,
    @ColumnInfo(name="is_profile_verified")
    @SerializedName("is_profile_verified")
    var  profileVerified:Int,

    @ColumnInfo(name="refresh_token")
    @SerializedName("refresh_token")
    var  refreshToken :String,
    @ColumnInfo(name="is_setpassword")
    @SerializedName("is_setpassword")
    var  setpassword :Int,

    @Ignore
    @SerializedName("country_iso_code")
    val countryIsoCode: Any,

  @Ignore
  @SerializedName("studios")
  val studios: List<Studio>,

    @Ignore
    @SerializedName("data")
    val calnenexFriends: List<User>,

    @ColumnInfo(name="push_notification_status")
    @SerializedName("push_notification_status")
    var pushNotification: Int,
    @ColumnInfo(name="email_notification_status")
    @SerializedName("email_notification_status")
    var emailNotification: Int,
    @ColumnInfo(name="notification_status")
    @SerializedName("notification_status")
    var notificationStatus: Int,

    @Ignore
    @SerializedName("get_devices")
    val devices: List<DeviceDetail>,

    @Ignore
    @SerializedName("device_limit")
    val deviceLimit: String,


@Ignore
@SerializedName("profile_id")
val profileId : String,


    @ColumnInfo(name="default_profile")
    @SerializedName("default_profile")
var defaultProfile: ProfileData,


    @ColumnInfo(name="profile_count")
    @SerializedName("profile_count")
    var profileCout: Int,


    @Ignore
    @SerializedName("studio_user")
    var studioUser : List<StudioUser>,
    @Ignore
    @SerializedName("roles_user")
    var rolesUser : List<RoleUser>,

    @ColumnInfo(name="is_studio_user")
    var isStudioUser: Boolean,
    @ColumnInfo(name="is_roles_user")
    var isRolesUser: Boolean,
    @Ignore
    @SerializedName("isNewUsers")
    val isNewUsers: Boolean


)

{

    // Supplies a full set of defaults for all 37 parameters: empty text, zero, false, empty lists
    // and a fresh ProfileData, with countryCode set to "0". Gson calls a no-argument constructor
    // when one exists, so any key missing from the JSON keeps its default here rather than
    // becoming null. For example, a payload without "studios" leaves studios as an empty list, and
    // one without "coins" leaves coins at 0. From pushNotification on, the named arguments sit in
    // their own positions, which lets the positional arguments after them keep mapping in order.
    constructor() : this("", "", "", "",
        0, "", 0, "",
        "", "",
        "", 0, 0,
        false, "", "0", false,
        0, 0, 0,
        "", 0, "",
        ArrayList(), ArrayList(), pushNotification = 0, emailNotification = 0,
        notificationStatus = 0, ArrayList(),
        "", "", ProfileData(), 0, ArrayList(), ArrayList(),false,false,false)


  // One entry of the "get_devices" array. Every field is read by its SerializedName key. Most
  // fields are nullable, so missing keys in the JSON are tolerated. The device's own access and
  // refresh tokens are held here apart from the user's top-level tokens.
  data class DeviceDetail(
      @SerializedName("access_token")
      val accessToken: String?,
      @SerializedName("browser_name")
      val browserName: String?,
      @SerializedName("current_device")
      val currentDevice: String?,
      @SerializedName("device_name")
      val deviceName: String?,
      @SerializedName("device_token")
      val deviceToken: String?,
      @SerializedName("device_type")
      val devieType: String?,
      @SerializedName("login_type")
      val loginType: String?,
      @SerializedName("refresh_token")
      val refershToken: String?,
      @SerializedName("updated_at")
      val updatedAt: String?,
      @SerializedName("username")
      val userName: String
  )

  // Nested inside each Studio under "pivot". It pairs a studio_id with a user_id and carries the
  // created_at and updated_at timestamps of that link, all as strings.
  data class Pivot(
      @SerializedName("created_at")
      val createdAt: String,
      @SerializedName("studio_id")
      val studioId: String,
      @SerializedName("updated_at")
      val updatedAt: String,
      @SerializedName("user_id")
      val userId: String
  )

  // One element of "studios", and also the object held inside StudioUser and RoleUser. Fields
  // typed Any take whatever JSON type arrives, because Gson maps an Object target by the value's
  // shape. For example, follow_count 12 becomes the Double 12.0, and a nested object becomes a
  // map. Fields without SerializedName use their own names as JSON keys.
  data class Studio(
      val address: String,
      val city: String,
      val country: String,
      @SerializedName("country_code")
      val countryCode: Any,
      @SerializedName("country_iso_code")
      val countryIsoCode: Any,
      val description: Any,
      val email: String,
      @SerializedName("facebook_url")
      val facebookUrl: String,
      @SerializedName("fb_share")
      val fbShare: Any,
      @SerializedName("follow_count")
      val followCount: Any,
      val id: Int,
      @SerializedName("insta_share")
      val instaShare: Any,
      @SerializedName("instagram_url")
      val instagramUrl: String,
      @SerializedName("is_email_verified")
      val isEmailVerified: Int,
      @SerializedName("is_phone_verified")
      val isPhoneVerified: Int,
      @SerializedName("is_public")
      val isPublic: Any,
      @SerializedName("is_published")
      val isPublished: Any,
      @SerializedName("linkedin_url")
      val linkedinUrl: String,
      val name: String,
      @SerializedName("owner_name")
      val ownerName: String,
      val phone: String,
      val pivot: Pivot,
      @SerializedName("profile_picture")
      val profilePicture: String,
      @SerializedName("share_count")
      val shareCount: Any,
      val slug: String,
      val state: String,
      @SerializedName("twitter_share")
      val twitterShare: Any,
      @SerializedName("twitter_url")
      val twitterUrl: String,
      val website: String,
      @SerializedName("whatsapp_share")
      val whatsappShare: Any,
      val zipcode: String
  )

    // One entry of "studio_user". The "studio_id" key is parsed as a whole nested Studio object
    // rather than as a plain id.
    data class StudioUser(
        @SerializedName("is_active")
        val isActive: Boolean?,
        @SerializedName("studio_id")
        val studioID: Studio?
    )
    // One entry of "roles_user". The "role_id" key is parsed into a Studio object and stored in a
    // field named studioID.
    data class RoleUser(
        @SerializedName("is_active")
        val isActive: Boolean?,
        @SerializedName("role_id")
        val studioID: Studio?
    )

    // Returns the non-null userId as a nullable String. The name differs from the generated
    // getUserId, so the two do not clash on the JVM.
    fun getId(): String?{
        return userId
    }

    // The generated property getter is getAccesstoken, with a lowercase t. JVM method names are
    // case-sensitive, so this accessor can sit beside it.
    fun getAccessToken(): String?{
        return accesstoken
    }
    // The same case difference separates this from the generated getLoginstatus. It returns null
    // when login_status was absent from stored or parsed data that carried null.
    fun getLoginStatus(): Boolean?{
        return loginstatus
    }

}
