/*
 * Turns each CollectionId it receives into a flow built from the model's WallpaperFlowProvider.
 * The item flow for the id's category and the provider source's change stream are joined in a
 * MappedFlow by a CombineTransform, and the result is wrapped in z with kind 1. It follows the
 * same create-then-invokeSuspend pattern as PipelineCombine, which constructs it.
 */
package app.billing.purchase;

import app.content.id.CollectionId;
import app.flows.CombineTransform;
import app.items.ItemState;
import app.wallpaper3.MappedFlow;
import app.wallpaper6.WallpaperFlowProvider;

import jj.z;

import ki.F_2;

import xh.B_2;

public final class PipelineLoadFlow extends Dh.i_2 implements Lh.n_2 {
    public Object value;
    public final PipelineModel model;

    public PipelineLoadFlow(PipelineModel pipelineModel, Bh.d_2 continuation) {
        super(2, continuation);
        this.model = pipelineModel;
    }

    @Override
    public final Bh.d_2 create(Object obj, Bh.d_2 continuation) {
        PipelineLoadFlow loadFlow = new PipelineLoadFlow(this.model, continuation);
        loadFlow.value = obj;
        return loadFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast makes any argument other than a CollectionId or null fail here with
        // ClassCastException, before any repository call.
        return ((PipelineLoadFlow) create((CollectionId) obj, (Bh.d_2) continuation)).invokeSuspend(B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        F_2.r(obj);
        CollectionId item = (CollectionId) this.value;
        WallpaperFlowProvider repository = this.model.repository;
        // The collection id is converted with toCategoryId first, so the item lookup is keyed by
        // category, not by the id as received.
        ItemState items = repository.itemFlow(item.toCategoryId());
        ij.i_2 changes = repository.source.changes();
        CombineTransform transform = new CombineTransform(repository, null, 3);
        MappedFlow mappedFlow = new MappedFlow(items, changes, transform);
        return new z(mappedFlow, 1);
    }
}
