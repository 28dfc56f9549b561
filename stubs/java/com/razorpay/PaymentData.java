// Stand-in for Razorpay's checkout SDK (com.razorpay:standard-core, no longer served by the registry):
// what a checkout hands its listener about a payment. The stand-in takes no payment, so the data it
// hands on carries no payment id.
package com.razorpay;

public class PaymentData {
    private String paymentId;

    public String getPaymentId() {
        return paymentId;
    }
}
