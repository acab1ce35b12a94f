package app.ui.compose2;

import app.render.Render;
import app.search.SearchData;
import widgets.SearchWidgets;
import xh.B_2;

/**
 * Restart lambda for Switch; both kinds make the same call, so kind does not change behaviour.
 */
public final class ComposeSwitchBlock implements Lh.n_2 {
   public final int kind;
   public final Render painter;
   public final SearchData state;
   public final boolean enabled;
   public final Lh.a_2 onClick;
   public final Lh.k_2 interaction;
   public final float elevation;
   public final o8.q_2 modifier;
   public final int changedA;
   public final int changedB;


   public ComposeSwitchBlock(final Render painter, final SearchData state, final boolean enabled, final Lh.a_2 onClick, final Lh.k_2 interaction, final float elevation, final o8.q_2 modifier, final int changedA, final int changedB, final int kind) {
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
      switch (this.kind) {
         case 0: {
            final c8.p_2 composer = (c8.p_2) o;
            ((Integer) o2).getClass();
            // Bit 0 forced on the first mask only; changedB is passed unchanged.
            final int flags = c8.d_2.X(this.changedA | 0x1);
            final o8.q_2 modifier = this.modifier;
            final int changedB = this.changedB;
            SearchWidgets.Switch(this.painter, this.state, this.enabled, this.onClick, this.interaction, this.elevation, modifier, composer, flags, changedB);
            return B_2.a;
         }
         default: {
            final c8.p_2 composer = (c8.p_2) o;
            ((Integer) o2).getClass();
            final int flags = c8.d_2.X(this.changedA | 0x1);
            final o8.q_2 modifier = this.modifier;
            final int changedB = this.changedB;
            SearchWidgets.Switch(this.painter, this.state, this.enabled, this.onClick, this.interaction, this.elevation, modifier, composer, flags, changedB);
            return B_2.a;
         }
      }
   }
}
