// Stand-in for Razorpay's checkout SDK (com.razorpay:standard-core, no longer served by the registry):
// the result callbacks of a checkout, with the payment's data, that an activity opening it implements.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
