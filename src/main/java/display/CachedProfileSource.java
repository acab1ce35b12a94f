package display;

import app.account.AccountSource;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.CoroutineScope;

import app.rewardad.process.ProcessInfo;

import tasks.StringSource;

/**
 * Tracks the display refresh rate on devices that support more than one rate.
 * Publishes a new value only when the rate has changed or an update is forced.
 */
public final class CachedProfileSource implements SessionStore {
    public final AccountSource store;
    public final RefreshRateProvider settings;
    public final MutableStateFlow refreshRate;
    /**
     * Delay before the first poll: 334 ms, about a third of a second.
     */
    public final long pollDelayMs = 334;
    public final StringSource pollTask;
    public final Handler handler;
    /**
     * Whether the app is visible, as VisibilityCollector last reported it; null before its first value.
     */
    public Boolean cachedRate;

    public CachedProfileSource(RefreshRateProvider config, AccountSource store, ProcessInfo processor,
                        CoroutineScope bg) {
        this.settings = config;
        this.store = store;
        // Rejects devices with zero or one supported rate, since there is nothing to track on
        // them.
        if (config.getSupportedRefreshRatesHz().size() <= 1) {
            throw new IllegalArgumentException("Error. This class should only be used if the device has multiple refresh rates.");
        }
        processor.getProcessNameSuffix();
        refreshRate = StateFlowKt.MutableStateFlow(((MutableStateFlow) config.refreshRateFlow()).getValue());
        pollTask = new StringSource(this, 5);
        // The handler is bound to the main looper, so the poll task runs on the main thread.
        handler = new Handler(Looper.getMainLooper());

        BuildersKt.launch(bg, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VisibilityCollector(this, null));

        handler.postDelayed(pollTask, pollDelayMs);
    }

    /**
     * Copies the current rate into refreshRate when the rate differs. forceNotify republishes even
     * an unchanged rate.
     */
    public final void syncRefreshRate(boolean forceNotify) {
        double rate = ((Number) ((MutableStateFlow) settings.refreshRateFlow()).getValue()).doubleValue();

        // The rates are compared as doubles, so any change in value counts as an update.
        if (rate != ((Number) refreshRate.getValue()).doubleValue() || forceNotify) {
            // value updated
            refreshRate.getValue();
            refreshRate.setValue(Double.valueOf(rate));
        }
    }
}
