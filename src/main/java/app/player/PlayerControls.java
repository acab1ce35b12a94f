package app.player;

import app.signin.SignUpViewState;

import functions.Function2;

import app.render.Render;

import compose.ComposerUtils;
import compose.ProtoWriter;

import layout.UiModifier;

import playerui.PlayerComposables;

import lang.Unit;

/**
 * Recomposition callback: index 0 draws the controls, any other index the overlay, both with the
 * same captured state.
 */
public final class PlayerControls implements Function2 {
    public final Render render;
    public final SignUpViewState viewState;
    public final UiModifier modifier;
    public final int flags;
    public final int index;

    public PlayerControls( Render render, SignUpViewState viewState, UiModifier modifier, int i, int i2) {
        this.index = i2;
        this.render = render;
        this.viewState = viewState;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke( Object obj, Object obj2 ) {
        ProtoWriter writer = (ProtoWriter) obj;
        ((Integer) obj2).intValue();
        switch( this.index ) {
            case 0:
                // Bit 1 forces recomposition; the captured flags are passed on in place of the
                // ones given by the caller.
                int changedFlags = ComposerUtils.updateChangedFlags( this.flags | 1 );
                PlayerComposables.renderControls( this.render, this.viewState, this.modifier, writer, changedFlags );
                return Unit.INSTANCE;
            default:
                int changedFlags1 = ComposerUtils.updateChangedFlags( this.flags | 1 );
                PlayerComposables.renderOverlay( this.render, this.viewState, this.modifier, writer, changedFlags1 );
                return Unit.INSTANCE;
        }
    }
}
