/*
 * Declares the app's Room database with eight entity tables, the type converters and the DAO
 * accessors, plus one process-wide instance. getInstance builds the database on the first call
 * using the application context from AppController and returns the same object afterwards.
 */
package com.dallatia.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dallatia.app.AppController
import com.dallatia.database.dao.ContactDetailDao
import com.dallatia.database.dao.FriendsSyncDao
import com.dallatia.database.dao.NotificationDao
import com.dallatia.database.dao.OfflineDownloadDao
import com.dallatia.database.dao.SocialLoginUserDao
import com.dallatia.database.dao.UserDao
import com.dallatia.database.dao.VideoPaymentDetailDao
import com.dallatia.database.entity.ContactDetail
import com.dallatia.database.entity.FriendsSync
import com.dallatia.database.entity.Notification
import com.dallatia.database.entity.OfflineDownload
import com.dallatia.database.entity.SeriesOfflineDownload
import com.dallatia.database.entity.SocialLogin
import com.dallatia.database.entity.VideoPaymentDetail
import com.dallatia.model.User
import com.dallatia.profile.model.Converters

/**
 * Raising version without a migration makes Room drop and recreate every table on the next open,
 * because of fallbackToDestructiveMigration below, so stored rows are lost.
 */
@Database(
    entities = [User::class, SocialLogin::class, VideoPaymentDetail::class, ContactDetail::class,
        Notification::class, FriendsSync::class, OfflineDownload::class, SeriesOfflineDownload::class],
    version = 27,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao() : UserDao
    abstract fun socialLoginDao() : SocialLoginUserDao
    abstract fun videoPaymentDetailDao() : VideoPaymentDetailDao
    abstract fun contactDetailDao() : ContactDetailDao
    abstract fun notificationDao() : NotificationDao
    abstract fun friendsSyncDao() : FriendsSyncDao

    abstract fun offlineDownloadDao() : OfflineDownloadDao

    companion object {

        private var appDataBaseInstance: AppDatabase? =  null

        /**
         * Synchronized on the companion, so two threads calling at once cannot each build a
         * database. The null check and the assignment happen under one lock.
         */
        @Synchronized
        fun getInstance(): AppDatabase {
            if (appDataBaseInstance == null) {
                // allowMainThreadQueries lets DAO calls run on the UI thread without Room's
                // main-thread check throwing.
                appDataBaseInstance = Room.databaseBuilder(
                    AppController.instance,
                    AppDatabase::class.java,
                    DatabaseConstant.DATABASE_NAME
                )
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return appDataBaseInstance!!
        }
    }
}
