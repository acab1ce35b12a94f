package config2;

/**
 * Built once in the static initializer, pairing ProviderFactory(11) with the structural-equality policy into a composition local.
 */
public abstract class CodecConstants11 {
   public static final androidx.compose.runtime.ProvidableCompositionLocal encoder11;

   static {
      encoder11 = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new app.image3.ProviderFactory(11));
   }
}
