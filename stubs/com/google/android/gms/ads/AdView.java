/* Stand-in for the ad service (not rebuilt here): no network and no real ads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** A plain view that shows its unit id once an ad is requested. */
public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        setText(adUnitId);
    }
}
