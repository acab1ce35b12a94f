package app.ui.shape;

import android.support.v4.media.session.b_2;

import product.ProductState;

import corners.CornerSet;

/**
 * Shared corner presets; each CornerSet holds five sizes in ascending order.
 */
public abstract class ShapeDefaults {
   public static final CornerSet allCorners;
   public static final CornerSet bottomCorners;
   public static final CornerSet bottomCornersSymmetric;
   public static final CornerSet endCorners;
   public static final CornerSet noCorners;
   public static final CornerSet startCorners;
   public static final CornerSet topCorners;
   public static final CornerSet topCornersSymmetric;
   public static final CornerSet zeroCorners;

   static {
      // Radii 12, 16, 20 and 24 are reused across the sets below.
      float var1 = (float) 12;
      float var2 = (float)16;
      float var3 = (float)20;
      float var4 = (float)24;
      // Top sets use b_2.e with sizes 8, 12, 16, 20, 24 in its first or first and third slot.
      topCorners = new CornerSet(
         b_2.e((float) 8, 0.0F, 0.0F, 0.0F),
         b_2.e(var1, 0.0F, 0.0F, 0.0F),
         b_2.e(var2, 0.0F, 0.0F, 0.0F),
         b_2.e(var3, 0.0F, 0.0F, 0.0F),
         b_2.e(var4, 0.0F, 0.0F, 0.0F));
      topCornersSymmetric = new CornerSet(
         b_2.e((float) 8, 0.0F, (float) 8, 0.0F),
         b_2.e(var1, 0.0F, var1, 0.0F),
         b_2.e(var2, 0.0F, var2, 0.0F),
         b_2.e(var3, 0.0F, var3, 0.0F),
         b_2.e(var4, 0.0F, var4, 0.0F));
      // Bottom, start and end sets use ProductState.c starting at 4 and skipping 20: 4, 8, 12, 16,
      // 24.
      bottomCorners = new CornerSet(
         ProductState.c(0.0F, 0.0F, 0.0F, 4),
         ProductState.c(0.0F, 0.0F, 0.0F, (float)8),
         ProductState.c(0.0F, 0.0F, 0.0F, var1),
         ProductState.c(0.0F, 0.0F, 0.0F, var2),
         ProductState.c(0.0F, 0.0F, 0.0F, var4));
      // Third and fourth slots set together, e.g. the smallest is (0, 0, 4, 4).
      bottomCornersSymmetric = new CornerSet(
         ProductState.c(0.0F, 0.0F, 4, 4),
         ProductState.c(0.0F, 0.0F, (float)8, (float)8),
         ProductState.c(0.0F, 0.0F, var1, var1),
         ProductState.c(0.0F, 0.0F, var2, var2),
         ProductState.c(0.0F, 0.0F, var4, var4));
      startCorners = new CornerSet(
         ProductState.c(4, 4, 0.0F, 0.0F),
         ProductState.c((float)8, (float)8, 0.0F, 0.0F),
         ProductState.c(var1, var1, 0.0F, 0.0F),
         ProductState.c(var2, var2, 0.0F, 0.0F),
         ProductState.c(var4, var4, 0.0F, 0.0F));
      // Same value in every slot for each of the five sizes 4, 8, 12, 16, 24.
      allCorners = new CornerSet(
         ProductState.b(4),
         ProductState.b((float)8),
         ProductState.b(var1),
         ProductState.b(var2),
         ProductState.b(var4));
      endCorners = new CornerSet(
         ProductState.c(0.0F, 4, 0.0F, 4),
         ProductState.c(0.0F, (float)8, 0.0F, (float)8),
         ProductState.c(0.0F, var1, 0.0F, var1),
         ProductState.c(0.0F, var2, 0.0F, var2),
         ProductState.c(0.0F, var4, 0.0F, var4));
      // All five entries are identical zero-radius shapes, so size choice has no effect.
      zeroCorners = new CornerSet(
         b_2.d(0.0F),
         b_2.d(0.0F),
         b_2.d(0.0F),
         b_2.d(0.0F),
         b_2.d(0.0F));
      // Five identical entries from ProductState.a(), also independent of size.
      noCorners = new CornerSet(
         ProductState.a(),
         ProductState.a(),
         ProductState.a(),
         ProductState.a(),
         ProductState.a());
   }
}
