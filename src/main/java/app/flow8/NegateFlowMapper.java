/*
 * Maps a Boolean to its negation as a suspend lambda. Each invoke copies the argument into a fresh
 * instance and runs it at once. True gives false and false gives true.
 */
package app.flow8;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class NegateFlowMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean value;

   public NegateFlowMapper(int var1, Continuation var2) {
      super(var1, var2);
   }

   public final Continuation create(Object var1, Continuation var2) {
      NegateFlowMapper var3 = new NegateFlowMapper(2, var2);
      var3.value = (Boolean)var1;
      return var3;
   }

   public final Object invoke(Object var1, Object var2) {
      Boolean var3 = (Boolean)var1;
      // Unboxing here makes a null argument throw NullPointerException before any instance is
      // created.
      var3.booleanValue();
      var2 = this.create(var3, (Continuation)var2);
      Unit var4 = Unit.INSTANCE;
      return ((NegateFlowMapper)var2).invokeSuspend(var4);
   }

   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(var1);
      // The negated primitive is boxed to a Boolean on return.
      return !this.value;
   }
}
