package com.valmenex;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * One class fills two Rx roles. Id 0 picks the first branch in both apply and accept, and any
 * other id picks the default.
 */
public final class InAppMessageHandler implements Consumer, Function {
    public final int id;
    public final InAppMessageStreamManager manager;

    public InAppMessageHandler(InAppMessageStreamManager inAppMessageStreamManager, int n) {
        this.id = n;
        this.manager = inAppMessageStreamManager;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.id) {
            default:
                // The default apply expects a String, while id 0 expects campaign content. A
                // mismatch throws ClassCastException.
                return InAppMessageStreamManager.o(this.manager, (String) object);
            case 0:
                return InAppMessageStreamManager.B(this.manager, (CampaignProto.ThickContent) object);
        }
    }

    @Override
    public final void accept(Object object) {
        switch (this.id) {
            default:
                InAppMessageStreamManager.f(this.manager, (FetchEligibleCampaignsResponse) object);
                break;
            case 0:
                InAppMessageStreamManager.l(this.manager, (FetchEligibleCampaignsResponse) object);
                break;
        }
    }
}
