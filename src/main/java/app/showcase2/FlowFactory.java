/*
 * Builds the view model's combined state flows on demand. Kind 0 yields a cold CombinedFlow over
 * four view-model flows, and any other kind combines selectedWallpaper and headerState and then
 * passes the result through the view model's stateIn.
 */
package app.showcase2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import navigation.SharingStart;

public final class FlowFactory implements Function0 {
    public final int kind;
    public final WallpaperShowcaseViewModel viewModel;

    public FlowFactory(WallpaperShowcaseViewModel wallpaperShowcaseViewModel, int i) {
        this.kind = i;
        this.viewModel = wallpaperShowcaseViewModel;
    }

    @Override
    public final Object invoke() {
        WallpaperShowcaseViewModel wallpaperShowcaseViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                Flow[] flowArr = {wallpaperShowcaseViewModel.wallpaperState, wallpaperShowcaseViewModel.screenState, wallpaperShowcaseViewModel.actionsState, wallpaperShowcaseViewModel.loadingState};
                return new CombinedFlow(flowArr, wallpaperShowcaseViewModel, 1);
            default:
                Flow[] flowArr2 = {wallpaperShowcaseViewModel.selectedWallpaper, wallpaperShowcaseViewModel.headerState};
                // Only this branch goes through stateIn, with SharingStart.DEFAULT and false; kind
                // 0 returns the bare cold flow.
                return wallpaperShowcaseViewModel.stateIn(new CombinedFlow(flowArr2, wallpaperShowcaseViewModel, 0), SharingStart.DEFAULT, false);
        }
    }
}
