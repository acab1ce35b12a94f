/*
 * Event logger that renders the parameters as comma-separated text and ignores the event name.
 */
package analytics.events;

import java.util.List;

import app.modules.ModuleLambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * 将参数列表拼接为文本的事件记录器
 */
public final class ListEventLogger implements EventLogger {

    @Override
    public final void logEvent(String name, List params) {

        if (params != null) {
            // Elements are joined with ", " and no prefix or suffix. A limit of -1 means nothing
            // is truncated, and each element passes through ModuleLambda(3). A null list is
            // skipped.
            CollectionsKt.joinToString((Iterable) params, ", ", "", "", -1, "...", (Function1) new ModuleLambda(3));
        }
    }
}
