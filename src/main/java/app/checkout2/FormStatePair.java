package app.checkout2;

import app.cloud.m1_2;

/**
 * Two separate states. CheckoutResetAction clears primary for kind 0 and secondary for every other
 * kind.
 */
public final class FormStatePair {
    public m1_2 primary;
    public m1_2 secondary;
}
