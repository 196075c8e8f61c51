package com.valmenex;

import java.util.concurrent.Callable;

/**
 * Holds two values, fixed at construction, for use as a Callable.
 */
public final class DeferredPair implements Callable {
    public final Object first;
    public final Object second;

    public DeferredPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        throw null;
    }
}
