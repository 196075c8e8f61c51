/*
 * Chains two deferred handlers so that one provider notification reaches both of them, always
 * first and then second.
 */
package com.valmenex;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CompositeDeferredHandler implements Deferred.DeferredHandler {
    public final Deferred.DeferredHandler first;
    public final Deferred.DeferredHandler second;


    @Override
    public final void handle(Provider p) {
        first.handle(p);
        second.handle(p);
    }

    public CompositeDeferredHandler(Deferred.DeferredHandler deferredHandler, Deferred.DeferredHandler deferredHandler2) {
        this.first = deferredHandler;
        this.second = deferredHandler2;
    }
}
