/* Stand-in for the ad service (not rebuilt here): no network and no real ads. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
