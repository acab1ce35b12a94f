package nativeads

import com.google.android.gms.ads.nativead.NativeAd

/** The main image of a loaded native ad, shown in the ad's media view. */
class AdImage(val image: NativeAd.Image)
