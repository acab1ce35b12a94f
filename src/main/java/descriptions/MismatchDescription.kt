package descriptions

import matchers.Matcher
import model.MatchItem

/** Why [item] fails [matcher]: its property, what the matcher demands, and the value held against it. */
fun mismatchDescription(matcher: Matcher, item: MatchItem): String =
    "${item.property.name} ${matcher.description}, held against ${item.value}"
