/*
 * Wraps keys, sets up response checks, fails, or steers a tree walk, by variant: 0 and 1 both
 * build a KeyHolder from a SecretKey, 2 edits a ResponseValidatorConfig, 3 always throws, and any
 * other value handles a TraversalNode.
 */
package app.keys

import http.ResponseCheck
import http.ResponseValidatorConfig
import javax.crypto.SecretKey
import kotlin.jvm.internal.Lambda
import node.TraversalNode
import support.Checks
import traversal.TraversalAction

/** Several small callbacks in one class; [variant] picks the one that [invoke] runs. */
class ConfigAction : Lambda<Any?>, (Any?) -> Any? {
    val variant: Int

    constructor(arity: Int, variant: Int) : super(arity) {
        this.variant = variant
    }

    /**
     * The owner is not kept, and the arity is always 1.
     */
    constructor(owner: Any?, variant: Int) : super(1) {
        this.variant = variant
    }

    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> return KeyHolder(arg as SecretKey)
            1 -> return KeyHolder(arg as SecretKey)
            2 -> {
                val config = arg as ResponseValidatorConfig
                config.expectSuccess = false
                config.responseValidators.add(ResponseCheck(2, null))
                return Unit
            }
            3 -> {
                Checks.fail(arg)
                throw NullPointerException()
            }
            else -> {
                val node = arg as TraversalNode
                // Detached elements skip their subtree, while attached ones get their target
                // cleared and the walk continues.
                if (!node.element.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal
                }
                node.target = null
                return TraversalAction.ContinueTraversal
            }
        }
    }
}
