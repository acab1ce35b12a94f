/*
 * Captures the arguments of one composable call for Compose to rerun: invoke takes a ProtoWriter
 * and an Integer, derives a changed mask, and passes it with render, writer, modifier, favorites
 * and action to b_2.a for modes 0 to 2 or to SessionHelpers.dispatch otherwise.
 */
package app.session;

import favorites.FavoriteStore;

import app.render.Render;

import composer.ComposerKt;
import composer.ProtoWriter;

import helpers.SessionHelpers;

import functions.Function2;

import modifier.Modifier;

import actions.Action;

import stdlib.Unit;

/**
 * Holder for a Compose lambda; modes 0 to 2 share one composable, any other mode uses another.
 */
public final class SessionComposeLambda implements Function2 {

    public final int mode;
    public final Render render;
    public final Action action;
    public final int changed;
    public final FavoriteStore favorites;
    public final Modifier modifier;

    /**
     * Fixes mode at 3, so instances built here always take the SessionHelpers.dispatch branch.
     */
    public SessionComposeLambda(Render render, FavoriteStore favorites, Modifier modifier, Action action, int changed) {
        this.mode = 3;
        this.render = render;
        this.favorites = favorites;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0, 1 and 2 run identical code with the same arguments; any value outside them,
        // including negatives, takes the default branch.
        switch (this.mode) {
            case 0:
                ProtoWriter writer = (ProtoWriter) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of the captured mask is set before updateChangedFlags, so a changed value
                // of 6 becomes 7 before conversion.
                int changedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
                Action action = this.action;
                Modifier modifier = this.modifier;

                android.support.v4.media.session.b_2.a(changedFlags, this.render, writer, modifier, this.favorites, action);

                return Unit.a;
            case 1:
                ProtoWriter writer2 = (ProtoWriter) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposerKt.updateChangedFlags(this.changed | 1);
                Action action2 = this.action;
                Modifier modifier2 = this.modifier;

                android.support.v4.media.session.b_2.a(changedFlags2, this.render, writer2, modifier2, this.favorites, action2);

                return Unit.a;
            case 2:
                ProtoWriter writer3 = (ProtoWriter) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = ComposerKt.updateChangedFlags(this.changed | 1);
                Action action3 = this.action;
                Modifier modifier3 = this.modifier;

                android.support.v4.media.session.b_2.a(changedFlags3, this.render, writer3, modifier3, this.favorites, action3);

                return Unit.a;
            default:
                ProtoWriter writer4 = (ProtoWriter) obj;
                ((Integer) obj2).getClass();
                int changedFlags4 = ComposerKt.updateChangedFlags(this.changed | 1);
                Modifier modifier4 = this.modifier;
                Action action4 = this.action;

                // The changed mask comes first and the modifier precedes favorites in both calls,
                // unlike the parameter order of either constructor.
                SessionHelpers.dispatch(changedFlags4, this.render, writer4, modifier4, this.favorites, action4);

                return Unit.a;
        }
    }

    /**
     * Unlike the five-argument constructor, this one takes action before modifier and lets the
     * caller choose the mode.
     */
    public SessionComposeLambda(Render render, FavoriteStore favorites, Action action, Modifier modifier, int changed, int mode) {
        this.mode = mode;
        this.render = render;
        this.favorites = favorites;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }
}
