/*
 * Shows one device row. bind reads the device's updatedAt as a UTC timestamp, reformats it in the
 * phone's own time zone, and shows it after "Last Logged in". If any step throws, the row still
 * shows the device name, with "-" in place of the time.
 */
package com.dallatia.me.view.managedevice

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.model.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ViewHolder for displaying device details in the list.
 */
class ManageDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // ✅ Initialize views directly (no lateinit)
    private val mDeviceName: TextView = itemView.findViewById(R.id.tv_device_name)
    private val mLastLoggedIn: TextView = itemView.findViewById(R.id.tv_last_logged_in)

    /**
     * Binds device data to the views.
     */
    fun bind(context: Context?, data: User.DeviceDetail) {
        try {
            // Parse the stored timestamp as UTC
            val inputDateFormat = SimpleDateFormat(Constants.UTC_DATE_FORMAT, Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            // A parse failure throws and leads to the "-" fallback. Only a null result from parse
            // falls back to the current time.
            val date = inputDateFormat.parse(data.updatedAt) ?: Date()

            val outputDateFormat = SimpleDateFormat(
                Constants.REQUIRED_DATE_FORMAT_DMMMYYYY_HH,
                Locale.getDefault()
            ).apply {
                // Output uses the phone's zone, so 10:00 UTC shows as 15:30 in a UTC+5:30 zone.
                timeZone = TimeZone.getDefault()
            }

            val formattedDate = outputDateFormat.format(date)

            // ✅ Update UI elements
            mDeviceName.text = data.deviceName
            mLastLoggedIn.text = "Last Logged in $formattedDate"

            // Debug log
            Log.d("ManageDeviceViewHolder", "Device: ${data.deviceName}, LastLoggedIn: $formattedDate")

        } catch (e: Exception) {
            Log.e("ManageDeviceViewHolder", "Date parse error: ${e.message}")
            // The name is set again here because the exception can happen before the name was
            // assigned in the try block.
            mDeviceName.text = data.deviceName
            mLastLoggedIn.text = "Last Logged in -"
        }
    }
}
