// Stand-in for Google Mobile Ads' banner AdView: loadAd with a unit id shows a plain labelled
// box of the ad size in place of an ad; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null || adUnitId.trim().isEmpty()) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // The label is set up at once on the calling thread, whereas the library loads in the
        // background and reports through an AdListener, which this class lacks.
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad " + adSize);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(0xFFE0E0E0);
        float density = getResources().getDisplayMetrics().density;
        addView(label, new LayoutParams(adSize.getWidth() < 0 ? LayoutParams.MATCH_PARENT : (int) (adSize.getWidth() * density),
                adSize.getHeight() < 0 ? LayoutParams.WRAP_CONTENT : (int) (adSize.getHeight() * density), Gravity.CENTER));
    }
}
