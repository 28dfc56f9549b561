// Stand-in for Razorpay's checkout screen (com.razorpay:standard-core, no longer served by the
// registry): shows the order it was handed (description, amount, currency) and takes no payment.
// Closing it (its Close button or back) answers the activity that opened it with a cancelled payment.
package com.razorpay;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject options;
        try {
            options = new JSONObject(getIntent().getStringExtra(Checkout.EXTRA_OPTIONS));
        } catch (JSONException e) {
            options = new JSONObject();
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(48, 96, 48, 48);
        int image = getIntent().getIntExtra(Checkout.EXTRA_IMAGE, 0);
        if (image != 0) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(image);
            page.addView(logo);
        }
        page.addView(text(options.optString("name"), 22));
        page.addView(text(options.optString("description"), 16));
        page.addView(text(options.optString("amount") + " " + options.optString("currency"), 28));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> cancel());
        page.addView(close);
        setContentView(page);
    }

    private TextView text(String value, int size) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return view;
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    /** Ends the checkout unpaid and tells the activity that opened it. */
    private void cancel() {
        Activity opener = Checkout.listener;
        Checkout.listener = null;
        finish();
        String response = "{\"error\":{\"code\":\"BAD_REQUEST_ERROR\","
                + "\"description\":\"Payment processing cancelled by user\",\"reason\":\"payment_cancelled\"}}";
        if (opener instanceof PaymentResultWithDataListener) {
            ((PaymentResultWithDataListener) opener).onPaymentError(Checkout.PAYMENT_CANCELED, response, new PaymentData());
        } else if (opener instanceof PaymentResultListener) {
            ((PaymentResultListener) opener).onPaymentError(Checkout.PAYMENT_CANCELED, response);
        }
    }
}
