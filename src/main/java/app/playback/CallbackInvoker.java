/*
 * Captures the six arguments of one renderProfileImage call and replays them whenever it is
 * invoked with a Composer, so the profile image can be composed again with the same inputs. Only
 * the changed flags differ between the original call and a replay.
 */
package app.playback;

import app.feed.render.ViewSpec;
import app.profile.ProfileImageViewState;
import app.render.Render;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import profiles.ProfileImageRenderer;

/**
 * Composable lambda that re-invokes the captured profile image render call with updated changed flags.
 */
public final class CallbackInvoker implements Function2 {
    public final Render context;
    public final ProfileImageViewState player;
    public final ViewSpec session;
    public final long timestamp;
    public final Modifier callback;
    public final int flags;

    public CallbackInvoker(Render render, ProfileImageViewState profileImageViewState, ViewSpec sessionState, long j, Modifier modifier, int i) {
        this.context = render;
        this.player = profileImageViewState;
        this.session = sessionState;
        this.timestamp = j;
        this.callback = modifier;
        this.flags = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer, or the cast or
        // the unboxing throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before conversion, so captured flags 4 become 5 and odd values
        // pass through as they are.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfileImageRenderer.renderProfileImage(this.context, this.player, this.session, this.timestamp, this.callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
