/*
 * Two composable bodies share this class, and the kind field picks which one runs. Any kind other
 * than 0 draws the screen scaffold. It passes the scaffold the object resolved from the activity's
 * lazy appComponent, plus an inner lambda of this same class with kind 0. That inner lambda
 * renders the app theme from the activity's current panelsState value. Both paths read the
 * activity on every call instead of caching values, and both return Unit.
 */
package app.di2;

import telmeto.activity.MainActivity;

import app.ui.screen.ScreenComposables;

import app.screen.ScreenModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.Lazy;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import scaffold.ScreenScaffold;

public final class MainContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 renders the theme, and every other value renders the
     * scaffold around a kind-0 instance.
     */
    public final int kind;
    public final MainActivity activity;

    public MainContentLambda(MainActivity mainActivity, int n) {
        this.kind = n;
        this.activity = mainActivity;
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
                    ScreenComposables.renderAppTheme((ScreenModel) this.activity.panelsState.getValue(), composer, 6);
                }
                break;
            }
            default: {
                Composer $composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    break;
                }
                MainActivity mainActivity = this.activity;
                // The inner kind-0 lambda is remembered in the composition under a fixed key, so
                // it becomes the scaffold's content slot.
                ScreenScaffold.Content(((flow.TokenProvider) ((Lazy) mainActivity.appComponent).getValue()), ComposableLambdaKt.rememberComposableLambda(714671925, true, new MainContentLambda(mainActivity, 0), $composer, 54), $composer, 48);
            }
        }
        return Unit.INSTANCE;
    }
}
