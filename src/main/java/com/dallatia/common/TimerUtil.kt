/*
 * Converts timestamp strings between patterns, turns second or millisecond counts into short
 * duration labels and clock strings, renders the time since a UTC timestamp as "ago" text,
 * shortens large counts with letter suffixes, and parses comma-separated durations. No fields are
 * shared, and every date method builds its own SimpleDateFormat on each call, so calls can come in
 * any order. The date-conversion methods catch exceptions, log them through Logger and return "-",
 * and most duration methods return "" on null or failing input. isToday works by formatting both
 * dates the same way through getConvertedScheduledDateFormat.
 */
package com.dallatia.common

import android.text.TextUtils
import com.dallatia.app.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.log
import kotlin.math.pow

class TimerUtil {


    /**
     * Parses an ISO-style UTC timestamp with milliseconds and a literal Z, then formats it with
     * requiredDateFormat in the device's default time zone. For example,
     * "2020-01-02T10:00:00.000Z" with "HH:mm" gives "12:00" on a UTC+2 device. A null date or
     * pattern, or text that does not match, ends in the catch and yields "-".
     */
    fun getConvertedSimpleDateFormat(utcDate: String?, requiredDateFormat: String?): String {
        return try {
            val simpleDateFormatUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            // The Z is matched as a literal, so without this zone the text would be read as local
            // time and the instant would shift by the device offset.
            simpleDateFormatUtc.timeZone = TimeZone.getTimeZone("UTC")
            val simpleDateFormatLocal = SimpleDateFormat(requiredDateFormat, Locale.getDefault())
            val parseDate = simpleDateFormatUtc.parse(utcDate)
            simpleDateFormatLocal.format(parseDate)
        } catch (e: Exception) {
            Logger().logError(e)
            "-"
        }
    }



    /**
     * Both formatters use the default time zone, so only the layout changes and the clock time is
     * not shifted. For example, "02/01/2020" read with "dd/MM/yyyy" and written with "yyyy-MM-dd"
     * gives "2020-01-02".
     */
    fun getConvertedSimpleDateFormat(utcDate: String?, currentFormat: String?, requiredDateFormat: String?): String {
        return try {
            val simpleDateFormatUtc = SimpleDateFormat(currentFormat, Locale.getDefault())
            val simpleDateFormatLocal = SimpleDateFormat(requiredDateFormat, Locale.getDefault())
            val parseDate = simpleDateFormatUtc.parse(utcDate)
            simpleDateFormatLocal.format(parseDate)
        } catch (e: Exception) {
            Logger().logError(e)
            "-"
        }
    }

