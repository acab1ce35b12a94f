package config2;

import app.image3.ProviderFactory;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Built once in the static initializer, pairing ProviderFactory(12) with the structural-equality policy into a composition local.
 */
public abstract class CodecConstants12 {
   public static final ProvidableCompositionLocal encoder12;

   static {
      encoder12 = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new ProviderFactory(12));
   }
}
