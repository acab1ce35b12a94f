/*
 * Restart callback that Compose calls with a Composer to draw the player again through
 * renderPlayer, using the render, icon, flag, describer and long value captured at construction.
 * The index field picks a switch branch, and both branches make the same renderPlayer call.
 */
package app.player;

import kotlin.jvm.functions.Function2;

import app.image.IconRes;
import app.render.Render;
import app.fontsize.TextDescriber;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import playerui.PlayerComposables;

import kotlin.Unit;

public final class PlayerRenderer implements Function2 {
    public final Render render;
    public final IconRes iconRes;
    public final TextDescriber describer;
    public final long value;
    public final int flags;
    public final boolean flag;
    public final int index;

    /**
     * The second-to-last int is the saved changed mask and the last one is the branch index.
     */
    public PlayerRenderer( Render render, IconRes iconRes, boolean z, TextDescriber textDescriber, long value, int i, int i2) {
        this.index = i2;
        this.render = render;
        this.iconRes = iconRes;
        this.flag = z;
        this.describer = textDescriber;
        this.value = value;
        this.flags = i;
    }

    @Override
    public final Object invoke( Object obj, Object obj2 ) {
        switch( this.index ) {
            case 0:
                Composer writer = ( Composer ) obj;
                ((Integer) obj2).intValue();
                // The saved mask gets bit 0 set and goes through updateChangedFlags; the Integer
                // passed to invoke is unboxed and then ignored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags( this.flags | 1 );
                PlayerComposables.renderPlayer( this.render, this.iconRes, this.flag, this.describer, this.value, writer, changedFlags );
                return Unit.INSTANCE;
            default:
                Composer writer1 = ( Composer ) obj;
                ((Integer) obj2).intValue();
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags( this.flags | 1 );
                PlayerComposables.renderPlayer( this.render, this.iconRes, this.flag, this.describer, this.value, writer1, changedFlags1 );
                return Unit.INSTANCE;
        }
    }
}
