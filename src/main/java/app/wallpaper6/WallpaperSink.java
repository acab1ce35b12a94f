/*
 * Collector that reads the size of each emitted list and then returns Unit at once.
 */
package app.wallpaper6;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

/**
 * 读取收到的列表大小后返回 Unit 的收集器
 *
 */
public final class WallpaperSink implements FlowCollector {
    public static final WallpaperSink INSTANCE = new WallpaperSink();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a List throws ClassCastException. A null value throws
        // NullPointerException at size().
        List list = (List) obj;
        list.size();
        return Unit.INSTANCE;
    }
}
