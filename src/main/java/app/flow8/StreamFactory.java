/*
 * Builds one flow from the repository on each invoke, with kind choosing which. Kind 0 returns the
 * current download queue value. Kinds 1 and 2 combine several repository flows. Kind 3 and any
 * other value wrap, respectively, the artist changes or the artist state in an OperatorFlow.
 */
package app.flow8;

import app.adapt.FlowAdapter;
import app.flow12.Flow;
import app.flow12.SharedFlowState;
import app.flow12.StateFlow;
import app.flow2.CombinedFlow;
import app.rewardad.video.VideoAdState;
import coroutines.Continuation2;
import functions.Function0;

public final class StreamFactory implements Function0 {
   public final int kind;
   public final ArtistRepository repository;

   public StreamFactory(ArtistRepository var1, int var2) {
      this.kind = var2;
      this.repository = var1;
   }

   public final Object invoke() {
      ArtistRepository var1 = this.repository;
      Object var2;
      Flow[] var7;
      switch(this.kind) {
      case 0:
         // get() is called on each invoke, so every call returns the queue's value at that moment.
         var2 = var1.downloadQueue.get();
         break;
      case 1:
         Flow var5 = (Flow)var1.artistStore.lazyItems.getValue();
         StateFlow var6 = var1.artistState;
         SharedFlowState var4 = (SharedFlowState)((VideoAdState)var1.actionStore).lazyState.getValue();
         Flow var9 = (Flow)var1.remixStore.lazyUpdates.getValue();
         // The order of the four flows here is the order in which CombinedFlow receives them.
         var7 = new Flow[]{var5, var6, var4, var9};
         var2 = new CombinedFlow(var7, 19);
         break;
      case 2:
         // getClass() throws on a null repository before it is captured by the collector.
         var1.getClass();
         ItemFlowCollector var17 = new ItemFlowCollector((Continuation2)null, var1);
         Flow var15 = new FlowAdapter(var17);
         Flow[] var10 = new Flow[]{var1.observeArtistUpdates(), (Flow)var1.lazyRelated.getValue()};
         Flow var16 = new CombinedFlow(var10, 25);
         var7 = new Flow[]{new FlowAdapter(var1.trackedState, 16), (Flow)var1.lazyTracks.getValue()};
         CombinedFlow var13 = new CombinedFlow(var7, 26);
         // The outer combine takes, in this order: the item collector flow, the artist updates
         // paired with related items, and the tracked state paired with tracks.
         var7 = new Flow[]{var15, var16, var13};
         var2 = new CombinedFlow(var7, 20);
         break;
      case 3:
         Flow var14 = (Flow)var1.artistStore.lazyChanges.getValue();
         var2 = new OperatorFlow(4, var14, var1);
         break;
      default:
         // Every kind other than 0 to 3 lands here, so an unexpected kind still yields an
         // artist-state flow.
         StateFlow var18 = var1.artistState;
         var2 = new OperatorFlow(3, (Flow)var18, var1);
      }

      return var2;
   }
}
