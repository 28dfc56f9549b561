package com.dallatia.me.view.friends

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import com.dallatia.database.DatabaseHelper
import com.dallatia.database.entity.ContactDetail

/**
 * Turns the rows of a device contacts query into ContactDetail rows of type 1 (phone contacts) and
 * stores each in the database. Numbers are kept without spaces, dashes or brackets.
 */
class DeviceContactOperation {

    fun processRetrievedContact(cursor: Cursor, context: Context): List<ContactDetail> {
        val detailList = ArrayList<ContactDetail>()
        val nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        val photoIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI)
        cursor.use {
            while (it.moveToNext()) {
                val number = it.getString(numberIndex)?.replace("[^0-9+]".toRegex(), "") ?: continue
                if (number.isEmpty()) continue
                val name = it.getString(nameIndex) ?: number
                val photo = if (photoIndex >= 0) it.getString(photoIndex) ?: "" else ""
                val contactDetail = ContactDetail(number, "", name, photo, false, 1)
                DatabaseHelper().storeContactDetails(contactDetail)
                detailList.add(contactDetail)
            }
        }
        return detailList
    }
}
