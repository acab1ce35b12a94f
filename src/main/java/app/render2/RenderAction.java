/*
 * Holds the arguments for one ShapeRenderer.render call and replays them when Compose invokes it
 * with a Composer.
 */
package app.render2;

import app.render.Render;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import shapes.ShapeRenderer;

public final class RenderAction implements Function2 {
   public final Render theme;
   public final Modifier layout;
   public final long timeoutMillis;
   public final float scale;
   public final int flags;
   public final int color;

   public RenderAction(Render theme, Modifier layout, long timeoutMillis, float scale, int flags, int color) {
      this.theme = theme;
      this.layout = layout;
      this.timeoutMillis = timeoutMillis;
      this.scale = scale;
      this.flags = flags;
      this.color = color;
   }

   public final Object invoke(Object buffer, Object changed) {
      // The first argument must be a Composer or the cast throws; the second is never read. Bit 0
      // is set on the stored flags before updateChangedFlags, so flags 6 become 7.
      ShapeRenderer.render(this.theme, this.layout, this.timeoutMillis, this.scale, (Composer)buffer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.color);
      return Unit.INSTANCE;
   }
}
