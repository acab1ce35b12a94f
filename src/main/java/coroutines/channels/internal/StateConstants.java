/*
 * Five named Symbol constants, each made once with the second argument 2. They are shared as
 * static markers for registration, completion, cancellation, no-result and the first parameter
 * clause.
 */
package coroutines.channels.internal;

import symbol.Symbol;

/**
 * 内部状态常量
 */
public abstract class StateConstants {

    public static final Symbol STATE_REG = new Symbol("STATE_REG", 2);

    public static final Symbol STATE_COMPLETED = new Symbol("STATE_COMPLETED", 2);

    public static final Symbol STATE_CANCELLED = new Symbol("STATE_CANCELLED", 2);

    public static final Symbol NO_RESULT = new Symbol("NO_RESULT", 2);

    public static final Symbol PARAM_CLAUSE_0 = new Symbol("PARAM_CLAUSE_0", 2);
}