    /**
     * The input uses a 12-hour clock with an AM/PM marker and is read in the default zone, so the
     * AM/PM text must match the default locale. The output is uppercased with Locale.ROOT, so
     * "Jan" becomes "JAN".
     */
    fun getConvertedScheduledDateFormat(utcDate: String?, requiredDateFormat: String?) : String {
        return try {
            val simpleDateFormatUtc =
                SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.getDefault())
            val simpleDateFormatLocal = SimpleDateFormat(requiredDateFormat, Locale.getDefault())
            val parseDate = simpleDateFormatUtc.parse(utcDate)
            simpleDateFormatLocal.format(parseDate).uppercase(Locale.ROOT)
        } catch (e: Exception) {
            Logger().logError(e)
            "-"
        }
    }

    /**
     * Follows the same steps as the two-argument getConvertedSimpleDateFormat: the input is parsed
     * as UTC and formatted in the local zone.
     */
    fun getConvertedSimpleDateFormatYear(utcDate: String?, requiredDateFormat: String?): String {
        return try {
            val simpleDateFormatUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            simpleDateFormatUtc.timeZone = TimeZone.getTimeZone("UTC")
            val simpleDateFormatLocal = SimpleDateFormat(requiredDateFormat, Locale.getDefault())
            val parseDate = simpleDateFormatUtc.parse(utcDate)
            simpleDateFormatLocal.format(parseDate)
        } catch (e: Exception) {
            Logger().logError(e)
            "-"
        }
    }

    /**
     * Splits seconds into whole hours, minutes and leftover seconds, and rounds any leftover
     * second up to the next minute. For example, 3725 gives "1h 3m", 3605 gives "1h 5s" and 45
     * gives "45s".
     */
    fun convertDurationhrsmmWithLongPrimary(secNum: Long?): String {
        return try {
            // A null input makes hours 0 here, but the !! on the next line throws, so null returns
            // "" through the catch.
            var hours = secNum?.div(3600)?.toInt()
            hours = hours ?: 0
            val minutes = ((((secNum!! % 3600) / 60).toInt()))
            val seconds = (((secNum % 60).toInt()))
            var time = ""
            var timeWithoutSeconds = ""
            if (hours > 0) {
                time = "${hours}h"
            }
            if (minutes > 0) {
                // Whenever seconds is above 0 the minute count goes up by one, so 125 s gives
                // "3m". The other two branches give the same text.
                timeWithoutSeconds = if (hours > 0 && seconds == 0) {
                    "${minutes}m"
                } else if (seconds > 0) {
                    "${minutes + 1}m"
                } else {
                    "${minutes}m"
                }
            } else {
                // This line runs only when minutes is 0, so the helper supplies a seconds label or
                // nothing.
                timeWithoutSeconds = conversionTimeRrsMmWithLong(minutes, seconds)
            }
            "$time${if (hours > 0) " " else ""}$timeWithoutSeconds"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Builds a zero-padded clock string: 3725 gives "01:02:05", 36000 gives "10:00:00" and 125
     * gives "02:05". The hour field appears only when the value reaches a full hour. A null input
     * throws at the !! and returns "".
     */
    fun convertDurationhrsmmWithColon(secNum: Long?): String {
        return try {
            var time: String = ""
            val hours: Int = (secNum?.div(3600))!!.toInt()
            val minutes: Int = ((secNum % 3600) / 60).toInt()
            val seconds: Int = (secNum % 60).toInt()
            if (hours > 0) {
                val formattedHours = if (hours < 10) {
                    String.format("%02d", hours)
                } else {
                    "$hours"
                }
                time += "$formattedHours:"
            }

            // For non-negative input the minute and second fields are always written, so durations
            // under an hour take the "MM:SS" form.
            if (minutes >= 0) {
                val formattedMinutes = if (minutes < 10) {
                    String.format("%02d", minutes)
                } else {
                    "$minutes"
                }
                time += "$formattedMinutes:"
            }

            if (seconds >= 0) {
                val formattedSeconds = if (seconds < 10) {
                    String.format("%02d", seconds)
                } else {
                    "$seconds"
                }
                time += formattedSeconds
            }
            time
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Gives the same rounded-up "h"/"m"/"s" labels as convertDurationhrsmmWithLongPrimary, but
     * checks for null first and returns "" for it.
     */
    fun convertDurationMmWithLong(secNum: Long?): String {
        return try {
            if (secNum != null) {
                val hours = (secNum!! / 3600).toInt()
                val minutes = ((secNum % 3600) / 60).toInt()
                val seconds = (secNum % 60).toInt()
                var time = ""
                var timeWithoutSeconds = ""
                if (hours > 0) {
                    time = "${hours}h"
                }
                if (minutes > 0) {
                    // Any leftover second rounds the minutes up: 61 s gives "2m", and 120 s also
                    // gives "2m".
                    timeWithoutSeconds = when {
                        seconds == 0 -> "${minutes}m"
                        seconds > 0 -> "${minutes + 1}m"
                        else -> "${minutes}m"
                    }
                } else {
                    timeWithoutSeconds = conversionTimeRrsMmWithLong(minutes, seconds)
                }
                "$time${if (hours > 0) " " else ""}$timeWithoutSeconds"
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }



    /**
     * Works like the short-label variant, but the hour suffix is "hours" with no space or singular
     * form. For example, 7260 gives "2hours 1m" and 3600 gives "1hours ". Null input returns "".
     */
    fun convertDurationhrsmmWithLong(secNum: Long?): String{
        return try {
            val hours: Int = (secNum?.div(3600))!!.toInt()
            val minutes: Int = ((secNum % 3600) / 60).toInt()
            val seconds: Int = (secNum % 60).toInt()
            var time = ""
            var timeWithoutSeconds = ""
            if (hours > 0) {
                time = "${hours}hours"
            }
            if (minutes > 0) {
                timeWithoutSeconds = if (hours > 0 && seconds == 0) {
                    "$minutes" + "m"
                } else if (seconds > 0) {
                    "${minutes + 1}" + "m"
                } else {
                    "$minutes" + "m"
                }
            } else {
                timeWithoutSeconds = conversionTimeRrsMmWithLong(minutes,seconds)
            }
            "$time${if (hours > 0) " " else ""}$timeWithoutSeconds"
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * Returns a seconds label only when there are no whole minutes and a positive remainder. Every
     * other pair gives "", which leaves the minutes part empty.
     */
    private fun conversionTimeRrsMmWithLong(m : Int, s : Int) : String{
        return if (m==0 && s > 0) "${s}s"
        else ""
    }

    /**
     * Spelled-out variant. Exactly one hour is written "hour", minutes use "mins" and a remainder
     * under a minute uses "sec". For example, 3660 gives "1hour 1mins", 7230 gives "2hours 30sec"
     * and 30 gives "30sec".
     */
    fun convertDurationhrsmmWithText(secNum: Long?): String {
        return try {
            val hours: Int = (secNum?.div(3600))!!.toInt()
            val minutes: Int = ((secNum % 3600) / 60).toInt()
            val seconds: Int = (secNum % 60).toInt()
            var time = ""
            var timeWithoutSeconds = ""
            time = if (hours == 1) {
                "${hours}hour"
            } else if (hours > 0) {
                "${hours}hours"
            } else {
                ""
            }
            // Leftover seconds round the minutes up here too, so 90 s gives "2mins".
            timeWithoutSeconds = if (minutes > 0) {
                if (hours > 0 && seconds == 0) {
                    "$minutes" + "mins"
                } else if (seconds > 0) {
                    "${minutes + 1}" + "mins"
                } else {
                    "$minutes" + "mins"
                }
            } else {
                conversionTimeRrsMmWithText(minutes,seconds)
            }
            "$time${if (hours > 0) " " else ""}$timeWithoutSeconds"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Follows the same rule as conversionTimeRrsMmWithLong but uses the "sec" suffix.
     */
    private fun conversionTimeRrsMmWithText(m : Int, s : Int) : String{
        return if (m==0 && s > 0) "${s}sec"
        else ""
    }


    /**
     * Counts below 1000, including negative ones, come back as plain digits. Otherwise exp is the
     * whole number of thousands-powers: 1500 gives exp 1 and "1.5k", and 2,500,000 gives exp 2 and
     * "2.5M". Long.MAX_VALUE reaches exp 6, the last suffix letter, so the index stays in range.
     * String.format uses the default locale, so the decimal separator follows it.
     */
    fun getFormattedNumber(count: Long): String {
        if (count < 1000) return "" + count
        val exp = (log(count.toDouble(), 10.0) / log(1000.0, 10.0)).toInt()
        return String.format("%.1f%c", count / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
    }


    /**
     * TimeUnit truncates, so 1999 ms gives 1 s. A null input gives null.
     */
    fun convertToSeconds(ms: Long?): Long?{
        return ms?.let { TimeUnit.MILLISECONDS.toSeconds(it) }
    }

    /**
     * Multiplies by 1000. TimeUnit saturates at Long.MAX_VALUE or Long.MIN_VALUE instead of
     * overflowing.
     */
    fun convertToMilliSeconds(seconds: Long?) : Long?{
        return seconds?.let { TimeUnit.SECONDS.toMillis(it) }
    }


    /**
     * The layout depends on total, not on milliSeconds, so a position and its total keep the same
     * shape. A 65,000 ms position gives "00:01:05" against a two-hour total and "01:05" against a
     * ten-minute total.
     */
    fun getMilliSecondsToHHMMSSFormat(milliSeconds: Long,total : Long) : String{
        // toHours truncates, so the total must reach one full hour before the HH:MM:SS form is
        // used. The minute and second fields are remainders within the hour and the minute.
        return if (TimeUnit.MILLISECONDS.toHours(total) >= 1) {
            return String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
            )
        } else{
            return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
            )
        }
    }

    /**
     * Here the value's own length picks the layout: 3,725,000 ms gives "01:02:05" and 125,000 ms
     * gives "02:05". Fractions of a second are dropped.
     */
    fun getMilliSecondsToHHMMFormat(milliSeconds: Long) : String{
        return if (TimeUnit.MILLISECONDS.toHours(milliSeconds) >= 1) {
            return String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(milliSeconds),
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
            )
        } else{
            return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
            )
        }
    }

    /**
     * Parses the UTC timestamp and measures whole units from now, then picks the smallest unit
     * that is still below its limit. A null or unparseable date gives "" after logging. A future
     * timestamp makes seconds negative, which falls into the first branch and gives "Just Now".
     */
    fun getRequiredFormatAgo(date: String?): String {
        try {
            val timeZone = TimeZone.getTimeZone("UTC")
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            simpleDateFormat.timeZone = timeZone

            val past = date?.let { simpleDateFormat.parse(it) }
            val now = Date()
            // A null past date makes the !! throw, which sends control to the generic catch.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(now.time - past?.time!!)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(now.time - past.time)
            val hours = TimeUnit.MILLISECONDS.toHours(now.time - past.time)
            val days = TimeUnit.MILLISECONDS.toDays(now.time - past.time)
            // The branches are checked in order, so larger units are used only once the smaller
            // ones pass their limits. 90 minutes gives hours 1 and "1 hour ago", and 36 hours
            // gives days 1 and "1 day ago".
            return when {
                seconds < 60 -> {
                    if (seconds <= 1)
                        "Just Now"
                    else
                        "$seconds seconds ago"
                }

                minutes < 60 -> {
                    if (minutes <= 1)
                        "1 minute ago"
                    else
                        "$minutes minutes ago"
                }

                hours < 24 -> {
                    if (hours <= 1)
                        "1 hour ago"
                    else
                        "$hours hours ago"
                }

                // This branch comes before the day-count branches, so 7 days or more always go to
                // weeks, months or years. Days 2 to 6 reach the else branch.
                days >= 7 -> {
                    requiredFormatDay(days)
                }

                days <= 1 -> {
                    "1 day ago"
                }
                else -> {
                    "$days days ago"
                }
            }
        } catch (e: ParseException) {
            Logger().logError(e)
        }catch (e: Exception){
            Logger().logError(e)
        }
        // This line is reached only after one of the catches has logged an exception.
        return ""
    }

    /**
     * Called only with 7 or more days. It uses 30-day months and 360-day years, each checked with
     * a strict greater-than. For example, 30 gives "4 weeks ago", 45 gives "1 month ago", 360
     * gives "12 months ago" and 400 gives "1 year ago".
     */
    private fun requiredFormatDay(day: Long): String {
        return when {
            day > 360 -> {
                val years = day / 360
                when {
                    years <= 1 -> {
                        "1 year ago"
                    }
                    else -> {
                        "$years years ago"
                    }
                }
            }
            day > 30 -> {
                val months = day / 30
                when {
                    months <= 1 -> {
                        "1 month ago"
                    }
                    else -> {
                        "$months months ago"
                    }
                }
            }
            else -> {
                val weeks = day / 7
                when {
                    weeks <= 1 -> {
                        "1 week ago"
                    }
                    else -> {
                        "$weeks weeks ago"
                    }
                }
            }
        }
    }

    /**
     * Turns a day period into a label. 365 days or more become years (730 gives "2 year"), other
     * counts above 1 stay in days (60 gives "60 days"), and 1 or less, including 0 and negatives,
     * gives "daily". Null gives "".
     */
    fun convertDaysToMonths(day: Long?): String{
        return when {
            day!=null -> {
                when {
                    day >= 365 -> {
                        getYearString(day/365)
                    }
                    // Only 30 or 31 reach this branch, and both divide to 1, so the result is
                    // always "monthly".
                    day == 30L || day == 31L -> {
                        getMonthlyString(day/30)
                    }
                    day > 1 -> {
                        "$day days"
                    }
                    else -> {
                        "daily"
                    }
                }
            }
            else -> {
                ""
            }
        }
    }

    /**
     * 365 to 729 days divide to 1 and give "yearly".
     */
    private fun getYearString(years: Long) : String {
        return when{
            years <= 1 -> "yearly"
            else -> "$years year"
        }
    }

    private fun getMonthlyString(months: Long) : String {
        return when{
            months <= 1 -> "monthly"
            else -> "$months month"
        }
    }

    /**
     * The date must match the "yyyy-MM-dd hh:mm aa" input of getConvertedScheduledDateFormat. A
     * mismatch yields "-" and therefore false. Both sides are formatted as "dd MMM yyyy" in the
     * default zone and locale and then lowercased, which undoes the helper's uppercasing so "02
     * JAN 2020" can equal "02 Jan 2020".
     */
    fun isToday(date : String?): Boolean {
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        // TimerUtil has no state, so this new instance behaves the same as this.
        val timerUtil = TimerUtil()

        val timeStamp = timerUtil.getConvertedScheduledDateFormat(date,"dd MMM yyyy")
        val scheduleDate = timeStamp.lowercase(Locale.getDefault())
        val todayDate = simpleDateFormat.format(Calendar.getInstance().time).lowercase(Locale.getDefault())
        return TextUtils.equals(scheduleDate,todayDate)
    }

    // Parses an "hours,minutes,seconds" string into a total number of seconds
    fun annotationDuration(duration : String?) : Int? {
        // A null or empty input returns -1, which is separate from any parsed total.
        if (TextUtils.isEmpty(duration)) {
            return -1
        } else {
            // The split accepts comma or space separators, so "1,2,3" gives 3600 + 120 + 3 = 3723.
            // The third token is read without a catch, so it must exist and be numeric, or the
            // exception reaches the caller.
            val durationSplit = duration?.split(",", " ")
            val seconds = durationSplit?.get(2)?.toLong()
            // A non-numeric minutes token counts as 0 instead of failing the whole parse. The
            // hours token below follows the same rule.
            val minutes = try {
                durationSplit?.get(1)?.toLong()?.let { TimeUnit.SECONDS.convert(it, TimeUnit.MINUTES) }
            } catch (e: Exception) {
                0L
            }
            val hours = try {
                durationSplit?.get(0)?.toLong()?.let { TimeUnit.SECONDS.convert(it, TimeUnit.HOURS) }
            } catch (e: Exception) {
                0L
            }
            val actualDurationVideo = if (hours != null && minutes != null && seconds != null) {
                hours + (minutes) + seconds
            } else {
                null
            }
            Logger().logInfo("DURATION_VIDEO_ANNOTATION:::$actualDurationVideo")
            // Long.toInt keeps the low 32 bits, so totals above Int.MAX_VALUE wrap around.
            return actualDurationVideo?.toInt()
        }
    }

}
