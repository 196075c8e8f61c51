/*
 * Packs a listener, an int and a long into a callback object that the event-dispatch interface
 * calls once for each receiver. The constructor that is used sets kind. invoke then uses kind to
 * choose which static method on a_2 gets the stored values together with the receiver.
 */
package com.valmenex;

public final class CallbackInvoker implements com.applovin.exoplayer2.l.p.a_2 {
    public final int kind;

    public final com.applovin.exoplayer2.a.b_2.a_2 listener;
    public final int index;
    public final long timestamp;

    /**
     * Sets kind 0. The int and long parameters come in the opposite order from the other
     * constructor, and that order is the only thing that tells the two apart at a call site.
     */
    public CallbackInvoker(com.applovin.exoplayer2.a.b_2.a_2 listener, long timestamp, int cnt) {
        this.kind = 0;
        this.listener = listener;
        this.timestamp = timestamp;
        this.index = cnt;
    }

    public CallbackInvoker(com.applovin.exoplayer2.a.b_2.a_2 listener, int index, long timestamp) {
        this.kind = 1;
        this.listener = listener;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void invoke(Object listener) {
        final int i = this.kind;
        final long sT = this.timestamp;
        final com.applovin.exoplayer2.a.b_2.a_2 listener2 = this.listener;
        final int j = this.index;
        switch (i) {
            case 0:
                com.applovin.exoplayer2.a.a_2.C(listener2, j, sT, (com.applovin.exoplayer2.a.b_2) listener);
                break;
            default:
                com.applovin.exoplayer2.a.a_2.U(listener2, j, sT, (com.applovin.exoplayer2.a.b_2) listener);
                break;
        }
    }
}
