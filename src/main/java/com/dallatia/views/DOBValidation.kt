/*
 * Formats and checks a date of birth typed as day, month and year digits. handleDateOfBirth strips
 * the separator, pads or trims the day and month digits with validateday and validateMonth, then
 * lays the digits into the DD/MM/YYYY mask, and validateYear trims year digits the same way. The
 * Boolean checks set or clear the error on the given TextInputLayout and return true when the text
 * is rejected, false when it passes. Year checks read the current date from Calendar on each call,
 * and no state is kept between calls.
 */
package com.dallatia.views

import android.util.Log
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

object DOBValidation {
    /**
     * Each X takes the next input character and every other position is copied as is; the mask is
     * ten characters long, matching the bound of 10 in the loop of handleDateOfBirth.
     */
    const val DOB_FORMAT = "XX/XX/XXXX"
    const val SLASH_SEPERATOR = "/"
    private const val MIN_LENGTH = 2
    private const val MAX_LENGTH = 8

    /**
     * Only the length is checked: a full date such as "12/05/1990" has 10 characters, clears the
     * error and returns false, while "12/05/199" sets the error, moves focus to the field and
     * returns true.
     */
    fun validateDateLength(dob: String, errorField: TextInputLayout): Boolean {
        return if (dob.length < 10) {
            errorField.error = "Please enter a valid date"
            errorField.requestFocus()
            return true
        } else {
            errorField.error = null
            return false
        }

    }

    /**
     * Meant for the day digits alone. A single digit 4 to 9 cannot start a two-digit day, so "5"
     * becomes "05", while "1" to "3" wait for a second digit. Two digits above 31 lose the second
     * digit, so "35" becomes "3". Any other length is returned unchanged, and non-digit text makes
     * parseInt throw NumberFormatException.
     */
    fun validateday(day: String): String {
        if (day.length == 1) {
            val intday = Integer.parseInt(day)
            if (4 <= intday && intday < 10) {
                return "0$day"

            }
        } else if (day.length == 2) {
            val intday = Integer.parseInt(day)

            if (intday > 31) {
                return day.substring(0, 1)

            }
        }
        return day
    }

    /**
     * A lone "0" or "3" to "9" is dropped by returning "", and two digits are kept only for 19 or
     * 20, so "18" becomes "1". Other lengths pass unchanged.
     */
    fun validateYear(year: String): String {

        val c = Calendar.getInstance()


        val syear = c.get(Calendar.YEAR)

        if (year.length == 1) {
            val iyear = Integer.parseInt(year)

            if (3 <= iyear && iyear < 10) {
                return ""
            }
            if (Integer.parseInt(year) == 0) {
                return ""
            }

        }
        if (year.length == 2) {
            val iyear = Integer.parseInt(year)

            if (19 <= iyear && iyear < 21) {
                return year

            } else {
                return year.substring(0, 1)
            }
        }

        return year

    }

    /**
     * Only a two-digit month is judged: "00" or "13" sets the error and returns true, while "01"
     * to "12" clear it and return false. A shorter entry clears the error and returns false so
     * typing can go on.
     */
    fun validateDOBMonth(month: String, errorField: TextInputLayout): Boolean {
        return if (month.length == 2) {
            if (Integer.parseInt(month) > 12 || Integer.parseInt(month) < 1) {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                return true
            } else {
                errorField.error = null
                return false

            }

        } else {
            errorField.error = null
            return false

        }


    }

    /**
     * Returns day and month joined without a separator. A single month digit 2 to 9 is
     * zero-padded, so day "12" and month "5" give "1205" and the field's error is cleared, while
     * "1" is left to take a second digit. In handleDateOfBirth the month text also holds any year
     * digits typed, so longer text is joined unchanged.
     */
    fun validateMonth(month: String, day: String, editText: TextInputLayout): String {
        if (month.length == 1) {
            val intmonth = Integer.parseInt(month)
            if (2 <= intmonth && intmonth < 10) {
                editText.error = null
                return "$day" + "0" + month
            }


        } else if (month.length == 2) {
            val intmonth = Integer.parseInt(month)
            if (intmonth > 12) {
                return day + month
            }


        }
        return "$day$month"
    }

