// Stand-in for the PubScale offer wall SDK: why OfferWall.init failed.
package com.pubscale.sdkone.offerwall.models.errors;

public final class InitError {
    private final String message;

    public InitError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
