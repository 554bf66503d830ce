package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' RewardItem (play-services-ads, not served here): what a watched
 * rewarded ad gives.
 */
public final class RewardItem {
    private final String type;
    private final int amount;

    /**
     * Unlike the SDK's RewardItem, nothing here reads getAmount or getType.
     */
    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

}
