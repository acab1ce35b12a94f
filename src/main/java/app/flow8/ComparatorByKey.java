/*
 * Orders items in one of two ways chosen by kind. Kind 0 compares WallpaperRemixParallax entries
 * by the name of their remix id. Any other kind compares ArtistWeight entries by weight, largest
 * first.
 */
package app.flow8;

import app.content.id.RemixId;
import app.content.id.WallpaperRemixParallax;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class ComparatorByKey implements Comparator {
   public final int kind;

   public ComparatorByKey(int var1) {
      this.kind = var1;
   }

   public final int compare(Object var1, Object var2) {
      switch(this.kind) {
      case 0:
         var1 = ((WallpaperRemixParallax)var1).remixId();
         var2 = ((WallpaperRemixParallax)var2).remixId();
         // compareValues places a null name before any non-null one.
         var1 = ComparisonsKt.compareValues(((RemixId)var1).getName(), ((RemixId)var2).getName());
         break;
      default:
         // descending by weight
         var1 = ComparisonsKt.compareValues(((ArtistWeight)var2).getWeight(), ((ArtistWeight)var1).getWeight());
      }

      return (Integer)var1;
   }
}
