package app.billing.sku;

import app.adapt.FlowAdapter;
import app.purchase.KindSwitchFlow;
import app.license2.AuthProvider;
import app.license2.LicenseRepositoryImpl;

import fj.E_2;

import app.flow12.A0_2;
import app.flow12.l0_2;
import app.flow12.q0_2;
import app.flow12.t0_2;

import jj.z;

/**
 * 加载器配置类
 */
public final class LoaderConfig {

    public final FlowAdapter adapter;

    public LoaderConfig(AuthProvider licenseRepository, E_2 dispatcher) {
        // The cast means only LicenseRepositoryImpl is accepted.
        l0_2 licenseStateFlow = ((LicenseRepositoryImpl) licenseRepository).getLicenseStateFlow();
        KindSwitchFlow mapNotNull = new KindSwitchFlow(licenseStateFlow, 24);
        z mapState = new z(mapNotNull, 4);
        // Sharing uses t0_2.a(3, 0L) and starts from false until the license state maps to a
        // value.
        A0_2 stateIn = t0_2.a(3, 0L);
        q0_2.A(mapState, dispatcher, stateIn, false);
        // The adapter is built with a fixed false value, not from the license state above.
        this.adapter = new FlowAdapter(false, 27);
    }
}
