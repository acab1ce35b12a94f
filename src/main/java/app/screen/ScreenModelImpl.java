package app.screen;

import app.navigation.FirstRun;
import app.navigation.IndexRoute;
import app.navigation.NavRoute;
import consent.ConsentManagerImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import navigation.NavigationStoreImpl;
import theme.ThemeState;

public final class ScreenModelImpl implements ScreenModel {
    public final AppNavigator screenState;
    public final ThemeState theme;

    public ScreenModelImpl(AppNavigator appNavigator, ThemeState themeState) {
        this.screenState = appNavigator;
        this.theme = themeState;
    }

    @Override // app.screen.ScreenModel
    public final NavRoute getTheme() {
        // True goes to the index route; false, or no consent known yet, to first run.
        return Boolean.TRUE.equals(((ConsentManagerImpl) this.screenState.getConsentManager()).getState().getValue()) ? IndexRoute.INDEX : FirstRun.route;
    }

    @Override // app.screen.ScreenModel
    public final Flow getIcon() {
        // The navigation store's commands, which the navigation host follows.
        return ((NavigationStoreImpl) this.screenState.getNavigationStore()).getCommands();
    }

    @Override // app.screen.ScreenModel
    public final StateFlow getPrimaryAction() {
        return this.screenState.getViewState();
    }

    @Override // app.screen.ScreenModel
    public final StateFlow getSecondaryAction() {
        return this.theme.systemFlow;
    }

    @Override // app.screen.ScreenModel
    public final AppNavigator getScreenState() {
        return this.screenState;
    }
}
