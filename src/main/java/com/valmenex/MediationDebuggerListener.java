package com.valmenex;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

/**
 * Bridges two debugger callbacks. The constructor used decides the runtime type of target, and
 * each callback casts target to the type it needs.
 */
public final class MediationDebuggerListener implements com.applovin.impl.sdk.utils.b_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d.a_2 {
    public final Object target;
    public final com.applovin.impl.sdk.o sdk;
    public final com.applovin.impl.mediation.debugger.b.a.a_2 spec;
    public final com.applovin.impl.mediation.debugger.b.a.b_2 details;

    public MediationDebuggerListener(com.applovin.impl.mediation.debugger.ui.a.a_2 target, com.applovin.impl.sdk.o sdk,
            com.applovin.impl.mediation.debugger.b.a.a_2 spec, com.applovin.impl.mediation.debugger.b.a.b_2 details) {
        this.target = target;
        this.sdk = sdk;
        this.spec = spec;
        this.details = details;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // Valid only when built with the second constructor. A target of the other type throws
        // ClassCastException here.
        com.applovin.impl.mediation.debugger.ui.d.c_2 networkView = (com.applovin.impl.mediation.debugger.ui.d.c_2) this.target;
        com.applovin.impl.sdk.o sdk = this.sdk;
        // The activity must be a MaxDebuggerAdUnitDetailActivity, or this cast fails.
        MaxDebuggerAdUnitDetailActivity adUnitDetailActivity = (MaxDebuggerAdUnitDetailActivity) activity;
        com.applovin.impl.mediation.debugger.ui.a.a_2.c(networkView, this.spec, this.details, sdk, adUnitDetailActivity);
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 networkListItem, com.applovin.impl.mediation.debugger.ui.d.c_2 networkView) {
        // Valid only when built with the first constructor, whose target has the type cast here.
        com.applovin.impl.mediation.debugger.ui.a.a_2.b((com.applovin.impl.mediation.debugger.ui.a.a_2) this.target, this.sdk, this.spec, this.details, networkListItem, networkView);
    }

    /**
     * The parameter order differs from the first constructor, and only the declared types keep the
     * two call sites apart.
     */
    public MediationDebuggerListener(com.applovin.impl.mediation.debugger.ui.d.c_2 target, com.applovin.impl.mediation.debugger.b.a.a_2 spec,
            com.applovin.impl.mediation.debugger.b.a.b_2 details, com.applovin.impl.sdk.o sdk) {
        this.target = target;
        this.spec = spec;
        this.details = details;
        this.sdk = sdk;
    }
}
