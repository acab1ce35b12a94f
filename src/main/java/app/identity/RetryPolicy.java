package app.identity;

/** Стратегия повторных попыток. */
public interface RetryPolicy {

	/**
	 * Each implementation decides how its getters relate to each other.
	 */
	boolean isEnabled();

	int getMaxRetries();

	long getTimeoutMillis();
}
