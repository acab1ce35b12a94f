/*
 * Implements one Flow whose collect behaviour is picked by index. Each case casts the stored
 * dispatcher to a concrete upstream and the config to the type that case expects, wraps the
 * downstream collector, and starts collection. Single-upstream cases wrap the downstream in a
 * KindedFlowCollector, SearchResultCollector or ArtistStateCollector. Array cases pass a Flow
 * array, a factory built from that array, a SingleContinuation holding the config, and the
 * downstream collector to c_2.a. Most cases turn a completion that did not suspend into Unit,
 * while cases 9, 10 and 27 return the suspension marker unconditionally.
 */
package app.flow2;

import app.profile.ProfileViewModel;
import app.search.SearchViewModel;
import app.search.SearchResultsViewModel;
import app.viewmodel.StateHolder;
import app.debug.SettingsScreenModel;
import app.flows.ComposedFlow;
import network.DatabaseMigrator;
import app.signin.SignUpViewModel;
import theme.ThemeState;
import app.account.AccountViewModel;
import app.artist.AnalyticsTracker;
import app.artist2.ArtistViewModel;
import app.artist2.ArtistViewModel2;
import app.paywall.PaywallViewModel;
import app.collection.viewstate.CollectionViewModel;
import app.collection.viewstate.CollectionRepository;
import app.showcase2.WallpaperSingleActionViewModel;
import app.showcase2.ArrayFactory;
import action.image.bucket.StateFlows;
import app.sources.SourceHolder;
import app.sources.SourceFlow;
import app.content.id.CollectionId;
import app.content.id.ContentKey;
import app.bucket.flow.SettingsViewModel;
import app.artist3.ArtistStateRepository;
import app.artist3.ArtistStateCollector;
import app.content.id.ArtistId;
import account.UserProfileSyncer;
import app.settings3.SettingsScreenViewModel;
import wallpaper.download.ResourceProvider;
import app.ads.ActionReporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import jj.c_2;

// The index selects which upstream, collector and combine transform this operator wires together.
public final class FlowOperator implements Flow {

	/**
	 * Values 0 to 28 have their own branch in collect. Any other value, including a negative one,
	 * falls to the SourceFlow branch.
	 */
	public final int index;
	/**
	 * Goes into the wrapping collector or SingleContinuation. Its runtime type must match what the
	 * chosen case casts to, for example a SearchViewModel for index 3, or collect throws
	 * ClassCastException.
	 */
	public final Object config;
	/**
	 * Either a single upstream flow or a Flow array, depending on the case. Like config, it is
	 * cast only when collect runs, so a type mismatch surfaces at collection, not at construction.
	 */
	public final Object dispatcher;

	public FlowOperator(int index, Object dispatcher, Object config) {
		this.index = index;
		this.dispatcher = dispatcher;
		this.config = config;
	}

