// Small replacement for the outside country picker (com.ehsanmashhadi.library, served by no
// registry): a dialog listing every country that has a dial code (names from java.util.Locale,
// dial codes from libphonenumber), with an optional search field; a tap picks a country and
// hands it to the selection listener.
package com.ehsanmashhadi.library.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ehsanmashhadi.library.model.Country;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryPicker {

    public enum DetectionMethod {
        /** The country of the device's default locale. */
        LOCALE
    }

    public interface OnCountrySelectionListener {
        void onCountrySelected(Country country);
    }

    private final Context context;
    private final OnCountrySelectionListener selectionListener;
    private final boolean showingDialCode;
    private final boolean showingFlag;
    private final boolean enablingSearch;
    private final int style;
    private String preSelectedCountry;
    private final List<Country> countries = new ArrayList<>();

    private CountryPicker(Builder builder) {
        context = builder.context;
        selectionListener = builder.selectionListener;
        showingDialCode = builder.showingDialCode;
        showingFlag = builder.showingFlag;
        enablingSearch = builder.enablingSearch;
        style = builder.style;
        preSelectedCountry = builder.preSelectedCountry;
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        for (String region : phoneNumberUtil.getSupportedRegions()) {
            String name = new Locale("", region).getDisplayCountry();
            String dialCode = "+" + phoneNumberUtil.getCountryCodeForRegion(region);
            countries.add(new Country(name, region.toLowerCase(Locale.ROOT), dialCode));
        }
        Collator collator = Collator.getInstance();
        Collections.sort(countries, (a, b) -> collator.compare(a.getName(), b.getName()));
        if (builder.detectionListener != null) {
            Country detected = find(Locale.getDefault().getCountry());
            if (detected != null) {
                builder.detectionListener.onCountrySelected(detected);
            }
        }
    }

    private Country find(String regionCode) {
        for (Country country : countries) {
            if (country.getCode().equalsIgnoreCase(regionCode)) {
                return country;
            }
        }
        return null;
    }

    public void show(AppCompatActivity activity) {
        showIn(activity);
    }

    /**
     * The fragment manager is ignored here: the dialog is built on the builder's context and shown
     * directly, whereas the library shows its picker through the given fragment manager.
     */
    public void showDialog(FragmentManager fragmentManager) {
        showIn(context);
    }

    private void showIn(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(context);
        search.setHint(android.R.string.search_go);
        if (enablingSearch) {
            content.addView(search);
        }
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        content.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        List<Country> shown = new ArrayList<>(countries);
        ArrayAdapter<Country> adapter = new ArrayAdapter<Country>(
                context, android.R.layout.simple_list_item_single_choice, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Country country = getItem(position);
                row.setText(showingDialCode
                        ? country.getName() + " (" + country.getDialCode() + ")"
                        : country.getName());
                int flag = showingFlag ? getContext().getResources().getIdentifier(
                        country.getFlagName(), "drawable", getContext().getPackageName()) : 0;
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(flag, 0, 0, 0);
                return row;
            }
        };
        listView.setAdapter(adapter);
        markPreSelected(listView, shown);
        AlertDialog dialog = new AlertDialog.Builder(context, style).setView(content).create();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Country country = shown.get(position);
            preSelectedCountry = country.getName();
            dialog.dismiss();
            if (selectionListener != null) {
                selectionListener.onCountrySelected(country);
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim().toLowerCase(Locale.getDefault());
                shown.clear();
                for (Country country : countries) {
                    if (country.getName().toLowerCase(Locale.getDefault()).contains(query)
                            || country.getDialCode().contains(query)) {
                        shown.add(country);
                    }
                }
                adapter.notifyDataSetChanged();
                markPreSelected(listView, shown);
            }
        });
        dialog.show();
    }

    private void markPreSelected(ListView listView, List<Country> shown) {
        listView.clearChoices();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getName().equalsIgnoreCase(preSelectedCountry)) {
                listView.setItemChecked(i, true);
                listView.setSelection(i);
                return;
            }
        }
    }

    public static class Builder {
        private final Context context;
        private OnCountrySelectionListener selectionListener;
        private OnCountrySelectionListener detectionListener;
        private boolean showingDialCode;
        private boolean showingFlag;
        private boolean enablingSearch;
        private int style;
        private String preSelectedCountry;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCountrySelectionListener(OnCountrySelectionListener listener) {
            this.selectionListener = listener;
            return this;
        }

        /** The listener hears the detected country when the picker is built. */
        public Builder enableAutoDetectCountry(DetectionMethod method, OnCountrySelectionListener listener) {
            this.detectionListener = listener;
            return this;
        }

        /** The country (by name) shown as chosen when the list opens. */
        public Builder setPreSelectedCountry(String countryName) {
            this.preSelectedCountry = countryName;
            return this;
        }

        public Builder showingDialCode(boolean showingDialCode) {
            this.showingDialCode = showingDialCode;
            return this;
        }

        public Builder showingFlag(boolean showingFlag) {
            this.showingFlag = showingFlag;
            return this;
        }

        public Builder enablingSearch(boolean enablingSearch) {
            this.enablingSearch = enablingSearch;
            return this;
        }

        /** The theme of the picker's dialog. */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
