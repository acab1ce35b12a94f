package dashboard;

import app.flow9.A_2;

/**
 * Continuation that re-enters the source's emit when resumed.
 */
public final class EmitContinuation extends Dh.c_2 {

    public Object result;

    public int state;

    public final A_2 source;

    public EmitContinuation(final A_2 source, final Bh.d_2 $completion) {
        this.source = source;
        super($completion);
    }

    @Override
    public Object invokeSuspend(final Object $result) {
        this.result = $result;
        // Setting the sign bit marks this frame as resumed so emit continues instead of starting
        // over.
        this.state |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }

}
