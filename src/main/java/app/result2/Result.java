/*
 * Base of the result variants. toString checks for success, then error, then the Loading
 * singleton, in that order.
 */
package app.result2;

import errors.ConfigSwitchException;

public abstract class Result {
    @Override
    public String toString() {
        if (this instanceof SuccessResult) {
            return "Success[data=" + ((SuccessResult) this).data + "]";
        }
        if (this instanceof ErrorResult) {
            return "Error[exception=" + ((ErrorResult) this).exception + "]";
        }
        if (equals(Loading.instance)) {
            return "Loading";
        }
        // Any other subclass makes toString throw instead of returning text.
        throw new ConfigSwitchException(0);
    }
}
