/*
 * Declares two boolean queries, isAvailable and isLoading, for implementers.
 */
package app.rewardad;

public interface AdAvailability {
    boolean isAvailable();
    boolean isLoading();
}
