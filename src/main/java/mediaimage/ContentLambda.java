/*
 * Builds one of four flows from a MediaImageRepository, chosen by variant when invoke runs.
 * Variant 0 maps the resource provider's string flow through BlankCheckObserver, then wraps it in
 * a switching flow and an adapter. Variant 1 turns a settings flow built from the source stream
 * into a state flow. The remaining variants also become state flows in the repository's dispatcher
 * scope under the shared sharing strategy. Their initial values are null for variant 1,
 * LoadState.Uninitialized for variant 2 and false for the default branch.
 */
package mediaimage;

import kotlin.jvm.functions.Function0;

import app.adapt.FlowAdapter;
import app.flow12.DataStream;
import app.flow12.FlagHolder;
import app.flow12.FlowMap;
import app.flow12.SharingHolder;
import app.flow12.SharingStrategy;
import app.flow12.StateStream;
import app.lookup.SwitchingFlow;
import app.settings.SettingsFlow;

import loading.LoadState;

import mapping.StreamTransform;

import merge.CombinedStreams;

import state.StateHolder;

public final class ContentLambda implements Function0 {
    public final int variant;
    public final MediaImageRepository repository;

    public ContentLambda(MediaImageRepository mediaImageRepository, int i) {
        this.variant = i;
        this.repository = mediaImageRepository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SharingStrategy sharingStrategy = SharingHolder.INSTANCE;
        final MediaImageRepository mediaImageRepository = this.repository;
        // Any variant other than 0, 1 or 2 takes the default branch, so 3 and -1 both yield the
        // enabled-flag flow.
        switch (this.variant) {
            case 0:
                FlowMap flowMap = new FlowMap(mediaImageRepository.resourceProvider.flow, new BlankCheckObserver(2, null), 4);
                SwitchingFlow switchingFlow = new SwitchingFlow(flowMap, 3);
                return new FlowAdapter(switchingFlow, 8);
            case 1:
                DataStream source = (DataStream) mediaImageRepository.sourceFlow.getValue();
                return FlagHolder.stateIn(new SettingsFlow(source, 3), mediaImageRepository.dispatchers.scope, sharingStrategy, null);
            case 2:
                // The status stream and the state holder's flow are combined, and the combined
                // stream is mapped through UiStateObserver before being held as state starting at
                // Uninitialized.
                DataStream[] streams = {(StateStream) mediaImageRepository.statusFlow.getValue(), ((StateHolder) mediaImageRepository.stateHolder).flow};
                CombinedStreams combinedStreams = new CombinedStreams(streams, 12);
                return FlagHolder.stateIn(new FlowMap(combinedStreams, new UiStateObserver(2, null), 4), mediaImageRepository.dispatchers.scope, sharingStrategy, LoadState.Uninitialized);
            default:
                StateStream sizedImages = (StateStream) mediaImageRepository.sizedImagesState.getValue();
                StreamTransform streamTransform = new StreamTransform(sizedImages, 5);
                return FlagHolder.stateIn(new FlowMap(streamTransform, new EnabledObserver(2, null), 4), mediaImageRepository.dispatchers.scope, sharingStrategy, Boolean.FALSE);
        }
    }
}
