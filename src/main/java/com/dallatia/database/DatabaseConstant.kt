/*
 * Holds string constants for the database file name, the table names and the SQL query prefixes.
 */
package com.dallatia.database

object DatabaseConstant {



    const val DATABASE_NAME = "GUDSHOW.db"
    const val TABLE_NAME_USER_DETAILS = "USER_DETAILS"
    const val TABLE_NAME_SOCIAL_LOGIN_USER_DETAILS = "SOCIAL_LOGIN_USER_DETAILS"

    const val TABLE_NAME_DETAIL_PAGE_PAYMENT_DETAILS = "DETAIL_PAGE_PAYMENT_DETAILS"

    const val TABLE_NAME_CONTACT = "CONTACT_DETAILS"
    const val TABLE_NOTIFICATION = "TABLE_NOTIFICATION"
    const val TABLE_FRIENDSSYNC = "TABLE_FRIENDSSYNC"
    const val TABLE_OFFLINE_DOWNLOAD = "OFFLINE_DOWNLOAD_DATA"

    const val TABLE_OFFLINE_DOWNLOAD_SERIES = "OFFLINE_DOWNLOAD_DATA_SERIES"


    //Queries
    const val TABLE_SELECT_FROM_QUERY = "SELECT * FROM "
    /**
     * Both prefixes end with a space so a table name can be appended directly, e.g.
     * TABLE_DELETE_QUERY + TABLE_NOTIFICATION gives "DELETE FROM TABLE_NOTIFICATION".
     */
    const val TABLE_DELETE_QUERY = "DELETE FROM "


}
