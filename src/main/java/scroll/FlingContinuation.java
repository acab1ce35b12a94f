/*
 * Suspended state of NestedScrollGroup.onPostFling: a saved group, an iterator, two longs and a
 * resume label. invokeSuspend stores the result, sets the label's sign bit and calls onPostFling
 * again with this object, so the call resumes from its label.
 */
package scroll;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
	public NestedScrollGroup L$0;
	public Iterator L$1;
	public long J$0;
	public long J$1;
	public int label;
	public Object result;
	public final NestedScrollGroup owner;

	public FlingContinuation(NestedScrollGroup owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		Object result2 = this.owner.onPostFling(0L, 0L, this);
		return result2;
	}
}
