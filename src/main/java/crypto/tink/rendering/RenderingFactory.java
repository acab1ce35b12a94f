/*
 * Creates a BooleanConfigContinuation2 from a given RenderScope.
 */
package crypto.tink.rendering;

import binding.BooleanConfigContinuation2;

import scope.RenderScope;

public interface RenderingFactory {

    BooleanConfigContinuation2 create(RenderScope scope);
}
