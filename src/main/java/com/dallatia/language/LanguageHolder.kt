/*
 * Binds one language row. The entry whose languageCode equals the current language shows the check
 * icon and highlight color and has no click action. Every other entry restores its default colors
 * and, on tap, opens a CommonDialogBottomSheet for its own code. Holders are recycled, so each
 * branch resets the visibility, color and listener that the other branch may have set.
 */
package com.dallatia.language

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.common.view.CommonDialogBottomSheet
import com.dallatia.model.Data

class LanguageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mLanguageName: TextView? = null
    private var mSelectLanguage: ImageView? = null
    /**
     * Captured once in init, before any recolouring, so a recycled row can return to its original
     * colors.
     */
    private var mDefaultTextColors: ColorStateList? = null

    private var bottomSheet: BottomSheetDialogFragment = BottomSheetDialogFragment()


    init {
        mLanguageName = itemView.findViewById(R.id.tv_language_name)
        mDefaultTextColors = mLanguageName?.textColors
        mSelectLanguage = itemView.findViewById(R.id.iv_select_lang)
    }

    fun bind(data: Data?, language: String?, context: Context?, fragmentManager: FragmentManager) {

        // Plain equality on nullable strings: a null language with a null data entry also counts
        // as selected.
        if (language == data?.languageCode){
            mSelectLanguage?.visibility = View.VISIBLE
            // context!! throws if no context was given while binding the selected row.
            mLanguageName?.setTextColor(ContextCompat.getColor(context!!, R.color.language_settings))
            mLanguageName?.setOnClickListener(null)
        }else{
            mSelectLanguage?.visibility = View.INVISIBLE
            mDefaultTextColors?.let { mLanguageName?.setTextColor(it) }
            mLanguageName?.setOnClickListener {
                // Throws if the row's languageCode or the newInstance result is null;
                // "changeLanguage" is the fragment-manager tag used for the sheet.
                bottomSheet = CommonDialogBottomSheet.newInstance("changelanguage", data?.languageCode!!)!!
                bottomSheet.show(fragmentManager, "changeLanguage")
            }
        }

        mLanguageName?.text = data?.name

    }
}
