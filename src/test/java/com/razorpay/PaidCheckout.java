package com.razorpay;

/** Test code only: makes the payment stand-in answer paid with the given payment id, or unpaid again. */
public final class PaidCheckout {

    public static void pay(String paymentId) {
        Checkout.gateway = options -> paymentId;
    }

    public static void reset() {
        Checkout.gateway = null;
    }
}
