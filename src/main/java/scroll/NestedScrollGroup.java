package scroll;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A nested-scroll connection over a group of handlers: each fling is handed to every handler in
 * turn, with the same velocities; the group hands back nothing of its own. Its suspend flings keep
 * their place in ScrollContinuation (pre-fling) and FlingContinuation (post-fling).
 */
public final class NestedScrollGroup {
	public final List<NestedScrollHandler> handlers;

	public NestedScrollGroup(List<NestedScrollHandler> handlers) {
		this.handlers = handlers;
	}

	public final Object onPreFling(long available, Continuation continuation) {
		ScrollContinuation frame = continuation instanceof ScrollContinuation && ((ScrollContinuation) continuation).label < 0
				? (ScrollContinuation) continuation : new ScrollContinuation(this, (ContinuationImpl) continuation);
		if (frame.label < 0) {
			// Resumed: the loop goes on from the handler it stopped at.
			frame.label -= Integer.MIN_VALUE;
		} else {
			frame.L$0 = this;
			frame.L$1 = this.handlers.iterator();
			frame.J$0 = available;
		}
		Iterator iterator = frame.L$1;
		while (iterator.hasNext()) {
			((NestedScrollHandler) iterator.next()).onPreFling(frame.J$0);
		}
		return Unit.INSTANCE;
	}

	public final Object onPostFling(long consumed, long available, Continuation continuation) {
		FlingContinuation frame = continuation instanceof FlingContinuation && ((FlingContinuation) continuation).label < 0
				? (FlingContinuation) continuation : new FlingContinuation(this, (ContinuationImpl) continuation);
		if (frame.label < 0) {
			frame.label -= Integer.MIN_VALUE;
		} else {
			frame.L$0 = this;
			frame.L$1 = this.handlers.iterator();
			frame.J$0 = consumed;
			frame.J$1 = available;
		}
		Iterator iterator = frame.L$1;
		while (iterator.hasNext()) {
			((NestedScrollHandler) iterator.next()).onPostFling(frame.J$0, frame.J$1);
		}
		return Unit.INSTANCE;
	}
}
