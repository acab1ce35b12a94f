package app.timer;

import android.app.Application;
import android.content.IntentFilter;
import appstate.AppHolder;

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
     * Starts following clock changes: registers {@link #updater} for TIME_SET with the application,
     * so each change of the system clock bumps {@link #state}. Before an application is set there
     * is nothing to register with.
     */
    public final void initialize() {
        Application application = AppHolder.getApplication();
        if (application != null) {
            application.registerReceiver(updater, new IntentFilter("android.intent.action.TIME_SET"));
        }
    }

    /**
     * Reads the shared clock on each call. Nothing is cached, so two calls can differ.
     */
    public final long currentTime() {
        return Clock2.currentTimestamp();
    }

    /** The shared clock's time, as the explore refresh throttle reads it. */
    public final long now() {
        return currentTime();
    }
}
