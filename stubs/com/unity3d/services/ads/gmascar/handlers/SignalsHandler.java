// Stand-in for Unity Ads' SignalsHandler, which receives the collected ad signals and forwards
// them to the Unity Ads web layer. There is no web layer here, so both calls do nothing.
package com.unity3d.services.ads.gmascar.handlers;

public class SignalsHandler {

    public void onSignalsCollected(String signals) {
    }

    public void onSignalsCollectionFailed(String errorMessage) {
    }
}
