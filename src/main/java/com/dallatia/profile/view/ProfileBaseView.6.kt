package com.dallatia.profile.view

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallatia.R
import com.dallatia.app.BaseFragment
import com.dallatia.app.Logger
import com.dallatia.databinding.DobBottomSheetBinding
import com.dallatia.databinding.FragmentProfileBaseViewBinding
import com.dallatia.databinding.GenderBottomSheetBinding
import com.dallatia.model.User
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ProfileBaseView : BaseFragment(),View.OnClickListener {


    private lateinit var profileBinding : FragmentProfileBaseViewBinding

    private var genderDialogView : GenderBottomSheetBinding? = null

    private var dobDialogView : DobBottomSheetBinding? = null

    private var profileGenderDialog : BottomSheetDialog? = null

    private var profileDobDialog : BottomSheetDialog? = null

    private var selectedDate : Int = 0

    private var selectedMonth : Int = 0

    private var selectedYear : Int = 0

    private var dobFormat : String = "0000-00-00"
    private var isSelectedGender : String = ""

    private lateinit var userDetails : User

    private lateinit var selectedGenderText :String

    private lateinit var initialDob : String


    private fun showGenderBottomSheet() {

        // This local shadows the field, which only receives the value on OK. Pressing OK without
        // tapping any option keeps "0", which getGenderText turns into empty text.
        var isSelectedGender = "0"
        val mLayoutInflater: LayoutInflater = layoutInflater
        genderDialogView = GenderBottomSheetBinding.inflate(mLayoutInflater, null, false)
        profileGenderDialog = BottomSheetDialog(requireActivity())
        profileGenderDialog?.setContentView(genderDialogView!!.root)
        if (profileBinding.editGender.text!!.isNotEmpty()) {
            val selectedGender = profileBinding.editGender.text.toString()
            if (selectedGender == "Male") {
                genderDialogView?.genderMale?.isChecked = true
            } else if (selectedGender == "Female") {
                genderDialogView?.genderFemale?.isChecked = true
            }
        }
        // Each option clears the other two by hand, so at most one stays checked.
        genderDialogView?.genderMale?.setOnClickListener {
            genderDialogView?.genderFemale?.isChecked = false
            genderDialogView?.genderOthers?.isChecked = false
            isSelectedGender = "1"
        }
        genderDialogView?.genderFemale?.setOnClickListener {
            genderDialogView?.genderMale?.isChecked = false
            genderDialogView?.genderOthers?.isChecked = false
            isSelectedGender = "2"

        }
        genderDialogView?.genderCancel?.setOnClickListener {
            profileGenderDialog!!.dismiss()
            profileGenderDialog = null
        }
        genderDialogView?.genderOthers?.setOnClickListener {
            genderDialogView?.genderMale?.isChecked = false
            genderDialogView?.genderFemale?.isChecked = false
            isSelectedGender = "3"
        }
        genderDialogView?.genderOk?.setOnClickListener {
            profileBinding.mtilEditGender.error = null
            // store the selection only once it is confirmed
            this.isSelectedGender =
                isSelectedGender
            selectedGenderText = getGenderText(isSelectedGender)
            profileBinding.editGender.setText(selectedGenderText)

            val savedAPIGender = userDetails.gender

            val currentGender = getGenderText(savedAPIGender.toString())

            // Passes 1 when the shown gender differs from the saved one, 0 when it matches.
            if (currentGender != profileBinding.editGender.text.toString()) {
                disableButton(1)
            } else {
                disableButton(0)
            }

            profileGenderDialog!!.dismiss()
            profileGenderDialog = null


        }



        profileGenderDialog?.show()

        clearEditTextFocus()
        profileGenderDialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                profileGenderDialog?.dismiss()
                profileGenderDialog = null
            }
            // Returning true consumes every key. Back is handled here by dismissing and clearing
            // the reference, so the next open builds a fresh dialog.
            true
        }



        profileGenderDialog?.setOnCancelListener { dialog ->
            dialog.dismiss()
            profileGenderDialog = null
        }

    }

    private fun getGenderText(selectedGender: String): String {
        var selectedGenderText = ""


        // Only "1" and "2" map to text; any other code yields an empty string.
        if (selectedGender == "1") {
            selectedGenderText = getString(R.string.male_gender)
        } else if (selectedGender == "2") {
            selectedGenderText = getString(R.string.female_gender)
        }


        return selectedGenderText
    }
    private fun showDobBottomSheet() {


        val mLayoutInflater: LayoutInflater = layoutInflater
        val minAge = Calendar.getInstance()

        dobDialogView = DobBottomSheetBinding.inflate(mLayoutInflater, null, false)
        profileDobDialog = BottomSheetDialog(requireActivity())
        profileDobDialog?.setContentView(dobDialogView!!.root)
        // maxDate is set 18 years before now, so no later birth date can be picked.
        minAge.add(Calendar.YEAR, -18)

        profileDobDialog?.apply {
            val datePickerCalendar = findViewById<DatePicker>(R.id.datePicker)
            datePickerCalendar?.maxDate = minAge.timeInMillis
        }
        if (profileBinding.editAge.text!!.isNotEmpty()) {
            try {
                // Uses the same pattern and locale as the OK handler, so text written there parses
                // back here.
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
                val monthFormat = SimpleDateFormat("MM", Locale.getDefault())
                val dayFormat = SimpleDateFormat("dd", Locale.getDefault())

                val date = simpleDateFormat.parse(profileBinding.editAge.text.toString())!!
                selectedYear = Integer.parseInt(yearFormat.format(date))
                // SimpleDateFormat months run 1–12 but DatePicker months run 0–11, so one is
                // subtracted. For example, "05/03/1990" gives year 1990, month 2 and day 5.
                selectedMonth = Integer.parseInt(monthFormat.format(date)) - 1
                selectedDate = Integer.parseInt(dayFormat.format(date))

                profileDobDialog?.apply {
                    val datePickerCalendar = findViewById<DatePicker>(R.id.datePicker)
                    datePickerCalendar?.updateDate(selectedYear, selectedMonth, selectedDate)
                }


            } catch (e: Exception) {
                // Unparseable text is only logged, and the picker keeps whatever date it already
                // shows.
                Logger().logError(e)
            }
        }
        profileDobDialog!!.findViewById<AppCompatButton>(R.id.dob_cancel)?.setOnClickListener {

            profileDobDialog!!.dismiss()
            profileDobDialog = null
        }
        profileDobDialog!!.findViewById<AppCompatButton>(R.id.dob_ok)?.setOnClickListener {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val venueTimeFormat = SimpleDateFormat("MM-d-yyyy", Locale.getDefault())
            val month =
                addZeroForSingleDigit(profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)!!.month + 1)
            val year = profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)?.year
            val day =
                profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)?.dayOfMonth

            // Only the month is padded here, so the 5th of March 1990 becomes "1990-03-5".
            dobFormat = "$year-$month-$day"
            val date = venueTimeFormat.parse(
                "${
                    profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)!!.month + 1
                }-${profileDobDialog!!.findViewById<DatePicker>(R.id.datePicker)?.dayOfMonth}-${
                    profileDobDialog!!.findViewById<DatePicker>(
                        R.id.datePicker
                    )?.year
                }"
            )
            val selectedDate = simpleDateFormat.format(date!!)
            profileBinding.editAge.setText(selectedDate)
            profileDobDialog!!.dismiss()

            profileBinding.mtilEditAge.error = null

            profileDobDialog = null

            // If initialDob was never set, the date counts as unchanged and 0 is passed.
            if (::initialDob.isInitialized && initialDob != selectedDate) {
                disableButton(1)
            } else {
                disableButton(0)
            }

        }




        profileDobDialog?.show()

        clearEditTextFocus()
        profileDobDialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                profileDobDialog?.dismiss()
                profileDobDialog = null
            }
            true
        }



        profileDobDialog?.setOnCancelListener { dialog ->
            dialog.dismiss()
            profileDobDialog = null
        }
    }




    fun addZeroForSingleDigit(month: Int): String {
        // Pads values below 10, so 7 becomes "07" and 12 stays "12".
        return (if (month < 10) "0$month" else month).toString()
    }


}
