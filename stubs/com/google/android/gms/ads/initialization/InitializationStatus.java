// Stand-in for the Google Mobile Ads SDK: the status that initialisation hands on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
