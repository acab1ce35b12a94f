/*
 * Suspended state of NestedScrollGroup.onPreFling: a saved group, an iterator, one long and a
 * resume label. invokeSuspend stores the result, sets the label's sign bit and calls onPreFling
 * again with this object to resume it.
 */
package scroll;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
	public NestedScrollGroup L$0;
	public Iterator L$1;
	public long J$0;
	public int label;
	public Object result;
	public final NestedScrollGroup owner;

	public ScrollContinuation(NestedScrollGroup owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		Object result2 = this.owner.onPreFling(0L, this);
		return result2;
	}
}
