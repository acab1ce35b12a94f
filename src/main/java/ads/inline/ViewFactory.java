/*
 * Contract for building an inline ad view from an AdConfig, and a Hostable around such a view.
 */
package ads.inline;

import app.ui3.UiControllerAndroid;

import config.AdConfig;

public interface ViewFactory {
   Hostable createHost(UiControllerAndroid controller, InlineAdHandle view, boolean flag);

   InlineAdHandle createView(UiControllerAndroid controller, AdConfig params);
}
