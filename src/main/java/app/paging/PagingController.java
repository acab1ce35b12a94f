/*
 * Holds a PageHeap set up as a pager using SettingsSource's batch size, a SettingFlow starting at
 * 0, and a ProductState built from this controller.
 */
package app.paging;

import kotlinx.coroutines.flow.StateFlowKt;
import app.flow12.SettingFlow;
import app.meta.ProductState;
import app.settings5.SettingsSource;

import java.util.ArrayList;

public final class PagingController {
    public final ProductState flow;
    public final PageHeap state;
    public final SettingFlow scope;

    public PagingController(SettingsSource _settings) {
        int pageSize = _settings.getBatchSize();
        this.state = new PageHeap();
        this.state.size = pageSize;
        this.state.priorities = new ArrayList();
        // With -1, the first loadNextPage advances to page 0, or with page size Integer.MAX_VALUE
        // it adds the whole list.
        this.state.freeHead = -1;
        scope = new SettingFlow(StateFlowKt.MutableStateFlow(Integer.valueOf(0)));
        this.flow = new ProductState(this, 1);
    }
}
