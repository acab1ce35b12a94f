/*
 * A flow whose collect takes one of two paths chosen by kind, using the four untyped stored values
 * as that path's inputs. Kind 0 passes the source flows, an ArrayAllocator and a
 * StatsFlowCollector built from first to fourth to jj.c_2.a. Any other kind routes the source's
 * items through a ScrollCollector that wraps the caller's collector. Both paths report Unit unless
 * the call suspends.
 */
package app.flow2;

import Bh.Continuation;
import Ch.CoroutineSingletons;
import app.adapt.FlowAdapter;
import app.feed.ScrollCollector;
import app.flow12.Flow;
import app.flow12.FlowCollector;
import xh.Unit;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class DispatchFlow
implements Flow
{
  /**
   * 0 selects the stats path; every other value selects the scroll path.
   */
  public final int kind;
  public final Object source;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
    
  public DispatchFlow(Object source, Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.source = source;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
  }

  @Override
  public final Object collect(final FlowCollector collector, Continuation completion) {
      
    Object result = null;

    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    
    switch (kind)
    {      
        case 0: 
            // Combines the source flows into stats entries
            result = jj.c_2.a(completion, new ArrayAllocator((Flow[]) source, 1),  
                                            new StatsFlowCollector(
                                                        null, 
                                                        (StatsRepository)first,
                                                        (ArrayList)second,
                                                        (ArrayList)third,
                                                        (FlowEntry)fourth
                                                    ), 
                                            collector, 
                                            (Flow[]) source);
                        break;
        default:
            
            // These casts run on each collect, so a wrongly typed value, or a source that is not a
            // FlowAdapter, fails with ClassCastException only when the flow is collected.
            final gh.d_2 scrollState = (gh.d_2) this.first;
            final Charset charset = (Charset) this.second;
            final ph.a_2 settings = (ph.a_2) this.third;
            final Object fourth = this.fourth;

            final Flow flow2 = (FlowAdapter)source;
            
            // 2 is passed unchanged as the last argument of ScrollCollector.
            final FlowCollector scrollCollector = new ScrollCollector(
                    collector,
                    scrollState,
                    charset,
                    settings,
                    fourth,
                    2
            );

            result = flow2.collect(scrollCollector, completion);
    }
  
    return (result == suspended) ? result : Unit.INSTANCE;   
            
  }

}
