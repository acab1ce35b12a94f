/*
 * Builds a new empty array on each invoke, with one slot for each element of sources. Its contents
 * are left null for the caller to fill. The kind field only chooses the array's element type.
 * Kinds 6, 7 and 8 give FeatureState, WallpaperState and CollectionState arrays. Every other
 * value, including negative values and values above 28, gives a plain Object array.
 */
package app.flow8;

import app.collection.CollectionState;
import app.feature.FeatureState;
import kotlinx.coroutines.flow.Flow;
import app.wallpaper6.WallpaperState;
import kotlin.jvm.functions.Function0;

public final class ArrayFactory implements Function0 {
   /**
    * Chooses the element type of the returned array and nothing else. The slot count never depends
    * on it.
    */
   public final int kind;
   /**
    * Only the length of this array is read, and its flows are never touched here. A null array
    * makes every invoke throw when the length is read.
    */
   public final Flow[] sources;

   public ArrayFactory(Flow[] var1, int var2) {
      this.kind = var2;
      this.sources = var1;
   }

   /**
    * Each call allocates a separate array, so two callers never share slots. For example, three
    * sources and kind 7 return a WallpaperState[3] holding three nulls. No sources gives an array
    * of length zero.
    */
   public final Object invoke() {
      Object var1;
      switch(this.kind) {
      case 0:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 1:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 2:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 3:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 4:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 5:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 6:
         // A typed array rejects stores of any other type with ArrayStoreException, unlike the
         // Object arrays built by the other kinds.
         var1 = new FeatureState[((Object[])this.sources).length];
         break;
      case 7:
         var1 = new WallpaperState[((Object[])this.sources).length];
         break;
      case 8:
         var1 = new CollectionState[((Object[])this.sources).length];
         break;
      case 9:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 10:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 11:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 12:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 13:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 14:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 15:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 16:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 17:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 18:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 19:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 20:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 21:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 22:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 23:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 24:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 25:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 26:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 27:
         var1 = new Object[((Object[])this.sources).length];
         break;
      case 28:
         var1 = new Object[((Object[])this.sources).length];
         break;
      // Reached for every kind not listed above, so any unexpected value still gets an Object
      // array of the right length.
      default:
         var1 = new Object[((Object[])this.sources).length];
      }

      return var1;
   }
}
