// Stand-in for Razorpay's checkout SDK (com.razorpay:standard-core, no longer served by the registry):
// the result callbacks of a checkout that an activity opening it implements.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
