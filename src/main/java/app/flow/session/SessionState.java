package app.flow.session;

import api.ApiClient;

import fj.E_2;
import fj.G_2;

import app.flow12.p0_2;
import app.flow12.q0_2;

import app.render4.LazyFactory;

/**
 * Per-session state: an API client, a scope, a mutex and six update streams.
 */
public final class SessionState {

    public final ApiClient apiClient;

    public final E_2 scope;

    public final oj.c_2 mutex;

    public final p0_2 firstUpdates;

    public final p0_2 secondUpdates;

    public final p0_2 thirdUpdates;

    public final p0_2 fourthUpdates;

    public final p0_2 fifthUpdates;

    public final p0_2 sixthUpdates;

    public SessionState(ApiClient apiClient, E_2 scope) {
        this.apiClient = apiClient;
        this.scope = scope;
        this.mutex = oj.d_2.a();
        // Each stream is built with the same arguments, 1 and 0, so they share one setup.
        this.firstUpdates = q0_2.b(1, 0, null, 6);
        this.secondUpdates = q0_2.b(1, 0, null, 6);
        this.thirdUpdates = q0_2.b(1, 0, null, 6);
        this.fourthUpdates = q0_2.b(1, 0, null, 6);
        this.fifthUpdates = q0_2.b(1, 0, null, 6);
        this.sixthUpdates = q0_2.b(1, 0, null, 6);
    }

    /**
     * Starts NetworkUptimeEmitter in the session scope; it runs until that scope is cancelled.
     */
    public final void launch(LazyFactory lazyFactory) {
        G_2.B(this.scope, null, null, new NetworkUptimeEmitter(this, lazyFactory, null), 3);
    }
}
