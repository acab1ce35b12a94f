/*
 * Holds the suspended state of WallpaperShowcaseViewModel.shareWallpaper and resumes it by calling
 * that method again with itself.
 */
package app.showcase2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public WallpaperShowcaseViewModel savedViewModel;
    public Object result;
    public int label;

    public final WallpaperShowcaseViewModel viewModel;

    public StateContinuation(WallpaperShowcaseViewModel wallpaperShowcaseViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = wallpaperShowcaseViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so shareWallpaper, re-entered with
        // this object, can tell it apart from a new call.
        this.label |= Integer.MIN_VALUE;
        return WallpaperShowcaseViewModel.shareWallpaper(this.viewModel, this);
    }
}
