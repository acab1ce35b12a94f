package testing

import app.content.id.Id
import app.exhibit.PremiumOptions
import app.navigation.ConfigUpdate
import app.reward.error.AppState
import app.screen.ScreenPresenter
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rewards.RewardCallbacks
import sun.misc.Unsafe

/** A collaborator a test never touches: an interface whose calls fail, or a class made without its constructor. */
inline fun <reified T> unused(): T =
    if (T::class.java.isInterface) {
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T
    } else {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.allocateInstance(T::class.java) as T
    }

/** A screen presenter that does nothing; a test overrides the calls it watches. */
open class QuietScreenPresenter : ScreenPresenter() {
    override fun navigate(configUpdate: ConfigUpdate) {}
    override fun navigateTo(id: Id) {}
    override fun dismiss() {}
    override fun getScreenState(): StateFlow<*> = MutableStateFlow(null)
    override fun hideLoading() {}
    override fun onDestroy() {}
    override fun onHide() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onShow() {}
    override fun openPremium(z: Boolean, z2: Boolean, premiumOptions: PremiumOptions?) {}
    override fun refresh() {}
    override fun setRewardAdCallbacks(rewardCallbacks: RewardCallbacks) {}
    override fun showError(appState: AppState) {}
    override fun showLoading() {}
}
