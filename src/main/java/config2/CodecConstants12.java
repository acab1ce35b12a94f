package config2;

import app.image3.ProviderFactory;
import app.view.SizePolicy;
import app.view.ViewSpec;

/**
 * Built once in the static initializer, pairing ProviderFactory(12) with SizePolicy.DEFAULT.
 */
public abstract class CodecConstants12 {
   public static final app.view.ViewSpec encoder12;

   static {
      encoder12 = new ViewSpec(new ProviderFactory(12), SizePolicy.DEFAULT);
   }
}
