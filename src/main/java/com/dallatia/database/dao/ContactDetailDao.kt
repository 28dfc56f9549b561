/*
 * Declares the Room queries over CONTACT_DETAILS: an insert that replaces on conflict, reads
 * filtered by type, by the calnenex_user flag or by both, an update of that flag for one number of
 * one type, and a delete of the whole table.
 */
package com.dallatia.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dallatia.database.entity.ContactDetail

@Dao
interface ContactDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContactDetails(contactDetail: ContactDetail)

    @Query("SELECT * FROM CONTACT_DETAILS WHERE type = :type AND calnenex_user = :calnenexUser")
    fun getCalnenexUserContactDetails(type: Int,calnenexUser: Boolean):List<ContactDetail>

    @Query("SELECT * FROM CONTACT_DETAILS WHERE type = :type")
    fun getFriendList(type: Int):List<ContactDetail>


    @Query("SELECT mobile_number FROM CONTACT_DETAILS WHERE type = :type")
    fun getMobileNumberList(type: Int):List<String>

    /**
     * Only rows matching both type and mobile_number change, so a number that is absent, or stored
     * under another type, leaves the table untouched and raises no error.
     */
    @Query("UPDATE CONTACT_DETAILS SET calnenex_user = :calnenexUser  WHERE type = :type AND mobile_number = :mobileNumber")
    fun updateCalnenexUsers(calnenexUser: Boolean, type: Int, mobileNumber: String)


    /**
     * Returns rows whose calnenex_user equals the argument; false gives the unflagged contacts.
     */
    @Query("SELECT * FROM CONTACT_DETAILS WHERE calnenex_user=:isCalneNexUser")
    fun getUserNotInCalnenex(isCalneNexUser:Boolean):List<ContactDetail>

    @Query("DELETE FROM CONTACT_DETAILS")
    fun deleteContactntDetails()

}
