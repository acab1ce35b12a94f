package app.flow9;

import coroutines.Continuation2;
import suspension.CoroutineSingletons;
import continuations.SuspendLambda;
import app.render4.ResultKt;
import app.settings7.ConfigValueReader;
import functions.Function2;
import core.Unit;

import java.util.List;
import java.util.Objects;

public final class ListLambdaH extends SuspendLambda implements Function2 {
    public Object items;

    public ListLambdaH(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // Each call makes a fresh instance holding the value, so concurrent invocations never
        // share items.
        ListLambdaH listLambdaH = new ListLambdaH(2, continuation);
        listLambdaH.items = value;
        return listLambdaH;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ListLambdaH) create((List) value, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The list comes from the field set in create, so invoking this without create would read
        // null here.
        List list = (List) this.items;
        ConfigValueReader configValueReader = DefaultPreferenceStore.reader;
        // The string form of the list is built and dropped; a null list gives "null" rather than
        // throwing.
        Objects.toString(list);
        configValueReader.getClass();
        return Unit.INSTANCE;
    }
}
