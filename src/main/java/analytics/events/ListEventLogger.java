package analytics.events;

import java.util.List;

import app.modules.ModuleLambda;
import app.viewer.CollectionOps;

/**
 * 将参数列表拼接为文本的事件记录器
 */
public final class ListEventLogger implements EventLogger {

    @Override
    public final void logEvent(String name, List params) {

        // A null list is skipped. name is not used by this logger.
        if (params != null) {
            CollectionOps.joinToString((Iterable) params, null, null, null, new ModuleLambda(3), 31);
        }
    }
}
