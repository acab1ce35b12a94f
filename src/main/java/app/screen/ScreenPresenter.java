/*
 * Abstract screen view model declaring lifecycle hooks, loading and error display, navigation,
 * refresh, reward callbacks and premium opening. openPremiumWithDefaults is a static helper that
 * fills in default arguments before delegating to openPremium.
 */
package app.screen;

import app.bucket.viewmodel.ScopedViewModel;
import app.navigation.ConfigUpdate;
import app.content.id.Id;
import app.exhibit.PremiumOptions;
import app.reward.error.AppState;
import kotlinx.coroutines.flow.StateFlow;
import rewards.RewardCallbacks;

public abstract class ScreenPresenter extends ScopedViewModel {
    /**
     * Each set bit in i replaces one argument with its default: bit 1 forces z to false, bit 2
     * forces z2 to false, and bit 4 makes premiumOptions null. Example: i = 5 with z = true and z2
     * = true calls openPremium(false, true, null).
     */
    public static void openPremiumWithDefaults(ScreenPresenter screenPresenter, boolean z, boolean z2, PremiumOptions premiumOptions, int i) {
        boolean z3 = ((i & 1) == 0) & z;
        boolean z4 = ((i & 2) == 0) & z2;
        if ((i & 4) != 0) {
            premiumOptions = null;
        }
        screenPresenter.openPremium(z3, z4, premiumOptions);
    }

    public abstract void dismiss();

    public abstract StateFlow getScreenState();

    public abstract void hideLoading();

    public abstract void navigate(ConfigUpdate configUpdate);

    public abstract void navigateTo(Id id);

    public abstract void onDestroy();

    public abstract void onHide();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onShow();

    public abstract void openPremium(boolean z, boolean z2, PremiumOptions premiumOptions);

    public abstract void refresh();

    public abstract void setRewardAdCallbacks(RewardCallbacks rewardCallbacks);

    public abstract void showError(AppState appState);

    public abstract void showLoading();
}
