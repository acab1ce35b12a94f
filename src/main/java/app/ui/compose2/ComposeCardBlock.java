/*
 * Restart block that calls SearchWidgets.Card again with the painter, state, modifier and enabled
 * flag captured at construction. It draws into the Composer passed as the first argument. The
 * second argument must be a non-null Integer; it is checked and otherwise ignored.
 */
package app.ui.compose2;

import app.render.Render;
import app.search.SearchData;
import widgets.SearchWidgets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCardBlock implements Function2 {

   public final Render painter;
   public final SearchData state;
   public final Modifier modifier;
   public final boolean enabled;
   public final int changed;
   public final int changedB;


   public ComposeCardBlock(final Render painter, final SearchData state, final Modifier modifier, final boolean enabled, final int changed, final int changedB) {
      this.painter = painter;
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.changed = changed;
      this.changedB = changedB;
   }


   @Override
   public final Object invoke(final Object o, final Object o2) {
      final Composer composer = (Composer) o;
      ((Integer) o2).getClass();
      // Bit 0 of the saved changed mask is set before updateChangedFlags, so 4 becomes 5. changedB
      // goes to Card as stored, without that step.
      final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
      final boolean enabled = this.enabled;
      final int changedB = this.changedB;
      SearchWidgets.Card(this.painter, this.state, this.modifier, enabled, composer, flags, changedB);
      return Unit.INSTANCE;
   }
}
