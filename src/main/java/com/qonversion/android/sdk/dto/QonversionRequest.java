package com.qonversion.android.sdk.dto;

import unnamed.rv2;

/**
 * Request entity that can be authorized with an access token.
 */
@rv2
public interface QonversionRequest {

    /**
     * Sets the access token used to authorize this request
     */
    void authorize(String accessToken);

    /**
     * Returns whether this request has been authorized
     */
    boolean isAuthorized();
}
