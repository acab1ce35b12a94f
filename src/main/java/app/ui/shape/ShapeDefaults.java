/*
 * Builds nine fixed material3 Shapes sets once, in the static initializer. Each set fills the
 * extraSmall through extraLarge slots with shapes from CornerShapes. Most sets differ only in
 * which of the four corners arguments receive the size; the rest use uniform or rectangle for
 * every slot. None of the sets change after class initialization, so they can be shared freely.
 */
package app.ui.shape;

import androidx.compose.material3.Shapes;

/**
 * Shared corner presets; each CornerSet (material3 Shapes) holds five sizes in ascending order.
 */
public abstract class ShapeDefaults {
   /**
    * Shapes takes its five arguments in order as extraSmall, small, medium, large and extraLarge,
    * so the first entry of each set below is its extraSmall shape.
    */
   public static final Shapes allCorners;
   public static final Shapes bottomCorners;
   public static final Shapes bottomCornersSymmetric;
   public static final Shapes endCorners;
   public static final Shapes noCorners;
   public static final Shapes startCorners;
   public static final Shapes topCorners;
   public static final Shapes topCornersSymmetric;
   public static final Shapes zeroCorners;

   static {
      // These sizes are reused across the sets. var3 (20) appears only in the two top sets; the
      // other sets use 4 in its place at the small end.
      float var1 = (float) 12;
      float var2 = (float)16;
      float var3 = (float)20;
      float var4 = (float)24;
      // Top sets use CornerShapes.corners with sizes 8, 12, 16, 20, 24 in its first or first and third slot.
      topCorners = new Shapes(
         CornerShapes.corners((float) 8, 0.0F, 0.0F, 0.0F),
         CornerShapes.corners(var1, 0.0F, 0.0F, 0.0F),
         CornerShapes.corners(var2, 0.0F, 0.0F, 0.0F),
         CornerShapes.corners(var3, 0.0F, 0.0F, 0.0F),
         CornerShapes.corners(var4, 0.0F, 0.0F, 0.0F));
      // Unlike topCorners, the size also goes to the third argument; for example, small is
      // corners(12, 0, 12, 0).
      topCornersSymmetric = new Shapes(
         CornerShapes.corners((float) 8, 0.0F, (float) 8, 0.0F),
         CornerShapes.corners(var1, 0.0F, var1, 0.0F),
         CornerShapes.corners(var2, 0.0F, var2, 0.0F),
         CornerShapes.corners(var3, 0.0F, var3, 0.0F),
         CornerShapes.corners(var4, 0.0F, var4, 0.0F));
      // Bottom, start and end sets use CornerShapes.corners starting at 4 and skipping 20: 4, 8, 12, 16,
      // 24.
      bottomCorners = new Shapes(
         CornerShapes.corners(0.0F, 0.0F, 0.0F, 4),
         CornerShapes.corners(0.0F, 0.0F, 0.0F, (float)8),
         CornerShapes.corners(0.0F, 0.0F, 0.0F, var1),
         CornerShapes.corners(0.0F, 0.0F, 0.0F, var2),
         CornerShapes.corners(0.0F, 0.0F, 0.0F, var4));
      // The size goes to the third and fourth arguments; for example, medium is corners(0, 0, 12,
      // 12).
      bottomCornersSymmetric = new Shapes(
         CornerShapes.corners(0.0F, 0.0F, 4, 4),
         CornerShapes.corners(0.0F, 0.0F, (float)8, (float)8),
         CornerShapes.corners(0.0F, 0.0F, var1, var1),
         CornerShapes.corners(0.0F, 0.0F, var2, var2),
         CornerShapes.corners(0.0F, 0.0F, var4, var4));
      // The size goes to the first and second arguments; for example, large is corners(16, 16, 0,
      // 0).
      startCorners = new Shapes(
         CornerShapes.corners(4, 4, 0.0F, 0.0F),
         CornerShapes.corners((float)8, (float)8, 0.0F, 0.0F),
         CornerShapes.corners(var1, var1, 0.0F, 0.0F),
         CornerShapes.corners(var2, var2, 0.0F, 0.0F),
         CornerShapes.corners(var4, var4, 0.0F, 0.0F));
      // The same size goes to every corner: extraSmall is uniform(4), and extraLarge is
      // uniform(24).
      allCorners = new Shapes(
         CornerShapes.uniform(4),
         CornerShapes.uniform((float)8),
         CornerShapes.uniform(var1),
         CornerShapes.uniform(var2),
         CornerShapes.uniform(var4));
      // The size goes to the second and fourth arguments; for example, extraSmall is corners(0, 4,
      // 0, 4).
      endCorners = new Shapes(
         CornerShapes.corners(0.0F, 4, 0.0F, 4),
         CornerShapes.corners(0.0F, (float)8, 0.0F, (float)8),
         CornerShapes.corners(0.0F, var1, 0.0F, var1),
         CornerShapes.corners(0.0F, var2, 0.0F, var2),
         CornerShapes.corners(0.0F, var4, 0.0F, var4));
      // Every slot is uniform(0), so all five sizes give the same unrounded shape; it is built
      // through uniform, unlike noCorners, which uses rectangle().
      zeroCorners = new Shapes(
         CornerShapes.uniform(0.0F),
         CornerShapes.uniform(0.0F),
         CornerShapes.uniform(0.0F),
         CornerShapes.uniform(0.0F),
         CornerShapes.uniform(0.0F));
      // Five identical entries from CornerShapes.rectangle(), also independent of size.
      noCorners = new Shapes(
         CornerShapes.rectangle(),
         CornerShapes.rectangle(),
         CornerShapes.rectangle(),
         CornerShapes.rectangle(),
         CornerShapes.rectangle());
   }
}
