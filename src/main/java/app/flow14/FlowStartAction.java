/*
 * Zero-argument action on a ConfigRepository whose behaviour depends on kind. Kind 0 builds a
 * fresh ExpiringValue from Defaults.EXPIRY; every other kind starts ActivateConfigTask in the
 * repository's scope and returns Unit.
 */
package app.flow14;

import app.pkginfo.AccountManager;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import timing.ExpiringValue;

public final class FlowStartAction implements Function0 {
    public final int kind;
    public final ConfigRepository this$0;

    public FlowStartAction(ConfigRepository configRepository, int i) {
        this.kind = i;
        this.this$0 = configRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AccountManager accountManager = this.this$0.accountManager;
                // getClass() throws NullPointerException if FlowProvider.DEFAULT is null, before
                // any value is built.
                FlowProvider.DEFAULT.getClass();
                return new ExpiringValue(Defaults.EXPIRY);
            default:
                ConfigRepository configRepository = this.this$0;
                // Returns at once without waiting for the launched task to finish.
                BuildersKt.launch(configRepository.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivateConfigTask(configRepository, null));
                return Unit.INSTANCE;
        }
    }
}
