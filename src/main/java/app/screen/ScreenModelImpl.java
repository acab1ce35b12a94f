package app.screen;

import app.navigation.FirstRun;
import app.navigation.IndexRoute;
import app.navigation.Route;
import app.navigation2.FlowNavigationState;
import app.navigation2.NavigationState;
import kotlinx.coroutines.flow.Flow;
import app.flow12.SettingFlow;
import app.flow12.SharedFlowState;
import theme.ThemeState;

public final class ScreenModelImpl implements ScreenModel {
    public final AppNavigator screenState;
    public final ThemeState theme;

    public ScreenModelImpl(AppNavigator appNavigator, ThemeState themeState) {
        this.screenState = appNavigator;
        this.theme = themeState;
    }

    @Override // app.screen.ScreenModel
    public final Route getTheme() {
        // Throws if the consent value is null or not a Boolean. True goes to the index route,
        // false to first run.
        return ((Boolean) ((SettingFlow) this.screenState.consentStore.current()).getValue()).booleanValue() ? IndexRoute.INDEX : FirstRun.INSTANCE;
    }

    @Override // app.screen.ScreenModel
    public final Flow getIcon() {
        // A FlowNavigationState exposes its store's flow; every other navigation state falls back
        // to contentState.
        NavigationState navigationState = this.screenState.navigationStore;
        if (navigationState instanceof FlowNavigationState) {
            return ((FlowNavigationState) navigationState).store.flow;
        }
        return this.screenState.contentState;
    }

    @Override // app.screen.ScreenModel
    public final SharedFlowState getPrimaryAction() {
        // The cast assumes bannerFlow currently holds a SharedFlowState.
        return (SharedFlowState) this.screenState.bannerFlow.getValue();
    }

    @Override // app.screen.ScreenModel
    public final SharedFlowState getSecondaryAction() {
        return this.theme.systemFlow;
    }

    @Override // app.screen.ScreenModel
    public final AppNavigator getScreenState() {
        return this.screenState;
    }
}
