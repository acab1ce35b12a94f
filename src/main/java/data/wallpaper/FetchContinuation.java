/*
 * Carries the suspended state of WallpaperStatusController.loadStatus; on resumption it records
 * the result, flags the label and re-enters loadStatus with this object as its continuation.
 */
package data.wallpaper;

import app.content.id.Id;

public final class FetchContinuation extends Dh.c_2 {
    public WallpaperStatusController savedController;
    public Id savedWallpaperId;
    public int label;
    public final WallpaperStatusController controller;
    public Object result;

    public FetchContinuation(WallpaperStatusController controller, Bh.d_2 continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this object as a frame being resumed, so loadStatus picks up
        // from its saved label.
        this.label |= Integer.MIN_VALUE;
        int i = 7 | 0;
        return WallpaperStatusController.loadStatus(this.controller, null, this);
    }
}
