/*
 * Shows a bottom sheet where the user types a donation amount and, on tapping the donate button,
 * hands that text to the DonationPayment callback and closes. onCreate reads the currency symbol
 * from the fragment arguments. onViewCreated wires the amount field's watcher and the button's
 * click listener. afterTextChanged then enables or disables the button as the text changes.
 */
package com.dallatia.shodetailpage.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallatia.R
import com.dallatia.databinding.BottomSheetSupportUsBinding
import com.dallatia.player.interfaces.DonationPayment

class SupportUsBottomSheet(private val iCallback: DonationPayment) : BottomSheetDialogFragment(), View.OnClickListener, TextWatcher {

    private var currencySign: String = "\u20B9"
    private lateinit var bottomSheetSupportUsBinding: BottomSheetSupportUsBinding
    private var isFromChannel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppRoundedBottomSheetDialogThemeNoFloating)

        if (arguments != null) {
            arguments?.let {
                // Falls back to the same default symbol when the arguments lack the
                // currency_symbol key.
                currencySign = it.getString("currency_symbol", "\u20B9")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bottomSheetSupportUsBinding =
            BottomSheetSupportUsBinding.inflate(inflater, container, false)
        return bottomSheetSupportUsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaching the watcher before clearing the field makes setText("") run afterTextChanged
        // with empty text, which disables the donate button until an amount is typed.
        bottomSheetSupportUsBinding.etAmount.addTextChangedListener(this)
        bottomSheetSupportUsBinding.etAmount.setText("")
        bottomSheetSupportUsBinding.tvCurrency.text = currencySign
        bottomSheetSupportUsBinding.rrDonateBtn.setOnClickListener(this)
        bottomSheetSupportUsBinding.tvSupportUs.text = getString(R.string.txt_support_for_this_video)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rr_donate_btn -> {
                // The raw field text is passed on as a string; its validity is enforced only
                // through the button's enabled state.
                iCallback.onSupportUsUpdate(
                    bottomSheetSupportUsBinding.etAmount.text.toString()
                )
                dismiss()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // empty implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // empty implementation
    }

    override fun afterTextChanged(s: Editable?) {
        // Enabled only for 1 to 5 characters whose integer value is at least 1, e.g. "0" stays
        // disabled, "250" enables, and "123456" fails on length before toInt runs, so parsing sees
        // at most 99999.
        bottomSheetSupportUsBinding.rrDonateBtn.isEnabled = s!!.isNotEmpty() &&
                s.length <= 5 &&
                (s.toString().toInt() >= 1)

        // Applies the same rule to the label so it looks disabled along with the button.
        bottomSheetSupportUsBinding.tvDonate.isEnabled = s.isNotEmpty() && s.length <= 5 &&
                (s.toString().toInt() >= 1)
    }
}
