/*
 * Restart callback that Compose calls with a Composer to draw the themed player overlay again. The
 * arguments of renderOverlayWithTheme come from fields captured at construction, in the
 * constructor's order, with null in the slot after padStart.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.image.IconRes;
import app.render.Render;
import app.fontsize.TextDescriber;
import app.ui.spec.GoogleSpec;
import app.ui.spec.ViewSpec;
import app.upgrade.UpgradeButtonViewState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import playerui.PlayerComposables;

import kotlin.Unit;

public final class PlayerOverlay implements Function2 {
    public final Render render;
    public final IconRes iconRes;
    public final boolean flag;
    public final TextDescriber describer;
    public final float padEnd;
    public final float padStart;
    public final GoogleSpec googleSpec;
    public final UpgradeButtonViewState upgradeButtonViewState;
    public final Function0 onTap;
    public final TextDescriber describer3;
    public final long value;
    public final int flags;
    public final int extraFlags;

    /**
     * padEnd comes before padStart both here and in the call, so swapping them at a call site
     * swaps the paddings.
     */
    public PlayerOverlay( Render render, IconRes iconRes, boolean flag, TextDescriber describer, float padEnd, float padStart, ViewSpec viewSpec, GoogleSpec googleSpec, UpgradeButtonViewState upgradeButtonViewState, Function0 function0, TextDescriber describer3, long value, int flags, int extraFlags) {
        this.render = render;
        this.iconRes = iconRes;
        this.flag = flag;
        this.describer = describer;
        this.padEnd = padEnd;
        this.padStart = padStart;
        this.googleSpec = googleSpec;
        this.upgradeButtonViewState = upgradeButtonViewState;
        this.onTap = function0;
        this.describer3 = describer3;
        this.value = value;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke( Object obj, Object obj2 ) {
        // obj must be the Composer; the Integer second argument is unboxed, so it cannot be null,
        // but its value is ignored.
        Composer proto = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0 set; extraFlags goes through updateChangedFlags as it is,
        // and both results become the two trailing int arguments.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags( this.flags | 1 );
        int changedExtraFlags = RecomposeScopeImplKt.updateChangedFlags( this.extraFlags );
        PlayerComposables.renderOverlayWithTheme( this.render, this.iconRes, this.flag, this.describer, this.padEnd, this.padStart, null, this.googleSpec, this.upgradeButtonViewState, this.onTap, this.describer3, this.value, proto, changedFlags, changedExtraFlags );
        return Unit.INSTANCE;
    }
}
