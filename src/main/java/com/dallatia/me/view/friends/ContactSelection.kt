package com.dallatia.me.view.friends

import android.content.Context
import android.provider.ContactsContract
import android.util.Log
import com.dallatia.database.entity.ContactDetail

/**
 * Reads the phone contacts stored on the device.
 *
 * @constructor Create empty Contact selection
 */
class ContactSelection {

    companion object {
        /**
         * For getting contacts from device
         *
         * @return the processed contacts, or an empty list when none could be read
         */
        fun getDeviceContact(context: Context): List<ContactDetail>? {
            // Returned when the cursor is null, has no rows, or the query throws, so callers get
            // an empty list in those cases.
            val detailList: List<ContactDetail>? = ArrayList()
            try {
                val projections = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI
                )
                val cursor = context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projections, null, null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC"
                )
                // The Phone table has one row per number, so a contact with two numbers is passed
                // on twice. Rows arrive sorted by display name ascending.
                cursor?.use {
                    if (it.count > 0) {
                        return DeviceContactOperation().processRetrievedContact(it, context)
                    }
                }
            } catch (unknown: Exception) {
                Log.e(
                    "ContactSelection",
                    unknown.toString()
                )
            }
            return detailList
        }
    }
}
