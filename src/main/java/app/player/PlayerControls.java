/*
 * Restart callback that Compose calls with a Composer to draw again either the player controls
 * (index 0) or the player overlay (any other index), using the render, view state and modifier
 * captured at creation.
 */
package app.player;

import app.signin.SignUpViewState;

import kotlin.jvm.functions.Function2;

import app.render.Render;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import playerui.PlayerComposables;

import kotlin.Unit;

public final class PlayerControls implements Function2 {
    public final Render render;
    public final SignUpViewState viewState;
    public final Modifier modifier;
    public final int flags;
    public final int index;

    public PlayerControls( Render render, SignUpViewState viewState, Modifier modifier, int i, int i2) {
        this.index = i2;
        this.render = render;
        this.viewState = viewState;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke( Object obj, Object obj2 ) {
        // The second argument must be an Integer, since it is unboxed, but its value is not used;
        // the stored flags drive the call instead.
        Composer writer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch( this.index ) {
            case 0:
                // Bit 0 is set on the saved flags before updateChangedFlags, and the result is
                // passed as the changed mask of renderControls.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags( this.flags | 1 );
                PlayerComposables.renderControls( this.render, this.viewState, this.modifier, writer, changedFlags );
                return Unit.INSTANCE;
            default:
                int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags( this.flags | 1 );
                PlayerComposables.renderOverlay( this.render, this.viewState, this.modifier, writer, changedFlags1 );
                return Unit.INSTANCE;
        }
    }
}
