package com.google.android.gms.wearable;

import android.content.Context;

/**
 * Stand-in for play-services-wearable's Wearable entry point (not served here): the node and
 * message clients the app's watch messages use.
 */
public final class Wearable {
    private Wearable() {
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClient();
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClient();
    }
}
