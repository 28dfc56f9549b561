// Small replacement for the outside OTP entry widget (com.vplayed.otpcustomview, served by no
// registry): the callback of OtpTextView.
package com.vplayed.otpcustomview.otpedittext;

public interface OTPListener {
    /** Called on every change of the code: true when all its digits are in, false otherwise. */
    void addTextChange(boolean isEnableButton);
}
