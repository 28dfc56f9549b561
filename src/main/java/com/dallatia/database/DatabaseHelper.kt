/*
 * Wraps the app's database behind one class. Each method calls AppDatabase.getInstance(), picks
 * the DAO for a table (user, social login, video payment, contacts, notifications, friends sync or
 * offline downloads) and passes its arguments on unchanged. The class holds no state of its own,
 * so every call reaches the database and any two instances behave alike. getCurrentUserDetails is
 * the shared source for getUserId and getUserAccessToken, and getDownloadedData uses getUserId to
 * limit a lookup to the current user. Only getCurrentUserDetails and getUserAccessToken catch
 * exceptions; the other methods let DAO failures reach their callers.
 */
package com.dallatia.database

import android.util.Log

import com.dallatia.database.entity.ContactDetail
import com.dallatia.database.entity.FriendsSync
import com.dallatia.database.entity.Notification
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.database.entity.SocialLogin
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.model.User
import com.dallatia.profile.model.ProfileData

/**
 * The log tag is the class's simple name, and it is used only by the debug log in getUserId.
 */
private val TAG = DatabaseHelper::class.simpleName

class DatabaseHelper {

    // Property forms of the getters below, which Kotlin callers read as properties.
    @get:JvmName("userIdValue") val userId: String? get() = getUserId()
    @get:JvmName("userAccessTokenValue") val userAccessToken: String? get() = getUserAccessToken()
    @get:JvmName("currentUserDetailsValue") val currentUserDetails: User? get() = getCurrentUserDetails()
    @get:JvmName("currentVideoPaymentDetailsValue") val currentVideoPaymentDetails: VideoPaymentDetail? get() = getCurrentVideoPaymentDetails()
    /**
     * None of these properties caches a value, so each read runs a fresh database query through
     * its getter function.
     */
    @get:JvmName("loggedInStatusValue") val loggedInStatus: Boolean get() = getLoggedInStatus()
    @get:JvmName("userAvailableCoinsValue") val userAvailableCoins: Int get() = getUserAvailableCoins()
    @get:JvmName("notificationStatusValue") val notificationStatus: List<Notification>? get() = getNotificationStatus()
    @get:JvmName("contactSyncStatusValue") val contactSyncStatus: Boolean get() = getContactSyncStatus()

    //INSERT
    fun storeLoginUserDetails(userDetail: User) {
        AppDatabase.getInstance().userDao().insertUserDetails(userDetail)
    }

    fun storeSocialLoginUserDetails(userDetail: SocialLogin) {
        AppDatabase.getInstance().socialLoginDao().insertSocialUserDetails(userDetail)
    }

    fun storeVideoPaymentDetails(paymentDetail: VideoPaymentDetail) {
        AppDatabase.getInstance().videoPaymentDetailDao().insertVideoPaymentDetails(paymentDetail)
    }

    fun storeContactDetails(contactDetail: ContactDetail) {
        AppDatabase.getInstance().contactDetailDao().insertContactDetails(contactDetail)
    }

    fun getFriendList(type: Int): List<ContactDetail>? {
        // The type code is passed to the DAO as is, and this helper does not check it.
        return AppDatabase.getInstance().contactDetailDao().getFriendList(type)
    }

    //GET
    fun getUserId(): String? {
        val userDetails = getCurrentUserDetails()
        // Returns "" when no user is found. Because getCurrentUserDetails turns a failed query
        // into null, a database error also produces "" here rather than an exception. A stored
        // user whose userId is null still returns null.
        if (userDetails == null) return ""
        else {
            val userId = userDetails.userId
            // Writes the id to the debug log on every call, including calls made through the
            // userId property.
            Log.d(TAG, "USER_ID:$userId")
            return userId
        }
    }

    //GET
    fun getUserAccessToken(): String? {
        // There are three results: the stored accesstoken, "" when no user row comes back, and
        // null only if something inside this block throws.
        try {
            val userDetails = getCurrentUserDetails()
            if (userDetails == null) return ""
            else {
                return userDetails.accesstoken
            }
        } catch (e: Exception) {
            return null
        }
    }

    //Get Current User Details
    fun getCurrentUserDetails(): User? {
        // Any exception from the DAO becomes null, so callers cannot tell a failed query from
        // having no stored user.
        return try {
            AppDatabase.getInstance().userDao().getCurrentUserDetails()
        } catch (e: Exception) {
            null
        }
    }

    fun getCurrentContactDetails(type: Int, user: Boolean): List<ContactDetail>? {
        // Passes both the type code and the user flag through to getCalnenexUserContactDetails,
        // which does the filtering.
        return AppDatabase.getInstance().contactDetailDao().getCalnenexUserContactDetails(type, user)
    }

