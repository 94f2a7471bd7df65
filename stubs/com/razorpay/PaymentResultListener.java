/*
 * Stand-in for the payment gateway's result callback (see Checkout): the activity that opens the
 * checkout implements it.
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String response);
}
