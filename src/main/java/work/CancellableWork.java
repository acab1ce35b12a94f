/*
 * Value wrapper around a coroutine Job. Its equality and hash come from the Job, so two wrappers
 * of the same job are equal. toString prints the name CancellableWorkDefault.
 */
package work;

import kotlinx.coroutines.Job;

public final class CancellableWork {
	public final Job job;

	public CancellableWork(Job job) {
		this.job = job;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof CancellableWork)) {
			return false;
		} else {
			CancellableWork otherWork = (CancellableWork) other;
			Job otherJob = otherWork.job;
			// Calls job.equals on this side, so job must be non-null.
			if (!this.job.equals(otherJob)) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public final int hashCode() {
		Job job = this.job;
		int hash = job.hashCode();
		return hash;
	}

	@Override
	public final String toString() {
		Job job = this.job;
		return "CancellableWorkDefault(job=" + job + ")";
	}
}
