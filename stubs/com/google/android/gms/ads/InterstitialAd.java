/* Stand-in for the ad service (not rebuilt here): no network and no real ads. */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Loads when a unit id is set; shows a plain dialog naming that id. As in the real service, the
 * unit id can be set only once and must be set before loadAd.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit id can be set only once.");
        }
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit id must be set before loadAd.");
        }
        if (!adUnitId.isEmpty()) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(1);
        }
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("Ad").setMessage(adUnitId)
                .setOnDismissListener(dialog -> adListener.onAdClosed()).show();
    }
}
