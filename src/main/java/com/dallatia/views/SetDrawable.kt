/*
 * Builds a CustomDrawable that shows a profile's initials in colorSecondary, using the context set
 * by either constructor. A blank name gives empty text, and one word gives its first one or two
 * characters. Two or more words give the first character of each of the first two words. All
 * initials are upper-cased in the default locale.
 */
package com.dallatia.views

import android.content.Context
import android.graphics.drawable.Drawable
import com.dallatia.R
import com.dallatia.app.Utils
import java.util.Locale

class SetDrawable : BaseDrawable {

    constructor(context: Context

    ) {
        this.context = context
    }

    constructor(context: Context, profileDetails: String?) {
        this.context = context
        this.profileDetails = profileDetails
    }

    fun setDrawableForProfile(name: String?): Drawable {
        // Throws NullPointerException if the context is null.
        var drawable = CustomDrawable(this.context!!)


        if (name.isNullOrBlank()) {
            drawable.setDrawableColour(R.color.colorSecondary)
            drawable.setText("")

            return drawable
        } else {
            val text = name!!.trim { it <= ' ' }
            // The text is trimmed first, so splitting on runs of whitespace yields no empty
            // leading piece: "Ann  Lee" gives ["Ann", "Lee"].
            var splitName = text.split("\\s+".toRegex()).toTypedArray()

            if (splitName.size == 1) {

                val text = splitName[0].trim { it <= ' ' }

                if (text.isEmpty()) {

                    drawable.setDrawableColour(R.color.colorSecondary)
                    drawable.setText("")
                    return drawable


                } else {
                    if (text.length == 1) {

                        drawable.setText(text.uppercase(Locale.getDefault()))
                        drawable.setDrawableProfileColour(R.color.colorSecondary)

                        return drawable

                    } else {
                        drawable.setText(getProfileNameIcon(text))
                        drawable.setDrawableProfileColour(R.color.colorSecondary)

                        return drawable
                    }
                }
            } else {
                // Only the first two words count, so "mary ann lee" gives "MA".
                val firstName = splitName[0].trim { it <= ' ' }

                val firstnameinitial = firstName.length
                var initial = ""

                if (firstnameinitial > 0) {
                    // Taking a code point keeps a surrogate pair, such as an emoji, whole instead
                    // of cutting it in half.
                    initial = String(Character.toChars(splitName[0].trim { it <= ' ' }.codePointAt(0)))
                }


                val secondname = splitName[1].trim { it <= ' ' }
                val secondnameinitial = secondname.length
                var nameinitial = ""
                if (secondnameinitial > 0) {
                    nameinitial =
                        String(Character.toChars(splitName[1].trim { it <= ' ' }.codePointAt(0)))

                }
                initial = initial.uppercase(Locale.getDefault())
                nameinitial = nameinitial.uppercase(Locale.getDefault())

                drawable.setText(initial + nameinitial)
                drawable.setDrawableProfileColour(R.color.colorSecondary)

                return drawable

            }
        }
    }

    /**
     * Called only with text of at least two characters, so substring(0, 2) stays in range: "john"
     * gives "J" on a tablet and "JO" otherwise. A null context counts as not a tablet.
     */
    private fun getProfileNameIcon(username: String): String {
        var name = ""
        if (this.context?.let { Utils().isTablet(it) } == true) {
            name = username.substring(0, 1)
        } else {
            name = username.substring(0, 2)
        }
        return name.uppercase(Locale.getDefault())
    }
}
