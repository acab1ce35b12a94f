/*
 * Declares three process queries: the full name, a name suffix, and whether it is the default
 * process.
 */
package app.rewardad.process;

public interface ProcessInfo {
    String getProcessName();
    String getProcessNameSuffix();
    boolean isDefaultProcess();
}
