package app.remote.session;

import app.flow12.G_2;

/**
 * Continuation for flow collection; the sign bit of label marks a resumed call.
 */
public final class BelnoLinContinuation extends Dh.c_2 {
   public Object result;
   public int label;
   public ij.j_2 collector;
   public final G_2 flow;

   public BelnoLinContinuation(G_2 flow, Bh.d_2 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
