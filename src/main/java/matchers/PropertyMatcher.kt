/*
 * Checks a matched item by reading its property through PropertyReader, applying valueGetter and
 * comparing the result with item.value using ==. The description and the mismatch text are final,
 * so subclasses only supply the condition text and the getter.
 */
package matchers

import descriptions.mismatchDescription
import model.MatchItem
import reflection.PropertyReader

abstract class PropertyMatcher(expectedCondition: String, val valueGetter: (Any?) -> Any?) : Matcher {
    final override val description: String = "must return $expectedCondition"

    final override fun matches(item: MatchItem): Boolean {
        return item.value == valueGetter(PropertyReader.read(item))
    }

    final override fun describeMismatch(item: MatchItem): String {
        return mismatchDescription(this, item)
    }
}
