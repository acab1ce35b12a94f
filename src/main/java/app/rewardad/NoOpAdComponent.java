/*
 * Supplies a ProductState implementation that declares no members of its own.
 */
package app.rewardad;

public final class NoOpAdComponent implements ProductState {
}
