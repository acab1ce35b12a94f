/*
 * A ViewFactory singleton that builds nothing: both createHost and createView return null whatever
 * their arguments, so callers must cope with a null host and a null view.
 */
package ads.inline;

import app.ui3.UiControllerAndroid;

import config.AdConfig;

public final class NullViewFactory implements ViewFactory {
   public static final NullViewFactory INSTANCE;


   static {
      NullViewFactory instance = new NullViewFactory();
      INSTANCE = instance;
   }

   public Hostable createHost(
           UiControllerAndroid controller, InlineAdHandle view, boolean  feature) {
      return null;
   }

   public InlineAdHandle createView(UiControllerAndroid controller, AdConfig params) {
      return null;
   }
}