    @JvmOverloads
    fun handleDateOfBirth(
            inputDate: String,
            editField: TextInputLayout,
            seperator: String? = SLASH_SEPERATOR
    ): String {
        // An explicit null separator fails at !! with NullPointerException.
        var input = inputDate.replace(seperator!!, "")

        // These lengths are of the raw text with separators: "12/5" has length 4, so input "125"
        // splits into day "12" and month "5" and comes back as "1205".
        if (inputDate.length > 0) {
            input = validateday(input)

            // month
            if (inputDate.length >= 4) {
                val mm = input.substring(2)
                val day = input.substring(0, 2)

                input = validateMonth(mm, day, editField)


            }
        }


        // Walks the mask while digits remain: "1205" gives "12/05" and "12051990" gives
        // "12/05/1990". The loop stops as soon as the digits run out, so "12" stays "12" with no
        // trailing slash, and digits past the eighth are dropped.
        val dateBuilder = StringBuilder()
        var i = 0
        var j = 0
        while (i < 10 && input.length > j) {
            dateBuilder.append(
                    if (DOB_FORMAT[i] == 'X') input[j++] else DOB_FORMAT[i])
            i++
        }

        return dateBuilder.toString()
    }

    /**
     * Takes the month as text such as "04". The checks run in order: 31-day months, then 30-day
     * months, then February. The first match sets the error and returns true. Example: month "04"
     * with day "31" matches the 30-day list because 31 > 30. All three texts must be numeric, or
     * toInt throws NumberFormatException.
     */
    fun validateDays(month: String, day: String, year: String, errorField: TextInputLayout): Boolean {
        Log.e("month", month)
        Log.e("month", day)

        // a lists the months with 31 days, b those with 30, and c holds February alone.
        val a = intArrayOf(1, 3, 5, 7, 8, 10, 12)
        val b = intArrayOf(4, 6, 9, 11)
        val c = intArrayOf(2)
        val monthWithoutZero = removeZeroForSingleDigit(month.toInt())


        return when {
            validateDay(monthWithoutZero, a, day, 31) -> {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                return true
            }
            validateDay(monthWithoutZero, b, day, 30) -> {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                return true
            }
            validateLeafYear(monthWithoutZero, year, c, day, 29) -> {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                return true
            }
            else -> {
                errorField.error = null
                return false
            }
        }
    }

    /**
     * Gives the month number as decimal text, for example 4 gives "4", which validateDay and
     * validateLeafYear turn back into an Int.
     */
    private fun removeZeroForSingleDigit(month: Int): String {
        return if (month < 10) month.toString().replace("^0*", "")
        else month.toString()
    }

    /**
     * True only when the month is in arr and the day exceeds maxi: month "6", day "31" and maxi 30
     * give true, and months outside arr always give false.
     */
    fun validateDay(month: String, arr: IntArray, day: String, maxi: Int): Boolean {
        return arr.contains(month.toInt()) && day.toInt() > maxi
    }

    /**
     * Applies only to months in arr. Any day above 29 is invalid. In a non-leap year,
     * day "29" is also invalid: 29 in 2023 -> true, in 2024 -> false. Days are compared as exact
     * text.
     */
    fun validateLeafYear(month: String, year: String, arr: IntArray, day: String, maxi: Int): Boolean {
        return if (arr.contains(month.toInt())) {
            when {
                day.toInt() > maxi -> true
                // Gregorian leap rule: a year divisible by 4 is leap unless it is a century not
                // divisible by 400, so 1900 is not leap and 2000 is.
                year.toInt() % 4 != 0 || (year.toInt() % 100 == 0 && year.toInt() % 400 != 0) -> day.equals("29") || day.equals("30") || day.equals("31")
                else -> day.equals("30") || day.equals("31")

            }
        } else false


    }

