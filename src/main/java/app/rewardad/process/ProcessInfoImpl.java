/*
 * Answers process queries for an Android context. The name and the suffix are each computed lazily
 * by a ProcessNameProvider, selected by the numbers 0 and 1, and cached after the first read. A
 * process counts as the default one exactly when its suffix is null.
 */
package app.rewardad.process;

import android.content.Context;

import strings.StringBuilders;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProcessInfoImpl implements ProcessInfo {
    public final Context context;
    public final Lazy processName;
    public final Lazy processNameSuffix;

    public ProcessInfoImpl(Context context) {
        this.context = context;
        this.processName = LazyKt.lazy(new ProcessNameProvider(this, 0));
        this.processNameSuffix = LazyKt.lazy(new ProcessNameProvider(this, 1));
        // Reads both lazy values once up front.
        toString();
    }

    @Override
    public final String getProcessName() {
        return (String) this.processName.getValue();
    }

    @Override
    public final String getProcessNameSuffix() {
        return (String) this.processNameSuffix.getValue();
    }

    @Override
    public final boolean isDefaultProcess() {
        // The answer depends only on the suffix; the name plays no part.
        return getProcessNameSuffix() == null;
    }

    public final String toString() {
        String name = (String) this.processName.getValue();
        String processNameSuffix = getProcessNameSuffix();
        boolean defaultProcess = isDefaultProcess();
        // The text lists the name, the suffix and the default flag in that order, and the flag is
        // appended after the builder is created.
        StringBuilder builder = StringBuilders.of("processName: ", name, ", processNameSuffix: ", processNameSuffix, ", isDefaultProcess: ");
        builder.append(defaultProcess);
        return builder.toString();
    }
}
