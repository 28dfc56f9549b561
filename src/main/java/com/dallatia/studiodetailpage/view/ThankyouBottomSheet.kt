/*
 * Shows a bottom sheet confirming that a studio was reported, with a subtitle that quotes the
 * report message and the studio name. A caller builds it through newInstance, which puts the
 * message, the name and an orientation flag into the fragment arguments. onCreate reads the
 * message and name back, onCreateView inflates the layout binding, and onViewCreated fills the
 * views. The subtitle first gets a plain string resource, and textSpan then replaces it with text
 * whose segments are styled separately. The close button and a touch outside both dismiss the
 * sheet.
 */
package com.dallatia.studiodetailpage.view

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.app.Utils
import com.dallatia.databinding.LayoutThankYouBinding
import com.dallatia.studiodetailpage.view.adapter.ReportAdapter
import com.dallatia.views.customview.CustomTypefaceSpan

class ThankyouBottomSheet : BottomSheetDialogFragment() {
    private var reportAdapter: ReportAdapter? = null
    private lateinit var thankYouBinding: LayoutThankYouBinding
    private var message: String? = ""
    private var name: String? = ""
    /**
     * Overwritten in onCreateView with the orientation in effect when the view is built; portrait
     * is only the starting value.
     */
    private var defaultOrientationConfiguration = Configuration.ORIENTATION_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, for the custom theme to
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.followerStyle)
        // Read from the arguments rather than from fields set by a constructor, so the values come
        // back when the fragment is recreated; a missing key gives null.
        message = arguments?.getString(MESSAGE)
        name = arguments?.getString(NAME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        defaultOrientationConfiguration = resources.configuration.orientation
        thankYouBinding = LayoutThankYouBinding.inflate(inflater, container, false)
        dialog?.let {
            Utils().setOnShowBottomDialogListener(it, true)
        }
        return thankYouBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        thankYouBinding.ivThankStatusSuccess.visibility = View.VISIBLE
        // Plain fallback text: textSpan below replaces it, and if textSpan throws, this text
        // stays.
        thankYouBinding.thankyouSubTitle.text = resources.getString(R.string.txt_studio_reported)
        // context is null only when the fragment is not attached, and then the styled text is
        // skipped.
        context?.let {
            textSpan(context = it)
        }
        thankYouBinding.thankyouClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Joins four segments and gives each its own color span, using running lengths as offsets.
     * Example: with a 17-character prefix and the message Spam, the quoted message is 6 characters
     * and covers 17 to 23, and the studio text starts at 23. A null message renders as null inside
     * quotes and a null name as null, since both go through string conversion.
     */
    private fun textSpan(context: Context) {
        try {
            val txt_you_have_reported = resources.getString(R.string.txt_you_have_reported)
            val txt_message = "\"$message\""
            val txt_txtstudio = resources.getString(R.string.txt_for_the_studio)
            val txt_name = name.toString()
            val completeString = txt_you_have_reported + txt_message + txt_txtstudio + txt_name
            val spannableString = SpannableString(completeString)

            //txt_you_have_reported in secondary color
            val foregroundSpan = CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.text_day_night_secondary), ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!, false, 0f)
            spannableString.setSpan(foregroundSpan, 0, txt_you_have_reported.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //message in primary color
            val foregroundSpan1 = CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.text_day_night_primary), ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!, false, 0f)
            spannableString.setSpan(foregroundSpan1, txt_you_have_reported.length, txt_you_have_reported.length + txt_message.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //txt_txtstudio in secondary color
            val foregroundSpan2 = CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.text_day_night_secondary), ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!, false, 0f)
            spannableString.setSpan(foregroundSpan2, txt_you_have_reported.length + txt_message.length, txt_you_have_reported.length + txt_message.length + txt_txtstudio.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // name in secondary color
            val foregroundSpan3 = CustomTypefaceSpan("", ContextCompat.getColor(context, R.color.text_day_night_secondary), ResourcesCompat.getFont(context, R.font.sofia_pro_light)!!, false, 0f)
            spannableString.setSpan(foregroundSpan3, txt_you_have_reported.length + txt_message.length + txt_txtstudio.length, txt_you_have_reported.length + txt_message.length + txt_txtstudio.length + txt_name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //set value in text view using builder
            val buildTaxt = SpannableStringBuilder()
            buildTaxt.append(spannableString)
            thankYouBinding.thankyouSubTitle.text = buildTaxt
        } catch (es: Exception) {
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        const val MESSAGE = "Thankyou"
        const val NAME = "name"
        const val SCREENORIENTATION = "orientation"

        /**
         * The argument keys are the companion constants, so onCreate has to read with the same
         * keys.
         */
        fun newInstance(message: String?, name: String?, screenOrientation: Boolean) =
            ThankyouBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                    putString(NAME, name)
                    putBoolean(SCREENORIENTATION, screenOrientation)
                }
            }
    }
}
