/*
 * Two-argument suspend block that receives a List: invoke makes a new instance holding that list
 * and runs its body straight away, and the body renders the list as a string and reads
 * DefaultPreferenceStore.reader.
 */
package app.flow9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.settings7.Logger;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;
import java.util.Objects;

public final class ListLambdaH extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; holds the List handed to invoke.
     */
    public Object items;

    public ListLambdaH(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ListLambdaH listLambdaH = new ListLambdaH(2, continuation);
        listLambdaH.items = value;
        return listLambdaH;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-List value fails this cast, while null passes and reaches the body, where
        // Objects.toString gives "null".
        return ((ListLambdaH) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the result before items is read.
        ResultKt.throwOnFailure(result);
        List list = (List) this.items;
        Logger configValueReader = DefaultPreferenceStore.reader;
        Objects.toString(list);
        configValueReader.getClass();
        return Unit.INSTANCE;
    }
}
