/*
 * Guava Function whose behavior is chosen by kind. Kind 0 passes a Collection to Multimaps.a, kind
 * 2 returns an Iterable's iterator, and any other value, 1 included, returns an iterator over a
 * Map's keys.
 */
package com.valmenex;

import com.google.common.base.Function;
import com.google.common.collect.Multimaps;

import java.util.Collection;
import java.util.Map;

public final class IteratorTransform implements Function {
    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        // The input must match the branch's cast, or apply throws ClassCastException.
        switch (this.kind) {
            case 0:
                return Multimaps.a((Collection) obj);
            case 2:
                return ((Iterable) obj).iterator();
            default:
                return ((Map) obj).keySet().iterator();
        }
    }

    public final int kind;

    public IteratorTransform(int i) {
        this.kind = i;
    }
}
