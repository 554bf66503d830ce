package com.google.android.gms.wearable;

/**
 * Stand-in for play-services-wearable's Node (not served here): a connected watch, by its id.
 */
public interface Node {
    /**
     * Only getId; the SDK's Node also has getDisplayName and isNearby.
     */
    String getId();
}
