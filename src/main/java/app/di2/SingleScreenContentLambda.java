/*
 * Two composable bodies for a single-screen activity share this class, and the constructor chosen
 * sets the kind. Kind 1 draws the screen scaffold with the object resolved from the activity's
 * lazy appComponent. Its content is an inner lambda of this class with kind 0. That lambda draws
 * the navigation host for the stored ConfigUpdate, fed by the shared flow of the activity's lazy
 * shareState. Each invoke reads these values anew and returns Unit.
 */
package app.di2;

import app.navigation.ConfigUpdate;

import telmeto.activity.SingleScreenActivity;

import androidx.compose.runtime.Composer;

import share.ShareViewState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.Lazy;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import navhost.NavigationHosts;

import scaffold.ScreenScaffold;

public final class SingleScreenContentLambda implements Function2 {
    public final int kind;
    public final ConfigUpdate host;
    public final SingleScreenActivity activity;

    /**
     * Only the parameter order tells the two constructors apart. This one, taking host first,
     * yields kind 0, the navigation-host body. Swapping the arguments silently produces the
     * scaffold body instead.
     */
    public SingleScreenContentLambda(ConfigUpdate hostProvider, SingleScreenActivity singleScreenActivity) {
        kind = 0;
        host = hostProvider;
        activity = singleScreenActivity;
    }

    /**
     * Activity first yields kind 1, the scaffold body that wraps a kind-0 instance.
     */
    public SingleScreenContentLambda(SingleScreenActivity singleScreenActivity, ConfigUpdate hostProvider) {
        kind = 1;
        activity = singleScreenActivity;
        host = hostProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unchanged input: skip this group when the composer allows it.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    NavigationHosts.NavHost(host, null, ((ShareViewState) ((Lazy) activity.shareState).getValue()).getSharedFlow(), composer, 0);
                }
                break;
            }
            default: {
                Composer $composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    break;
                }
                SingleScreenActivity singleScreenActivity = activity;
                ConfigUpdate nav = host;
                // The inner lambda is built with the host-first constructor, so it is kind 0 and
                // shares this instance's host and activity.
                ScreenScaffold.Content(((flow.TokenProvider) ((Lazy) singleScreenActivity.appComponent).getValue()), ComposableLambdaKt.rememberComposableLambda(-710071531, true, new SingleScreenContentLambda(nav, singleScreenActivity), $composer, 54), $composer, 48);
            }
        }
        return Unit.INSTANCE;
    }
}
