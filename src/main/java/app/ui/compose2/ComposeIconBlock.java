/*
 * Restart block for an icon. Kind 0 calls IconComposables.Icon and any other kind calls
 * SecondaryIcon, each with the painter, tint, size and modifier captured at construction. Both
 * draw into the Composer passed in, and both require a non-null Integer as the second argument,
 * which is only checked.
 */
package app.ui.compose2;

import app.render.Render;
import app.search.SearchData;
import icons.IconComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeIconBlock implements Function2 {

   public final int kind;
   public final Render painter;
   public final SearchData tint;
   public final long size;
   public final Modifier modifier;
   public final int changed;


   public ComposeIconBlock(final Render painter, final SearchData tint, final long size, final Modifier modifier, final int changed, final int kind) {
      this.kind = kind;
      this.painter = painter;
      this.tint = tint;
      this.size = size;
      this.modifier = modifier;
      this.changed = changed;
   }


   @Override
   public final Object invoke(final Object o, final Object o2) {
      // Only 0 selects Icon; 1 or any other value falls to SecondaryIcon, with identical
      // arguments.
      switch (this.kind) {
         case 0: {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // Setting bit 0 on the saved mask turns 8 into 9 before updateChangedFlags; the second
            // branch does the same.
            final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
            final long size = this.size;
            final Modifier modifier = this.modifier;
            IconComposables.Icon(this.painter, this.tint, size, modifier, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
            final long size = this.size;
            final Modifier modifier = this.modifier;
            IconComposables.SecondaryIcon(this.painter, this.tint, size, modifier, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
