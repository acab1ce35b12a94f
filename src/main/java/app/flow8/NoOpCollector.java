/*
 * Flow collector that accepts each item and returns Unit without using it. Four shared instances
 * exist, one for each kind. Each checks the item's type with a cast.
 */
package app.flow8;

import app.artist3.ArtistSummary;
import app.collection.CollectionState;
import app.feature.FeatureState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NoOpCollector implements FlowCollector {
   public static final NoOpCollector firstKind;
   public static final NoOpCollector fourthKind;
   public static final NoOpCollector secondKind;
   public static final NoOpCollector thirdKind;
   public final int kind;

   static {
      NoOpCollector var0 = new NoOpCollector(0);
      firstKind = var0;
      var0 = new NoOpCollector(1);
      secondKind = var0;
      var0 = new NoOpCollector(2);
      thirdKind = var0;
      var0 = new NoOpCollector(3);
      fourthKind = var0;
   }

   public NoOpCollector(int var1) {
      this.kind = var1;
   }

   public final Object emit(Object var1, Continuation var2) {
      // Kind 0 expects WallpaperContentResult, 1 expects CollectionState and 2 expects
      // FeatureState; anything else expects ArtistSummary. A wrong type throws ClassCastException,
      // while null passes every cast.
      switch(this.kind) {
      case 0:
         WallpaperContentResult var5 = (WallpaperContentResult)var1;
         break;
      case 1:
         CollectionState var4 = (CollectionState)var1;
         break;
      case 2:
         FeatureState var3 = (FeatureState)var1;
         break;
      default:
         ArtistSummary var6 = (ArtistSummary)var1;
      }

      return Unit.INSTANCE;
   }
}