	@Override
	public Object collect(FlowCollector flowCollector, Continuation continuation2) {
		Object result;
		switch (this.index) {
			case 0:
				result = ((CombinedFlow) this.dispatcher).collect(
						new KindedFlowCollector(0, flowCollector, (FlowConfig) this.config),
						continuation2);
				// Any value other than COROUTINE_SUSPENDED means the upstream finished inside this
				// call, so Unit is reported as the result of collect. The marker itself is passed
				// back so the caller suspends too.
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			// Routes the upstream through SearchResultCollector mode 0, with the config as its
			// SearchSourceState. This branch returns Unit directly instead of reassigning result.
			case 1:
				result = ((Flow) this.dispatcher).collect(
						new SearchResultCollector(flowCollector, (SearchSourceState) this.config, 0),
						continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					return Unit.INSTANCE;
				}
				return result;
			case 2:
				// Combining case: the dispatcher is a Flow array, and FlowArrayFactory(flows, 8)
				// is built from that same array. Both go to c_2.a together with a
				// SingleContinuation carrying the ProfileViewModel with kind 1, and the downstream
				// collector.
				final var flows = (Flow[]) this.dispatcher;
				final var factory = new FlowArrayFactory(flows, 8);
				result = c_2.a(continuation2, factory, new SingleContinuation(null, (ProfileViewModel) this.config, 1), flowCollector, flows);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			// Same shape as case 2 with different numbers. For example, index 3 with a Flow array
			// and a SearchViewModel builds FlowArrayFactory(thatArray, 14) and
			// SingleContinuation(null, viewModel, 3).
			case 3:
				final var flows2 = (Flow[]) this.dispatcher;
				final var factory2 = new FlowArrayFactory(flows2, 14);
				result = c_2.a(continuation2, factory2, new SingleContinuation(null, (SearchViewModel) this.config, 3), flowCollector, flows2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 4:
				final var flows3 = (Flow[]) this.dispatcher;
				final var factory3 = new FlowArrayFactory(flows3, 15);
				result = c_2.a(continuation2, factory3, new SingleContinuation(null, (SearchResultsViewModel) this.config, 4), flowCollector, flows3);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 5:
				final var flows4 = (Flow[]) this.dispatcher;
				final var factory4 = new FlowArrayFactory(flows4, 16);
				result = c_2.a(continuation2, factory4, new SingleContinuation(null, (StateHolder) this.config, 5), flowCollector, flows4);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 6:
				final var flows5 = (Flow[]) this.dispatcher;
				final var factory5 = new FlowArrayFactory(flows5, 17);
				result = c_2.a(continuation2, factory5, new SingleContinuation(null, (SettingsScreenModel) this.config, 6), flowCollector, flows5);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 7:
				// KindedFlowCollector kinds follow their own sequence, not the case index. Here
				// case 7 uses kind 3, and case 8 below uses kind 7.
				final var composedCollector = new KindedFlowCollector(3, flowCollector, (ComposedFlow) this.config);
				result = ((Flow) this.dispatcher).collect(composedCollector, continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 8:
				result = ((Flow) this.dispatcher).collect(
						new KindedFlowCollector(7, flowCollector, (DatabaseMigrator) this.config),
						continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			// The value returned by collect is discarded, and this branch returns
			// COROUTINE_SUSPENDED whatever the upstream does.
			case 9:
				((ij.l0_2) this.dispatcher).collect(
						new KindedFlowCollector(9, flowCollector, (SignUpViewModel) this.config),
						continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			// Handled the same way as case 9, but with a ThemeState config and KindedFlowCollector
			// kind 10.
			case 10:
				((ij.l0_2) this.dispatcher).collect(
						new KindedFlowCollector(10, flowCollector, (ThemeState) this.config),
						continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			// SingleContinuation kinds do not track the case index: case 11 uses 8, case 12 uses
			// 10, case 16 uses 17. Read the pairing from this switch rather than by arithmetic.
			case 11:
				final var flows6 = (Flow[]) this.dispatcher;
				final var factory6 = new FlowArrayFactory(flows6, 18);
				result = c_2.a(continuation2, factory6, new SingleContinuation(null, (AccountViewModel) this.config, 8), flowCollector, flows6);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 12:
				final var flows7 = (Flow[]) this.dispatcher;
				final var factory7 = new FlowArrayFactory(flows7, 20);
				result = c_2.a(continuation2, factory7, new SingleContinuation(null, (AnalyticsTracker) this.config, 10), flowCollector, flows7);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 13:
				final var flows8 = (Flow[]) this.dispatcher;
				final var factory8 = new FlowArrayFactory(flows8, 22);
				result = c_2.a(continuation2, factory8, new SingleContinuation(null, (ArtistViewModel) this.config, 11), flowCollector, flows8);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 14:
				final var flows9 = (Flow[]) this.dispatcher;
				final var factory9 = new FlowArrayFactory(flows9, 23);
				result = c_2.a(continuation2, factory9, new SingleContinuation(null, (ArtistViewModel2) this.config, 12), flowCollector, flows9);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 15:
				final var flows10 = (Flow[]) this.dispatcher;
				final var factory10 = new FlowArrayFactory(flows10, 25);
				result = c_2.a(continuation2, factory10, new SingleContinuation(null, (PaywallViewModel) this.config, 14), flowCollector, flows10);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 16:
				final var flows11 = (Flow[]) this.dispatcher;
				final var factory11 = new FlowArrayFactory(flows11, 27);
				result = c_2.a(continuation2, factory11, new SingleContinuation(null, (CollectionRepository) this.config, 17), flowCollector, flows11);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 17:
				final var flows12 = (Flow[]) this.dispatcher;
				final var factory12 = new FlowArrayFactory(flows12, 29);
				result = c_2.a(continuation2, factory12, new SingleContinuation(null, (CollectionViewModel) this.config, 18), flowCollector, flows12);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			// Cases 18, 19, 22, 25 and 26 build the factory with ArrayFactory instead of
			// FlowArrayFactory. Their variant numbers (8, 12, 15, 17, 18) belong to ArrayFactory
			// and do not continue the FlowArrayFactory numbering.
			case 18:
				final var flows13 = (Flow[]) this.dispatcher;
				final var factory13 = new ArrayFactory(flows13, 8);
				result = c_2.a(continuation2, factory13, new SingleContinuation(null, (WallpaperSingleActionViewModel) this.config, 19), flowCollector, flows13);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 19:
				final var flows14 = (Flow[]) this.dispatcher;
				final var factory14 = new ArrayFactory(flows14, 12);
				result = c_2.a(continuation2, factory14, new SingleContinuation(null, (StateFlows) this.config, 20), flowCollector, flows14);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 20:
				// Collects an ij.d_2 upstream through KindedFlowCollector kind 13, with the
				// SettingsViewModel as config.
				final var settingsCollector = new KindedFlowCollector(13, flowCollector, (SettingsViewModel) this.config);
				result = ((ij.d_2) this.dispatcher).collect(settingsCollector, continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 21:
				// The only branch that wraps the downstream in an ArtistStateCollector, keyed by a
				// CollectionId config, rather than a KindedFlowCollector.
				final var collector = new ArtistStateCollector(flowCollector, (CollectionId) this.config);
				result = ((app.flow12.B0_2) this.dispatcher).collect(collector, continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 22:
				final var flows16 = (Flow[]) this.dispatcher;
				final var arrayFactory = new ArrayFactory(flows16, 15);
				result = c_2.a(continuation2, arrayFactory, new SingleContinuation(null, (ArtistStateRepository) this.config, 21), flowCollector, flows16);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 23:
				final var sourceCollector = new KindedFlowCollector(14, flowCollector, (SourceHolder) this.config);
				result = ((ij.v_2) this.dispatcher).collect(sourceCollector, continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 24:
				// Uses the same app.flow12.B0_2 upstream type as case 21, but wraps the downstream
				// in KindedFlowCollector kind 15 with a UserProfileSyncer.
				final var profileCollector = new KindedFlowCollector(15, flowCollector, (UserProfileSyncer) this.config);
				result = ((app.flow12.B0_2) this.dispatcher).collect(profileCollector, continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 25:
				final var flows18 = (Flow[]) this.dispatcher;
				final var arrayFactory2 = new ArrayFactory(flows18, 17);
				result = c_2.a(continuation2, arrayFactory2, new SingleContinuation(null, (SettingsScreenViewModel) this.config, 22), flowCollector, flows18);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 26:
				final var flows19 = (Flow[]) this.dispatcher;
				final var arrayFactory3 = new ArrayFactory(flows19, 18);
				result = c_2.a(continuation2, arrayFactory3, new SingleContinuation(null, (ContentKey) this.config, 23), flowCollector, flows19);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			case 27:
				// As in cases 9 and 10, the result of collect is dropped and COROUTINE_SUSPENDED
				// is returned.
				final var resourceCollector = new KindedFlowCollector(16, flowCollector, (ResourceProvider) this.config);
				((app.flow12.D0_2) this.dispatcher).collect(resourceCollector, continuation2);
				return CoroutineSingletons.COROUTINE_SUSPENDED;
			case 28:
				final var reporterCollector = new KindedFlowCollector(17, flowCollector, (ActionReporter) this.config);
				result = ((jj.q_2) this.dispatcher).collect(reporterCollector, continuation2);
				if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
					result = Unit.INSTANCE;
				}
				return result;
			// Catch-all branch, reached for index 29 and above or any negative index. Such an
			// operator must be built with a SourceFlow dispatcher and an ArtistId config. Like
			// case 1, it returns Unit directly.
			default:
				final var collected = ((SourceFlow) this.dispatcher).collect(
						new KindedFlowCollector(20, flowCollector, (ArtistId) this.config),
						continuation2);
				if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
					return Unit.INSTANCE;
				}
				return collected;
		}
	}
}
