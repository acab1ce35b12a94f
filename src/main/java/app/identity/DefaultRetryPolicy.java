/*
 * Fixed retry policy that is enabled, with a one-second timeout and maxRetries set to -1; each
 * getter returns its matching final field.
 */
package app.identity;

/** Значения по умолчанию для RetryPolicy. */
public final class DefaultRetryPolicy implements RetryPolicy {

	public final long timeoutMillis = 1_000L;

	public final boolean enabled = true;

	public final int maxRetries = -1;

	@Override
	public final int getMaxRetries() {
		return maxRetries;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	@Override
	public final long getTimeoutMillis() {
		return timeoutMillis;
	}
}