    /**
     * Returns true and shows the error unless the year has at least four digits, does not begin
     * with 0 and is not after the current year. For the current year, the month mm must also not
     * be after the current month. mm is parsed only in that last case.
     */
    fun validateDOBYear(year: String, mm: String, errorField: TextInputLayout): Boolean {
        Log.e("Year", year)
        Log.e("Yearmm", mm.toString())

        Log.e("Yearmm", year.length.toString())

        if (year.length >= 4) {

            val iyear = Integer.parseInt(year)

            val c = Calendar.getInstance()

            val syear = c.get(Calendar.YEAR)

            // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 to compare with the typed
            // month.
            val smm = c.get(Calendar.MONTH) + 1
            Log.e("YearcurrentMonth", smm.toString())
            Log.e("YearcurrentMonth", iyear.toString())

            // Rounds the current year down to thousands: 2024 gives 2000.
            val pastcentury = (syear / 1000) * 1000
            Log.e("YearcurrentMonth", pastcentury.toString())
            Log.e("YearcurrentMonth", syear.toString())

            // A leading zero is rejected first because parseInt reads "0199" as 199, which would
            // then pass the comparisons below.
            if (year.startsWith("0")) {
                // if starts with 0

                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                return true

            } else if (Integer.parseInt(year) > syear) {

                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                return true

            } else if ((pastcentury + iyear) >= syear) {


                // the current year is only valid up to the current month

                if (iyear != syear) {
                    // For a four-digit year such as 1990 in 2024, 2000 + 1990 = 3990 is at least
                    // 2024, so a past year reaches this point and passes.
                    errorField.error = null
                    return false


                } else if (Integer.parseInt(mm) <= smm) {

                    // The current year passes only up to the current month: in March, month "03"
                    // passes and "04" gets the error below.
                    errorField.error = null
                    return false

                } else {
                    errorField.error = "Please enter a valid date"
                    errorField.requestFocus()

                    return true


                }

            } else {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()

                return true

            }

        } else {
            errorField.error = "Please enter a valid date"
            errorField.requestFocus()

            return true


        }


    }

    /**
     * Applies the same year rules as validateDOBYear, with mm already an Int, but always returns
     * the year text unchanged. Whether it passed is shown only by errorField.error being set or
     * cleared.
     */
    fun validateYears(year: String, mm: Int, errorField: TextInputLayout): String {

        if (year.length >= 4) {


            val iyear = Integer.parseInt(year)

            val c = Calendar.getInstance()

            val syear = c.get(Calendar.YEAR)

            val smm = c.get(Calendar.MONTH) + 1

            val pastcentury = (syear / 1000) * 1000
            if (year.length == 1) {
                val iyear = Integer.parseInt(year)

                if (3 <= iyear && iyear < 10) {
                    return ""
                }
                if (Integer.parseInt(year) == 0) {
                    return ""
                }

            }
            if (year.length == 2) {
                val iyear = Integer.parseInt(year)

                if (19 > iyear || iyear >= 21) {
                    return year.substring(0, 1)
                }
            }


            // Example: 1990 stays 1990.
            val totalYear = iyear
            // In March of the current year, mm 3 clears the error and mm 4 sets it, and any later
            // year always sets it.
            if (totalYear <= syear) {


                // a total equal to the current year needs a month not after the current one

                if (totalYear != syear) {
                    errorField.error = null
                    return year


                } else if (mm <= smm) {

                    errorField.error = null
                    return year

                } else {
                    errorField.error = "Please enter a valid date"
                    errorField.requestFocus()

                    return year


                }

            } else {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()

                return year

            }

        } else {
            errorField.error = "Please enter a valid date"
            errorField.requestFocus()

            return year


        }


    }
}
