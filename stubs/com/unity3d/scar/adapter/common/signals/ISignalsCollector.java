// Stand-in for Unity Ads' ISignalsCollector: gathers one ad signal per placement and hands them
// all to the handler.
package com.unity3d.scar.adapter.common.signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface ISignalsCollector {
    void getSCARSignals(Context context, String[] interstitialList, String[] rewardedList,
            SignalsHandler handler);
}