    fun getCurrentVideoPaymentDetails(): VideoPaymentDetail? {
        return AppDatabase.getInstance().videoPaymentDetailDao().getCurrentVideoPaymentDetail()
    }

    fun getMobileNumberFromContact(type: Int): List<String>? {
        return AppDatabase.getInstance().contactDetailDao().getMobileNumberList(type)
    }

    fun updateCalnenexUsers(calnenexUser: Boolean, type: Int, mobileNumber: String) {
        // Sets the calnenexUser flag on the contact rows that the DAO matches by type and
        // mobileNumber.
        AppDatabase.getInstance().contactDetailDao().updateCalnenexUsers(calnenexUser, type, mobileNumber)
    }

    fun updateDefaultProfile(profile: ProfileData) {
        AppDatabase.getInstance().userDao().updateDefaultProfile(profile)
    }

    fun updateVideoPaymentDetailAfterPayment(
        paymentReceiptId: String?,
        paymentOrderId: String?,
        paymentStatus: String?,
        paymentDate: String?,
        masterId: Int?,
        failedMessage: String
    ) {
        // The arguments are forwarded in the same order. masterId and the receipt and order fields
        // may be null, but failedMessage must be a non-null String.
        AppDatabase.getInstance().videoPaymentDetailDao().updateVideoPaymentDetailAfterPayment(
            paymentReceiptId,
            paymentOrderId,
            paymentStatus,
            paymentDate,
            masterId,
            failedMessage
        )
    }

    fun getUserNotFromCalnenex(): List<ContactDetail> {
        // The flag is fixed to false, so this asks the DAO for contacts whose calnenex flag is
        // false.
        return AppDatabase.getInstance().contactDetailDao().getUserNotInCalnenex(false)
    }

    fun deleteUserDetailsFromDb() {
        AppDatabase.getInstance().userDao().deleteUserDetails()
    }

    fun deleteUserSocialDetailsFromDb() {
        AppDatabase.getInstance().socialLoginDao().deleteUserDetails()
    }

    fun deleteVideoPaymentDetailsFromDB() {
        AppDatabase.getInstance().videoPaymentDetailDao().deletePaymentDetails()
    }

    fun deleteContactntDetails() {
        AppDatabase.getInstance().contactDetailDao().deleteContactntDetails()
    }

    fun updateLogInStatus(status: Boolean) {
        AppDatabase.getInstance().userDao().updateLogInStatus(status)
    }

    fun getLoggedInStatus(): Boolean {
        return AppDatabase.getInstance().userDao().getLoggedInStatus()
    }

    fun getRefreshToken(): String {
        // Unlike getUserAccessToken, there is no try/catch here, and the result is a non-null
        // String, so a failing query throws to the caller.
        return AppDatabase.getInstance().userDao().getRefreshToken()
    }

    fun updateAccessToken(token: String) {
        AppDatabase.getInstance().userDao().updateAccessToken(token)
    }

    fun updateRefreshToken(token: String) {
        // Forwards the token to the DAO method spelled updateRefereshToken.
        AppDatabase.getInstance().userDao().updateRefereshToken(token)
    }

    fun updateProfileWithoutImage(
        firstName: String,
        lastName: String,
        emailId: String,
        phoneNumber: String,
        dob: String,
        gender: Int,
        countryCode: String?,
        phoneVerified: Int
    ) {
        // Writes every profile field except the image. updateProfilePicture changes the picture
        // separately.
        AppDatabase.getInstance().userDao().updateProfileWithoutImage(
            firstName,
            lastName,
            emailId,
            phoneNumber,
            dob,
            gender,
            countryCode,
            phoneVerified
        )
    }

    fun updateSettings(pushNotification: Int, emailNotification: Int, notificationStatus: Int) {
        // The three Int flags reach updateSetSettings in the same order they are received: push,
        // email, then notification status.
        AppDatabase.getInstance().userDao().updateSetSettings(pushNotification, emailNotification, notificationStatus)
    }

    fun getUserAvailableCoins(): Int {
        return AppDatabase.getInstance().userDao().getUserAvailableCoins()
    }

    fun insertUserCoinAfterPayment(coins: Double) {
        // Coins are written as a Double, while getUserAvailableCoins reads them back as an Int.
        AppDatabase.getInstance().userDao().insertUserCoinAfterPayment(coins)
    }

    fun updateProfilePicture(profile: String) {
        AppDatabase.getInstance().userDao().updateProfileDetails(profile)
    }

    fun updateSetPassword(setpassword: Int) {
        AppDatabase.getInstance().userDao().updateSetPassword(setpassword)
    }

