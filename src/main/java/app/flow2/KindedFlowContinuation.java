/*
 * Resume point for KindedFlowCollector.emit, built on the Bh and Dh continuation types.
 */
package app.flow2;

import Bh.Continuation;
import Dh.ContinuationImpl;

public final class KindedFlowContinuation extends ContinuationImpl
{
  public Object result;
  public int stateBits;
  public final KindedFlowCollector collector;

  public KindedFlowContinuation(final KindedFlowCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume before emit is re-entered with this object.
      this.stateBits |= Integer.MIN_VALUE;
      return this.collector.emit(null, (ContinuationImpl)this);
  }
}
