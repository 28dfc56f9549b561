// Small replacement for the outside OTP entry widget (com.vplayed.otpcustomview, served by no
// registry): a digits-only field for a code of otp_length digits (4 when the layout gives none)
// that tells its OTPListener whether the code is complete.
package com.vplayed.otpcustomview.otpedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.dallatia.R;

public class OtpTextView extends AppCompatEditText {

    private final int length;
    private OTPListener listener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OtpTextView);
        length = a.getInt(R.styleable.OtpTextView_otp_length, 4);
        a.recycle();
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        setGravity(Gravity.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.addTextChange(s.length() == length);
                }
            }
        });
    }

    /** The digits typed so far. */
    public String getOtp() {
        Editable text = getText();
        return text == null ? null : text.toString();
    }

    public void setOTP(String otp) {
        setText(otp);
        Editable text = getText();
        setSelection(text == null ? 0 : text.length());
    }

    /** Puts the cursor in the field and opens the keyboard. */
    public void requestFocusOTP() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void textOnChangeListener(OTPListener listener) {
        this.listener = listener;
    }

    /** true hides the digits behind dots, false shows them. */
    public void isPassword(boolean hidden) {
        setInputType(hidden
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_NUMBER);
        Editable text = getText();
        setSelection(text == null ? 0 : text.length());
    }
}
