package app.ui.compose2;

import app.render.Render;
import app.search.SearchData;
import icons.IconComposables;
import xh.B_2;

/**
 * Restart lambda; kind 0 calls Icon and any other kind calls SecondaryIcon, both with the same
 * arguments.
 */
public final class ComposeIconBlock implements Lh.n_2 {

   public final int kind;
   public final Render painter;
   public final SearchData tint;
   public final long size;
   public final o8.q_2 modifier;
   public final int changed;


   public ComposeIconBlock(final Render painter, final SearchData tint, final long size, final o8.q_2 modifier, final int changed, final int kind) {
      this.kind = kind;
      this.painter = painter;
      this.tint = tint;
      this.size = size;
      this.modifier = modifier;
      this.changed = changed;
   }


   @Override
   public final Object invoke(final Object o, final Object o2) {
      switch (this.kind) {
         case 0: {
            final c8.p_2 composer = (c8.p_2) o;
            ((Integer) o2).getClass();
            // Bit 0 forced on in the changed mask before X is applied.
            final int flags = c8.d_2.X(this.changed | 0x1);
            final long size = this.size;
            final o8.q_2 modifier = this.modifier;
            IconComposables.Icon(this.painter, this.tint, size, modifier, composer, flags);
            return B_2.a;
         }
         default: {
            final c8.p_2 composer = (c8.p_2) o;
            ((Integer) o2).getClass();
            final int flags = c8.d_2.X(this.changed | 0x1);
            final long size = this.size;
            final o8.q_2 modifier = this.modifier;
            IconComposables.SecondaryIcon(this.painter, this.tint, size, modifier, composer, flags);
            return B_2.a;
         }
      }
   }
}
