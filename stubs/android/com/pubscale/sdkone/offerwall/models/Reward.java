// Stand-in for the PubScale offer wall SDK: a claimed reward (the stand-in wall has no offers, so it never
// hands one out; the app reads none of its members).
package com.pubscale.sdkone.offerwall.models;

public final class Reward {
}
