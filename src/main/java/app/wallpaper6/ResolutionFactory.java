/*
 * Zero-argument factory whose kind, fixed at construction, chooses which flow invoke builds from
 * the WallpaperFlowProvider. A new flow object is made on every call. Kinds 1 and 2 read the
 * provider's lazy preview flow, which forces it to be created on first use. Kind 0 maps the
 * source's UI state, and any other kind combines two source flows.
 */
package app.wallpaper6;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import app.flow5.FlowMapper;
import app.flow9.FilterSuspendLambda;
import app.settings.SettingsFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class ResolutionFactory implements Function0 {

    public final int kind;

    public final WallpaperFlowProvider owner;

    public ResolutionFactory(WallpaperFlowProvider wallpaperFlowProvider, int i) {
        this.kind = i;
        this.owner = wallpaperFlowProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StateFlow state = this.owner.source.uiState();
                return new FlowMapper(state, 18);
            case 1:
                // Kinds 1 and 2 wrap the same preview flow and differ only in the SettingsFlow
                // mode argument, 9 or 10.
                Flow flow2 = (Flow) this.owner.previewLazy.getValue();
                return new SettingsFlow(flow2, 9);
            case 2:
                Flow flow3 = (Flow) this.owner.previewLazy.getValue();
                return new SettingsFlow(flow3, 10);
            // Any kind other than 0, 1 or 2, negative numbers included, lands here. The provider
            // is passed into the combining lambda.
            default:
                WallpaperFlowProvider wallpaperFlowProvider = this.owner;
                return FlowKt.combine(wallpaperFlowProvider.source.eventFlow(), wallpaperFlowProvider.source.contentFlow(), new FilterSuspendLambda(wallpaperFlowProvider, null, 2));
        }
    }
}
