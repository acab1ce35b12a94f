package config2;

/**
 * Built once in the static initializer, pairing ProviderFactory(11) with SizePolicy.DEFAULT.
 */
public abstract class CodecConstants11 {
   public static final app.view.ViewSpec encoder11;

   static {
      encoder11 = new app.view.ViewSpec(new app.image3.ProviderFactory(11), app.view.SizePolicy.DEFAULT);
   }
}
