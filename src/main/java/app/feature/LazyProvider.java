package app.feature;

import app.flow2.ArrayFlow;

import app.content.id.FolderId;

import collection.Lists;

import app.image.IconRes;

import base.Range;

import app.resolution.Network2;

import functions.Function0;

import app.flow12.Flow;

/**
 * Deferred producer for the component's lazy values; kind 0 builds the curated entry, any other
 * kind the merged flow.
 */
public final class LazyProvider implements Function0 {
    public final int kind;
    public final FeatureComponent component;

    public LazyProvider(FeatureComponent featureComponent, int i) {
        this.kind = i;
        this.component = featureComponent;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        FeatureComponent featureComponent = this.component;
        switch (i) {
            case 0:
                FolderId folderId = FeatureKeys.curatedTag;
                // Reads the icon state and the stored "seenOn" string at first invocation, so the
                // lazy value captures them once.
                return Lists.singleton(new Range(folderId, new Range((IconRes) featureComponent.store.iconState.getValue(), ((Network2) featureComponent.settings).getString("seenOn"))));
            default:
                // Source's default flow comes first and the catalog store flow second; the
                // combining step may depend on this order.
                Flow[] flowArr = {featureComponent.source.defaultFlow(), featureComponent.cache.store.flow};
                return new ArrayFlow(flowArr, 28);
        }
    }
}
