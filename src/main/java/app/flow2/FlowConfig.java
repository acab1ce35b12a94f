/*
 * Bundles a ConfigRepository, an ArtistRepository and a SearchConfig as final fields fixed at
 * construction. FlowOperator case 0 hands this object to a KindedFlowCollector of kind 0.
 */
package app.flow2;

import app.flow14.ConfigRepository;
import app.flow8.ArtistRepository;
import app.searchconfig.SearchConfig;

public final class FlowConfig implements PagingLoaderKt {

	public final ConfigRepository upstream;
	public final ArtistRepository dispatcher;
	public final SearchConfig config;

	public FlowConfig(ConfigRepository configRepository, ArtistRepository searchSourceState, SearchConfig searchConfig) {
		this.upstream = configRepository;
		this.dispatcher = searchSourceState;
		this.config = searchConfig;
	}
}
