package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for play-services-wearable's MessageClient (not served here): a message can't reach a
 * watch, so sending fails.
 */
public class MessageClient {
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return Tasks.forException(new IllegalStateException("Wearable API not available"));
    }
}
