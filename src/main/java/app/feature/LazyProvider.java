/*
 * Builds the two lazily created values of a FeatureComponent, choosing between them by kind. Kind
 * 0 gives a one-item list for the curated tag. Any other kind gives a flow that combines the
 * source's default flow with the catalog's state flow.
 */
package app.feature;

import app.flow2.ArrayFlow;

import app.content.id.FolderId;

import kotlin.collections.CollectionsKt;

import app.image.IconRes;

import kotlin.Pair;

import app.resolution.Network2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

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
                // The single entry pairs the curated tag with the icon state's current value and
                // the "seenOn" string. Settings must be a Network2, or the cast throws
                // ClassCastException.
                return CollectionsKt.listOf(new Pair(folderId, new Pair((IconRes) featureComponent.store.iconState.getValue(), ((Network2) featureComponent.settings).getString("seenOn"))));
            default:
                // Every kind other than 0 lands here. The array always holds two flows, in this
                // order, and is passed with 28.
                Flow[] flowArr = {featureComponent.source.defaultFlow(), featureComponent.cache.store.stateFlow};
                return new ArrayFlow(flowArr, 28);
        }
    }
}
