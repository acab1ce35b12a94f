/*
 * Restart block that redraws ViewHelpers.drawViewState with the painter, view state, style, alpha,
 * color, enabled flag and modifier captured at construction. It uses the Composer given as the
 * first argument. The second argument has to be a non-null Integer and is not used beyond that
 * check.
 */
package app.ui.compose2;

import app.render.Render;
import app.render4.ViewHelpers;
import app.search.SearchRecipeBinViewState;
import app.search.SearchStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeChipBlock implements Function2 {
   public final Render painter;
   public final SearchRecipeBinViewState state;
   public final SearchStyle style;
   public final float alpha;
   public final long color;
   public final boolean enabled;
   public final Modifier modifier;
   public final int changed;
   public final int changedB;


   public ComposeChipBlock(final Render painter, final SearchRecipeBinViewState state, final SearchStyle style, final float alpha, final long color, final boolean enabled, final Modifier modifier, final int changed, final int changedB) {
      this.painter = painter;
      this.state = state;
      this.style = style;
      this.alpha = alpha;
      this.color = color;
      this.enabled = enabled;
      this.modifier = modifier;
      this.changed = changed;
      this.changedB = changedB;
   }


   @Override
   public final Object invoke(final Object o, final Object o2) {
      final Composer composer = (Composer) o;
      ((Integer) o2).getClass();
      // The stored mask gets bit 0 set before updateChangedFlags adjusts it; for example 2 becomes
      // 3.
      final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
      final SearchStyle style = this.style;
      final Modifier modifier = this.modifier;
      final int changedB = this.changedB;
      // changedB is forwarded as stored, while only the first mask is rewritten above. The long
      // color and float alpha pass through unchanged.
      ViewHelpers.drawViewState(this.painter, this.state, style, this.alpha, this.color, this.enabled, modifier, composer, flags, changedB);
      return Unit.INSTANCE;
   }
}
