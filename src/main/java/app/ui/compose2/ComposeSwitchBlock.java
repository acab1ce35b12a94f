/*
 * Restart block that calls SearchWidgets.Switch again with the painter, state, enabled flag, click
 * and interaction callbacks, elevation and modifier held since construction. It draws with the
 * Composer from the first argument. The second argument must be a non-null Integer, and its value
 * is never read.
 */
package app.ui.compose2;

import app.render.Render;
import app.search.SearchData;
import widgets.SearchWidgets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchBlock implements Function2 {
   public final int kind;
   public final Render painter;
   public final SearchData state;
   public final boolean enabled;
   public final Function0 onClick;
   public final Function1 interaction;
   public final float elevation;
   public final Modifier modifier;
   public final int changedA;
   public final int changedB;


   public ComposeSwitchBlock(final Render painter, final SearchData state, final boolean enabled, final Function0 onClick, final Function1 interaction, final float elevation, final Modifier modifier, final int changedA, final int changedB, final int kind) {
      this.kind = kind;
      this.painter = painter;
      this.state = state;
      this.enabled = enabled;
      this.onClick = onClick;
      this.interaction = interaction;
      this.elevation = elevation;
      this.modifier = modifier;
      this.changedA = changedA;
      this.changedB = changedB;
   }


   @Override
   public final Object invoke(final Object o, final Object o2) {
      // kind chooses a branch, but both branches make the same Switch call with the same
      // arguments, so the drawn result does not depend on kind.
      switch (this.kind) {
         case 0: {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // changedA gains bit 0 before updateChangedFlags, turning 0 into 1; changedB is passed
            // along as stored.
            final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 0x1);
            final Modifier modifier = this.modifier;
            final int changedB = this.changedB;
            // The callbacks go to Switch as the same objects captured at construction, not rebuilt
            // on each call.
            SearchWidgets.Switch(this.painter, this.state, this.enabled, this.onClick, this.interaction, this.elevation, modifier, composer, flags, changedB);
            return Unit.INSTANCE;
         }
         default: {
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            final int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 0x1);
            final Modifier modifier = this.modifier;
            final int changedB = this.changedB;
            SearchWidgets.Switch(this.painter, this.state, this.enabled, this.onClick, this.interaction, this.elevation, modifier, composer, flags, changedB);
            return Unit.INSTANCE;
         }
      }
   }
}
