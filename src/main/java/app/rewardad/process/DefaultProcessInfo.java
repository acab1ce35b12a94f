/*
 * Gives a fixed ProcessInfo answer. The name is always the package-name constant, the suffix is
 * always null, and the process always counts as the default one.
 */
package app.rewardad.process;

public final class DefaultProcessInfo implements ProcessInfo {
    public final String packageName = "com.example.app";

    @Override
    public final String getProcessName() {
        return this.packageName;
    }

    @Override
    public final String getProcessNameSuffix() {
        return null;
    }

    @Override
    public final boolean isDefaultProcess() {
        return true;
    }
}
