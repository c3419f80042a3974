/* Stand-in for the ad service (not rebuilt here): no network and no real ads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * A plain view that shows its unit id once an ad is requested. As in the real service, its size
 * and unit id can each be set only once.
 */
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
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can be set only once.");
        }
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit id can be set only once.");
        }
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        setText(adUnitId);
    }
}
