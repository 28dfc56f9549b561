/*
 * Binds one logged-in device entry into a list row, showing its device name and a "Last Logged in"
 * time. bind gets the time in three steps: the Utils helper converts updatedAt from the UTC
 * pattern to the display pattern, a Calendar moves it forward 5 hours 30 minutes, and the result
 * goes through Date.toString text before it is formatted again.
 */
package com.dallatia.logout.hoder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.app.Constants
import com.dallatia.app.Utils
import com.dallatia.model.User

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class LogoutUserHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both are set once in init and written with ?. in bind, so a row layout without these ids
     * leaves the text unset instead of throwing.
     */
    private var mDeviceName: TextView? = null
    private var mLastLoggedIn: TextView? = null

    init {

        // initialize the views showing the device name
        // and the last login time
        mDeviceName = itemView.findViewById(R.id.tv_device_name)
        mLastLoggedIn = itemView.findViewById(R.id.tv_last_logged_in)

    }

    fun bind(context: Context?,data: User.DeviceDetail) {

        val utils = Utils()
        val outputString = utils.getConvertedSimpleDateFormat(
            data.updatedAt ,
            Constants.UTC_DATE_FORMAT,
            Constants.REQUIRED_DATE_FORMAT_DMMMYYYY_HH
        )
        val simpleFormat = SimpleDateFormat(Constants.REQUIRED_DATE_FORMAT_DMMMYYYY_HH)
        // Throws ParseException if the helper's output does not match the display pattern.
        val date = simpleFormat.parse(outputString)

        val cal = Calendar.getInstance()
        cal.setTime(date)

        // shift the time by 5 hours 30 minutes
        cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + 30)
        cal.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY) + 5)

        val desiredTimeZone = TimeZone.getTimeZone("UTC")
        // Date.toString() always uses English names, so parse it with an English locale
        val simpleDateFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
        val simpleDateFormatFinal = SimpleDateFormat(Constants.REQUIRED_DATE_FORMAT_DMMMYYYY_HH)
        simpleDateFormat.timeZone = desiredTimeZone
        // The Date's text holds its own zone name, and that zone is what the parser reads here.
        val time = simpleDateFormat.parse(cal.time.toString())

        mDeviceName?.text = data.deviceName
        mLastLoggedIn?.text = "Last Logged in " + simpleDateFormatFinal.format(time)

    }
}
