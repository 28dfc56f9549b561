/*
 * Builds an initials avatar or a placeholder Drawable from a display name. setDrawable first trims
 * the name by hand and collapses inner whitespace runs to single spaces. Then, only when both
 * context and profileDetails have been assigned, it either fills a CustomDrawable with up to two
 * upper-cased initials in the secondary colour or, when profileDetails is blank, loads the
 * placeholder resource. The method is synchronized on the instance.
 */
package com.dallatia.views

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dallatia.R
import java.util.Locale

open class BaseDrawable {
    // initial context to retrieve drawables
    var context: Context? = null

    /**
     * Only checked for null and blank; its text never feeds into the initials.
     */
    var profileDetails:String? = null


    /**
     * Creates and returns a Drawable showing the initials of the given name,
     * or a placeholder when profileDetails is blank
     * @param name String the initials are taken from
     * @return Drawable, or null when context or profileDetails is not set
     */
    @Synchronized
    fun setDrawable(name: String): Drawable? {
        // trim leading and trailing whitespace
        var startPos = 0
        // endPos is inclusive, so an empty name gives -1, the loop below never runs, and the
        // trimmed text is empty.
        var endPos = name.length - 1
        // While true, the scan moves forward from the start; after the first visible char it
        // switches to walking backward from the end.
        var adjusting = true
        while (startPos <= endPos) {
            val currentChar: Char = name[if (adjusting) startPos else endPos]
            // Any char at or below U+0020, including control chars, counts as whitespace, as in
            // String.trim.
            val isSpace = currentChar.code <= ' '.code
            if (adjusting) {
                if (!isSpace) {
                    adjusting = false
                } else {
                    startPos++
                }
            } else if (!isSpace) {
                // Both ends are found: for "  Ana " startPos is 2 and endPos is 4, giving "Ana".
                break
            } else {
                endPos--
            }
        }
        // remove consecutive whitespaces and replace with just one space
        val trimmedText: String =
            name.subSequence(startPos, endPos + 1).toString()
                .replace("\\s+".toRegex(), " ")
        // The returns sit inside the lets, so a null context reaches the final return null and a
        // null profileDetails reaches the inner one.
        context?.let { context ->
            profileDetails?.let { details ->
                val childLetter = CustomDrawable(context)
                var drawable: Drawable? = childLetter

                // Only use the placeholder if profile details are blank
                if (details.isNotBlank()) {
                    // Use first and last name to create the display text. i.e. LP
                    val words: Array<String> =
                        trimmedText.split(" ".toRegex()).toTypedArray()
                    // Because the text is trimmed and collapsed, no word is empty, except that a
                    // blank name splits into a single empty word, which the 0 branch handles.
                    if (words.size == 1) {
                        val firstNameChar: CharArray = words[0].toCharArray()
                        // Size counts UTF-16 chars: "maria" has five and takes the else branch,
                        // giving "MA".
                        when (firstNameChar.size) {
                            0 -> {
                                childLetter.setDrawableColour(R.color.colorSecondary)
                                childLetter.setText("")
                            }

                            1 -> {
                                val firstCharString = String(
                                    Character.toChars(words[0].codePointAt(0)))
                                childLetter.setDrawableColour(R.color.colorSecondary)
                                childLetter.setText(
                                    firstCharString.uppercase(
                                        Locale.getDefault()
                                    )
                                )
                            }

                            else -> {
                                val word = words[0]
                                val firstCharString = String(Character.toChars(word.codePointAt(0)))
                                val secondCharString = String(Character.toChars(word.codePointAt(1)))
                                childLetter.setDrawableColour(R.color.colorSecondary)
                                childLetter.setText(
                                    firstCharString.uppercase(
                                        Locale.getDefault()
                                    ) +
                                            secondCharString.uppercase(Locale.getDefault())
                                )
                            }
                        }
                    } else {
                        // Only the first two words are read, so "Ana Maria Lopez" gives "AM" and
                        // later words are ignored.
                        val firstCharString = String(Character.toChars(words[0].codePointAt(0)))
                        val secondCharString = String(Character.toChars(words[1].codePointAt(0)))
                        childLetter.setText(
                            firstCharString.uppercase(
                                Locale.getDefault()
                            ) +
                                    secondCharString.uppercase(Locale.getDefault())
                        )
                        childLetter.setDrawableColour(R.color.colorSecondary)
                    }
                } else {
                    // ContextCompat.getDrawable returns a nullable Drawable, so the result can
                    // still be null here.
                    drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_profile_placeholder
                    )
                }
                return drawable
            }
            return null
        }
        return null
    }
}
