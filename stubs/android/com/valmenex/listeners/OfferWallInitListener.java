// Stand-in for the offer-wall SDK in com.valmenex (see ValmeNex): the listener of ValmeNex.init.
package com.valmenex.listeners;

public interface OfferWallInitListener {
    void onInitSuccess();

    void onInitFailed(String message);

    void onAlreadyInitializing();
}
