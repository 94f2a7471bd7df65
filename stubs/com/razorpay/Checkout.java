/*
 * Stand-in for the payment gateway's checkout (com.razorpay, whose key the settings hand out): a
 * billing service is not rebuilt here. It takes no payment: every open() answers unpaid, on the
 * main thread, through the activity's PaymentResultListener.onPaymentError. Only code among the
 * tests (same package, see src/test) can make it answer paid.
 */
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    /** Answers a payment with its payment id, or null when unpaid. Left null: always unpaid. */
    interface Gateway {
        String pay(JSONObject options);
    }

    static Gateway gateway;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(final Activity activity, final JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String paymentId = gateway == null ? null : gateway.pay(options);
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId);
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed");
                }
            }
        });
    }
}
