/*
 * Response wrapper whose response field carries a RioTokenModel.
 */
package com.selradex.rio.service.model;

public final class RioTokenResponse extends RioResponse {
    private RioTokenModel response;

    public final RioTokenModel getResponse() {
        return this.response;
    }
}
