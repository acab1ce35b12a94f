package app.ui.compose2;

import app.render.Render;
import app.search.SearchData;
import widgets.SearchWidgets;
import xh.B_2;

/**
 * Restart lambda for Card; only the first mask gets bit 0 forced, while changedB is passed through
 * as it is.
 */
public final class ComposeCardBlock implements Lh.n_2 {

   public final Render painter;
   public final SearchData state;
   public final o8.q_2 modifier;
   public final boolean enabled;
   public final int changed;
   public final int changedB;


   public ComposeCardBlock(final Render painter, final SearchData state, final o8.q_2 modifier, final boolean enabled, final int changed, final int changedB) {
      this.painter = painter;
      this.state = state;
      this.modifier = modifier;
      this.enabled = enabled;
      this.changed = changed;
      this.changedB = changedB;
   }


   @Override
   public final Object invoke(final Object o, final Object o2) {
      final c8.p_2 composer = (c8.p_2) o;
      ((Integer) o2).getClass();
      final int flags = c8.d_2.X(this.changed | 0x1);
      final boolean enabled = this.enabled;
      final int changedB = this.changedB;
      SearchWidgets.Card(this.painter, this.state, this.modifier, enabled, composer, flags, changedB);
      return B_2.a;
   }
}
