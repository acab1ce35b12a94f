package app.timer;

import app.di.LazyContextHolder;

import kotlinx.coroutines.flow.StateFlowKt;
import app.flow12.SettingFlow;

import app.ui.helpers.Clock2;

public final class ApiClient {
    public final LazyContextHolder provider;
    public final SettingFlow state;
    public final TimeSetReceiver updater;

    public ApiClient(LazyContextHolder provider) {
        this.provider = provider;
        // The flow starts at 1.
        this.state = new SettingFlow(StateFlowKt.MutableStateFlow(1));
        this.updater = new TimeSetReceiver(this);
    }

    /**
     * Reads the shared clock on each call. Nothing is cached, so two calls can differ.
     */
    public final long currentTime() {
        return Clock2.currentTimestamp();
    }
}
