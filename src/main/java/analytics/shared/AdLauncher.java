/*
 * Sends an analytics event off the calling thread. launchAd puts the event name into log
 * parameters and builds shared state from the launcher's backend. It then wraps both in a launch
 * task that is queued on a shared thread pool. An exception thrown while the task is built or
 * queued is stored as an ErrorResult in the result holder.
 */
package analytics.shared;

import androidx.lifecycle.E_2;

import app.result2.ErrorResult;

import background.BackgroundExecutor;

import backend.AnalyticsBackend;

import runnables.LaunchRunnable;

import tasks.LaunchTask;

import R.ThreadPool;

public final class AdLauncher {
    public final AnalyticsBackend dependencies;

    public AdLauncher(AnalyticsBackend dependencies, AnalyticsSettings settings) {
        this.dependencies = dependencies;
    }

    public static final void launchAd(AdLauncher adLauncher, String eventName) {
        SharedState sharedState = new SharedState(adLauncher.dependencies);
        AnalyticsLogEventParams analyticsLogEventParams = new AnalyticsLogEventParams(eventName, null);
        E_2 result = new E_2();
        try {
            // If primary is not a BackgroundExecutor, the cast throws ClassCastException, and the
            // catch below turns it into an ErrorResult.
            BackgroundExecutor executorSource = (BackgroundExecutor) sharedState.primary;
            LaunchTask launchTask = new LaunchTask(sharedState, analyticsLogEventParams, result, 1);
            executorSource.getClass();
            ThreadPool.executor.execute(new LaunchRunnable(launchTask, 9));
        } catch (Exception e) {
            // Only failures thrown on this thread land here. Anything thrown later while the task
            // runs on a pool thread cannot reach this catch.
            result.l(new ErrorResult(e));
        }
    }
}
