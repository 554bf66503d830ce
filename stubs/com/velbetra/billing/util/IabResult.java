package com.velbetra.billing.util;

/**
 * Stand-in for the IabHelper sample's IabResult (com.velbetra.billing.util; neither in the tree nor
 * served): a response code and its message, as the old app's Billing reads them.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        // Raw code here; the sample shows its description.
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
