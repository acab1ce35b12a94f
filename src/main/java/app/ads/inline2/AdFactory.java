/*
 * Contract for finding the ad configuration that matches an ad descriptor key.
 */
package app.ads.inline2;

import ads.inline.AdDescriptor;
import config.AdConfig;

public interface AdFactory {
    AdConfig findAd(AdDescriptor key);
}