    fun insertNotificationStatus(notification: Notification) {
        AppDatabase.getInstance().notificationDao().insertNotificationStatus(notification)
    }

    fun getNotificationStatus(): List<Notification>? {
        return AppDatabase.getInstance().notificationDao().getNotificationAvailableStatus()
    }

    fun deleteNotificationStatus() {
        AppDatabase.getInstance().notificationDao().deleteNotificationDetails()
    }

    fun getContactSyncStatus(): Boolean {
        return AppDatabase.getInstance().friendsSyncDao().getContactSync()
    }

    fun updateContactSyncStatus(contactSyncStatus: Boolean) {
        // Overwrites the contact sync flag that getContactSyncStatus reads. storeFriendSyncStatus
        // inserts a whole FriendsSync row instead.
        AppDatabase.getInstance().friendsSyncDao().contactSync(contactSyncStatus)
    }

    fun storeFriendSyncStatus(friendsSync: FriendsSync) {
        AppDatabase.getInstance().friendsSyncDao().storeSyncStatus(friendsSync)
    }

    fun deleteFriendsSyncStatus() {
        AppDatabase.getInstance().friendsSyncDao().deleteFriendSyncStatus()
    }

    /**
     * Offline Download Details Block Start
     */

    fun storeOfflineData(offlineDownload: OfflineDownload) {
        AppDatabase.getInstance().offlineDownloadDao().insertOfflineDownloadData(offlineDownload)
    }

    fun storeOfflineDataStatus(id: String?, status: Int?) {
        // The id and status may be null and are passed on unchecked; the DAO decides what a null
        // matches.
        AppDatabase.getInstance().offlineDownloadDao().updateDownloadingStatus(id, status)
    }

    fun storeOfflineDataProgress(id: String?, progress: Int?) {
        AppDatabase.getInstance().offlineDownloadDao().updateDownloadingProgress(id, progress)
    }

    fun getDownloadedData(searchSlug: String): OfflineDownload? {
        // A new DatabaseHelper behaves the same as this one because the class has no state.
        // toString() turns the user id into text: if no user is stored it is "", and if the stored
        // userId is null it becomes the four-letter string "null". Either value is then used as
        // the user filter in the query.
        return AppDatabase.getInstance().offlineDownloadDao()
            .getCurrentDownloadedData(searchSlug, DatabaseHelper().getUserId().toString())
    }

    fun updateDownloadPathData(id: String?, downloadPath: String?, encriptionKey: String?, downloadUrl: String?) {
        // Stores the local file path, the encryption key and the source URL together on the row
        // matching id.
        AppDatabase.getInstance().offlineDownloadDao().updateDownloadingPathStatus(
            id,
            downloadPath,
            encriptionKey,
            downloadUrl
        )
    }

    fun deleteCurrentDownloadedVideoFile(searchSlug: String) {
        // Deletes by slug alone, with no user filter, unlike deleteDownloadedVideo.
        AppDatabase.getInstance().offlineDownloadDao().deleteSelectedVideoFile(searchSlug)
    }

    fun getDownloadListData(userId: String): List<OfflineDownload> {
        return AppDatabase.getInstance().offlineDownloadDao().getDownloadedList(userId)
    }

    fun getDownloadedListExcludeCancel(userId: String): List<OfflineDownload> {
        // Same user filter as getDownloadListData, but the DAO leaves out entries it treats as
        // cancelled.
        return AppDatabase.getInstance().offlineDownloadDao().getDownloadedListExcludeCancel(userId)
    }

    fun deleteDownloadedVideo(searchSlug: List<String>, userId: String) {
        // Removes every listed slug for the given user in one DAO call.
        AppDatabase.getInstance().offlineDownloadDao().deleteSelectedVideo(searchSlug, userId)
    }

    fun getDownloadDataInQueue(): List<OfflineDownload> {
        // Takes no user id, so the queue is read across all users' rows.
        return AppDatabase.getInstance().offlineDownloadDao().getDownloadListInQueue()
    }

    /**
     * Offline Download Details Series Block Start
     */

    fun insertSeriesDownloadDetail(seriesData: SeriesOfflineDownload) {
        // Series episodes are stored through the same offlineDownloadDao as single videos, using
        // their own SeriesOfflineDownload entity.
        AppDatabase.getInstance().offlineDownloadDao().insertOfflineDownloadSeriesData(seriesData)
    }

    fun getDownloadDataSeriesInQueue(seriesId: String, seasonId: String): List<SeriesOfflineDownload> {
        return AppDatabase.getInstance().offlineDownloadDao().getDownloadDataSeriesInQueue(seriesId, seasonId)
    }

