package app.artist;

import action.image.bucket.StateFlows;
import app.ui.windowing.WindowStateSource;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The window's frame as the layout reads it (the DI's LayoutProvider): the frame state of the
 * window state source and its visible state as the readiness, each made when first read. The
 * image bucket state flows and the background dispatcher it is built with are held.
 */
public final class WindowFrameHolder implements LayoutProvider {
    public final WindowStateSource windowStateSource;
    public final StateFlows stateFlows;
    public final CoroutineDispatcher dispatcher;
    public final Lazy windowFrame;
    public final Lazy ready;

    public WindowFrameHolder(WindowStateSource windowStateSource, StateFlows stateFlows, CoroutineDispatcher dispatcher) {
        this.windowStateSource = windowStateSource;
        this.stateFlows = stateFlows;
        this.dispatcher = dispatcher;
        this.windowFrame = LazyKt.lazy(windowStateSource::getFrameState);
        this.ready = LazyKt.lazy(windowStateSource::getVisibleState);
    }

    @Override
    public Lazy getWindowFrame() {
        return windowFrame;
    }

    @Override
    public Lazy getReady() {
        return ready;
    }
}
