package app.billing.sku;

import app.adapt.FlowAdapter;
import app.purchase.KindSwitchFlow;
import app.license2.LicenseRepository;
import app.license2.LicenseRepositoryImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 加载器配置类
 */
public final class LoaderConfig {

    public final FlowAdapter adapter;

    /** Whether the licence is active (the licence state mapped to Active), shared from false. */
    public final StateFlow<Boolean> licenseActive;

    public LoaderConfig(LicenseRepository licenseRepository, CoroutineScope dispatcher) {
        // The cast means only LicenseRepositoryImpl is accepted.
        StateFlow licenseStateFlow = ((LicenseRepositoryImpl) licenseRepository).getLicenseStateFlow();
        KindSwitchFlow mapNotNull = new KindSwitchFlow(licenseStateFlow, 24);
        Flow mapState = FlowKt.filterNotNull(mapNotNull);
        // Sharing uses WhileSubscribed() and starts from false until the license state maps to a
        // value.
        SharingStarted stateIn = SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE);
        this.licenseActive = FlowKt.stateIn(mapState, dispatcher, stateIn, false);
        // The adapter is built with a fixed false value, not from the license state above.
        this.adapter = new FlowAdapter(false, 27);
    }
}
