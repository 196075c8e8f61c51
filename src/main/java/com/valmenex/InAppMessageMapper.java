package com.valmenex;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * One Rx Function class serves several mappers. The id chosen at construction selects the branch,
 * so callers must pass the input type that branch casts to.
 */
public final class InAppMessageMapper implements Function {
    public final int id;

    public InAppMessageMapper(int n) {
        this.id = n;
    }

    @Override
    public final Object apply(Object object) {
        // A wrong input type throws ClassCastException. Ids outside 0 to 3 take the default
        // branch, which expects a Throwable.
        switch (this.id) {
            default:
                return InAppMessageStreamManager.F((Throwable) object);
            case 3:
                return InAppMessageStreamManager.m((CampaignProto.ThickContent) object);
            case 2:
                return ((CampaignImpression) object).getCampaignId();
            case 1:
                // Turns a list into an Observable that emits each element in list order.
                return Observable.fromIterable((List) object);
            case 0:
                return ((CampaignImpressionList) object).g();
        }
    }
}
