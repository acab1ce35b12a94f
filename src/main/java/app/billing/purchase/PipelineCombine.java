/*
 * PipelineModel passes this two-argument suspend step to q0_2.t over its flatMapLatest flow.
 * create copies the model into a fresh instance and stores the received argument. invokeSuspend
 * then passes that ij.i_2 value, together with a new PipelineLoadFlow bound to the same model,
 * back through q0_2.t.
 */
package app.billing.purchase;

import app.flow12.q0_2;

import ki.F_2;

import xh.B_2;

public final class PipelineCombine extends Dh.i_2 implements Lh.n_2 {
    public Object value;
    public final PipelineModel model;

    public PipelineCombine(PipelineModel pipelineModel, Bh.d_2 continuation) {
        super(2, continuation);
        this.model = pipelineModel;
    }

    @Override
    public final Bh.d_2 create(Object obj, Bh.d_2 continuation) {
        PipelineCombine combine = new PipelineCombine(this.model, continuation);
        combine.value = obj;
        return combine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Every invoke goes through create first, so the captured value belongs to a single call
        // and is never shared between calls; B_2.a is the resume value.
        return ((PipelineCombine) create((ij.i_2) obj, (Bh.d_2) continuation)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F_2.r(obj);
        ij.i_2 flow = (ij.i_2) this.value;
        return q0_2.t(new PipelineLoadFlow(this.model, null), flow);
    }
}
