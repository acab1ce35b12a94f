/*
 * Declares an abstract ComponentBase type that adds no members itself.
 */
package app.rewardad;

import component.ComponentBase;

public abstract class AbstractAdComponent implements ComponentBase {
}
