package com.valmenex;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

import io.reactivex.functions.Predicate;

/**
 * Serves both as an Rx predicate over campaign content and as a constraint-layout interpolator.
 * Both roles hand the same stored string to their delegate.
 */
public final class ThickContentFilter implements Predicate, Interpolator {
    public final String value;

    public ThickContentFilter(String value) {
        this.value = value;
    }

    @Override
    public final float getInterpolation(float f) {
        return Transition.f(this.value, f);
    }

    @Override
    public final boolean test(Object object) {
        return InAppMessageStreamManager.k(this.value, (CampaignProto.ThickContent) object);
    }
}
