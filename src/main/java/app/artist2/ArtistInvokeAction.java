/*
 * Runs one of two actions on an ArtistViewModel, chosen by the id passed at construction.
 */
package app.artist2;

import app.flow5.FlowMapper;
import app.navigation.DynamicColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArtistInvokeAction implements Function0<Object> {

    public final int classId;
    public final ArtistViewModel viewModel;

    public ArtistInvokeAction(ArtistViewModel artistViewModel, int i) {
        this.classId = i;
        this.viewModel = artistViewModel;
    }

    public final Object invoke() {
        // Id 0 builds a DynamicColor state flow from the tabs source's light fade brush, seeded
        // with the brush's current value; any other id clears followPending and returns Unit.
        switch (this.classId) {
            case 0:
                ArtistViewModel artistViewModel = this.viewModel;
                return artistViewModel.stateIn(new FlowMapper(artistViewModel.tabsSource.getLightFadeBrush(), 3), new DynamicColor(FlowMapper.colorValue(artistViewModel.tabsSource.getLightFadeBrush().getValue())), true);
            default:
                this.viewModel.followPending = false;
                return Unit.INSTANCE;
        }
    }
}
