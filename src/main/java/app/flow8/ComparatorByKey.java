package app.flow8;

import app.content.id.RemixId;
import app.content.id.WallpaperRemixParallax;
import comparison.Comparisons;
import java.util.Comparator;

/**
 * Kind 0 orders remix entries by id name ascending; any other kind orders artist weights.
 */
public final class ComparatorByKey implements Comparator {
   public final int kind;

   public ComparatorByKey(int var1) {
      this.kind = var1;
   }

   public final int compare(Object var1, Object var2) {
      switch(this.kind) {
      case 0:
         var1 = ((WallpaperRemixParallax)var1).id;
         var2 = ((WallpaperRemixParallax)var2).id;
         // Ties between equal names compare as 0, so sort order among them is left to the sort's
         // stability.
         var1 = Comparisons.compareValues(((RemixId)var1).name, ((RemixId)var2).name);
         break;
      default:
         // descending by weight
         var1 = Comparisons.compareValues(((ArtistWeight)var2).weight, ((ArtistWeight)var1).weight);
      }

      return (Integer)var1;
   }
}
