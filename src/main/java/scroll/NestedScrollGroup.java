package scroll;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A nested-scroll connection over a group of handlers: each fling is handed to every handler in
 * turn, with the same velocities; the group hands back nothing of its own. The handlers' flings
 * don't suspend, so neither does the group's: the frames of its suspend form (ScrollContinuation
 * for the pre-fling, FlingContinuation for the post-fling) are never made or resumed here.
 */
public final class NestedScrollGroup {
	public final List<NestedScrollHandler> handlers;

	public NestedScrollGroup(List<NestedScrollHandler> handlers) {
		this.handlers = handlers;
	}

	public final Object onPreFling(long available, Continuation continuation) {
		for (NestedScrollHandler handler : this.handlers) {
			handler.onPreFling(available);
		}
		return Unit.INSTANCE;
	}

	public final Object onPostFling(long consumed, long available, Continuation continuation) {
		for (NestedScrollHandler handler : this.handlers) {
			handler.onPostFling(consumed, available);
		}
		return Unit.INSTANCE;
	}
}