    fun getDownloadDataSeriesInDownloading(seriesId: String, seasonId: String): List<SeriesOfflineDownload> {
        return AppDatabase.getInstance().offlineDownloadDao().getDownloadDataSeriesInDownloading(seriesId, seasonId)
    }

    fun storeOfflineSeriesDataStatus(
        id: String?,
        episodeId: String,
        status: Int?,
        downloadPercentage: Int
    ) {
        AppDatabase.getInstance().offlineDownloadDao().updateDownloadingStatusForSeries(
            id,
            episodeId,
            status,
            downloadPercentage
        )
    }

    fun deleteSeriesDetails(seriesId: String, seasonId: String) {
        AppDatabase.getInstance().offlineDownloadDao().deleteSeriesSelectedVideo(seriesId, seasonId)
    }

    /**
     * Downlaod Season Details
     */

    fun getSeasonDownloadedSeason(seriesId: String, seasonId: String): List<SeriesOfflineDownload> {
        return AppDatabase.getInstance().offlineDownloadDao()
            .getSeasonDownloadedSeasonDetails(seriesId, seasonId)
    }

    fun getSeasonDownloadedDownloadingSeasonSize(seriesId: String, seasonId: String): Int {
        // The DAO returns the full list of matching rows, and only its size is kept. An empty
        // result gives 0, and counting still loads every row.
        return AppDatabase.getInstance().offlineDownloadDao().getSeasonDownloadedDownloadingSeasonSize(
            seriesId,
            seasonId
        ).size
    }


    fun getSeasonDownloadedDownloadedSeasonSize(seriesId: String, seasonId: String): Int {
        return AppDatabase.getInstance().offlineDownloadDao().getSeasonDownloadedDownloadedSeasonSize(
            seriesId,
            seasonId
        ).size
    }

    fun getSeasonDownloadedDownloadedSeasonResumeSize(seriesId: String, seasonId: String): Int {
        // Counts the same way, loading the resume-state rows for the season and returning the
        // list's size.
        return AppDatabase.getInstance().offlineDownloadDao().getSeasonDownloadedDownloadedSeasonResumeSize(seriesId,seasonId).size
    }
    fun getDownloadInResume(seriesId: String, seasonId: String): List<SeriesOfflineDownload> {
        return AppDatabase.getInstance().offlineDownloadDao().getDownloadInResume(seriesId, seasonId)
    }

    fun getCurrentSeasonOffLineDetails(seriesId: String, seasonId: String, episodeId: String): SeriesOfflineDownload? {
        return AppDatabase.getInstance().offlineDownloadDao()
            .getCurrentSeasonOffLineDetails(seriesId, seasonId, episodeId)
    }

    fun updateDownloadStatusForResume(seriesId: String, seasonId: String, downloadStatus: Int) {
        // Sets one status on the whole season, whereas updateDownloadStatusCurrentEpisodeToResume
        // below targets a single episode within it.
        AppDatabase.getInstance().offlineDownloadDao()
            .updateDownloadStatusForResume(seriesId, seasonId, downloadStatus)
    }

    fun updateDownloadStatusForResumeAll(seriesId: String, seasonId: String) {
        // Takes no status argument, so the DAO query alone decides the value written to every
        // episode of the season.
        AppDatabase.getInstance().offlineDownloadDao().updateDownloadStatusForResumeAll(seriesId, seasonId)
    }

    fun updateDownloadStatusCurrentEpisodeToResume(episodeId: String, seriesId: String, seasonId: String, downloadStatus: Int) {
        AppDatabase.getInstance().offlineDownloadDao()
            .updateDownloadStatusCurrentEpisodeToResume(episodeId, seriesId, seasonId, downloadStatus)
    }

    fun updateToSingleDownload(id: String) {
        // Always passes false as the second argument, for the row with the given id.
        AppDatabase.getInstance().offlineDownloadDao().updateToSingleDownload(id, false)
    }

    /**
     * Delete Selected Episode
     */

    fun deleteSelectedEpisode(episodeId: String?) {
        AppDatabase.getInstance().offlineDownloadDao().deleteSelectedEpisode(episodeId)
    }

    fun deleteBulkEpisode(episodeId: List<String>?) {
        // The whole list, which may be null, goes to the DAO in a single call rather than one
        // delete per episode.
        AppDatabase.getInstance().offlineDownloadDao().deleteSelectedBulkEpisode(episodeId)
    }

    fun getTotalItemCountAvailableForSeries(seriesId: String?): List<OfflineDownload>{
        // Returns the matching OfflineDownload rows themselves rather than a number; a count comes
        // from the list's size.
        return AppDatabase.getInstance().offlineDownloadDao().getTotalItemCountAvailableForSeries(seriesId)
    }
}
