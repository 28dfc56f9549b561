/*
 * Detects a card brand from its leading digits, groups a raw card number into blocks, and
 * normalises an expiry into MM/YY. handleCardNumber calls selectCardType to choose the Amex or
 * default grouping template and copies digits into its X slots. selectCardLength gives the digit
 * limit for a type. The object holds no state.
 */
package com.dallatia.views

import com.dallatia.app.Logger
import java.util.Calendar
import java.util.regex.Pattern

object CreditCardUtils {
    /**
     * matches() needs the whole input to fit, so only digits and spaces may follow the prefix:
     * "4111 11" is Visa, while "4111-11" is unknown.
     */
    private const val PATTERN_VISA = "^4[0-9 ]*"


    private const val PATTERN_MASTER = "^5[0-9 ]*"


    /**
     * Amex needs 34 or 37; a lone "3" or "35" is unknown.
     */
    private const val PATTERN_AMEX = "^3(4|7)[0-9 ]*"


    private const val PATTERN_DISCOVER = "^6[0-9 ]*"


    const val SPACE_SEPERATOR = " "


    const val SLASH_SEPERATOR = "/"


    const val CHAR_X = 'X'


    const val CARD_NUMBER_FORMAT = "XXXX XXXX XXXX XXXX"


    /**
     * Groups of 4, 6 and 5 slots total 15, matching MAX_LENGTH_CARD_NUMBER_AMEX.
     */
    const val CARD_NUMBER_FORMAT_AMEX = "XXXX XXXXXX XXXXX"


    const val MAX_LENGTH_CARD_NUMBER_AMEX = 15


    const val MAX_LENGTH_CARD_NUMBER = 16


    fun selectCardType(cardNumber: String?): CardType {
        if (Pattern.compile(PATTERN_VISA).matcher(cardNumber).matches()) {
            return CardType.VISA_CARD
        } else if (Pattern.compile(PATTERN_MASTER).matcher(cardNumber).matches()) {
            return CardType.MASTER_CARD
        } else if (Pattern.compile(PATTERN_AMEX).matcher(cardNumber).matches()) {
            return CardType.AMEX_CARD
        } else if (Pattern.compile(PATTERN_DISCOVER).matcher(cardNumber).matches()) {
            return CardType.DISCOVER_CARD
        }
        return CardType.UNKNOWN_CARD
    }

    /**
     * Every non-Amex type, including UNKNOWN_CARD, gets 16.
     */
    fun selectCardLength(cardType: CardType): Int {
        return if (cardType == CardType.AMEX_CARD) {
            MAX_LENGTH_CARD_NUMBER_AMEX
        } else {
            MAX_LENGTH_CARD_NUMBER
        }
    }

    @JvmOverloads
    fun handleCardNumber(
        inputCardNumber: String,
        seperator: String? = SPACE_SEPERATOR
    ): String {
        val cardNumberText = inputCardNumber.replace(seperator!!, "")
        val cardType = selectCardType(inputCardNumber)
        val cardFormat: String = if (cardType == CardType.AMEX_CARD) {
            CARD_NUMBER_FORMAT_AMEX
        } else {
            CARD_NUMBER_FORMAT
        }
        val result = StringBuilder()
        var cardCharIdx = 0
        var textIdx = 0
        // Stops when either the digits or the template slots run out, so no trailing space is
        // added and extra digits are dropped: "4111111111" becomes "4111 1111 11".
        while (textIdx < cardFormat.length && cardNumberText.length > cardCharIdx) {
            if (cardFormat[textIdx] == CHAR_X) {
                result.append(cardNumberText[cardCharIdx])
                cardCharIdx++
            } else {
                result.append(cardFormat[textIdx])
            }
            textIdx++
        }
        return result.toString()
    }

    /**
     * @param month Month in the format 'MM' ex. month of March would be '03'
     * @param year Year in the format 'YY'
     */
    fun handleExpiration(month: String, year: String): String {
        return handleExpiration(month + year)
    }

    /**
     * @param dateYear Month and Year supplied in the format 'MMYY'
     */
    fun handleExpiration(dateYear: String): String {
        // Slashes are removed first, so "03/25" and "0325" are handled alike.
        val expiration = dateYear.replace(SLASH_SEPERATOR, "")
        if (expiration.length >= 2) {
            var expirationMonth = expiration.substring(0, 2)
            // with only the month given, it is returned as entered
            var expirationYear = expirationMonth

            // Make sure month is formatted properly.
            try {
                // Months above 12 become "12" and non-numeric ones become "01"; "00" is left as
                // is.
                if (expirationMonth.toInt() > 12) {
                    expirationMonth = "12"
                }
            } catch (e: Exception) {
                Logger().logError(e)
                expirationMonth = "01"
            }
            // Chars past the fourth are ignored, and a non-numeric year is replaced by the last
            // two digits of the current year; "1525" gives "12/25".
            if (expiration.length >= 4) {
                expirationYear = expiration.substring(2, 4)
                try {
                    expirationYear.toInt()
                } catch (e: Exception) {
                    Logger().logError(e)
                    expirationYear =
                        Calendar.getInstance().get(Calendar.YEAR).toString().substring(2)
                }
                expirationYear = "$expirationMonth$SLASH_SEPERATOR$expirationYear"
            } else if (expiration.length > 2) {
                // With three chars, the single year char is kept unchecked: "031" gives "03/1".
                expirationYear = expiration.substring(2)
                expirationYear = "$expirationMonth$SLASH_SEPERATOR$expirationYear"
            }
            // For exactly two chars, this is the month as read before clamping, so "15" comes back
            // as "15".
            return expirationYear
        }
        return expiration
    }

    enum class CardType {
        UNKNOWN_CARD, AMEX_CARD, MASTER_CARD, VISA_CARD, DISCOVER_CARD
    }
}
