/*
 * Routes each upstream element by caseIndex. Cases 0 to 8 read one remote config parameter and
 * emit it downstream. Case 9 forwards a config update and cancels a scope. Case 10 turns verified
 * purchases into a LicenseInfo. Every other index resolves remote endpoints from a session event,
 * caching successes in a registry. The untyped fields collector, repository and value are cast to
 * a different type in each case, so a wrong type for a given caseIndex fails with
 * ClassCastException when the element arrives.
 */
package app.flow14

import app.navigation.ConfigUpdate
import app.remoteconfig.AccountGoogleSignInEnabledParam
import app.remoteconfig.AppShutdownAlwaysShowBlockingScreenParam
import app.remoteconfig.AppUpdateMinimumAllowedAppVersionParam
import app.remoteconfig.ConfigParam
import app.remoteconfig.TestingParam
import app.remoteconfig.TranslationsEnabledParam
import app.remoteconfig.UpgradeEnableAnnualSubscriptionParam
import app.remoteconfig.UpgradeEnableAnyInAppPurchasesParam
import app.remoteconfig.UpgradeEnableAnySubscriptionsParam
import app.remoteconfig.UuidParam
import app.deeplink.CollectionLauncher
import app.feature.tabs.BillingPurchases
import app.license.LicenseInfo
import app.license.ConfigResultSink
import app.remote.session.ConfigSwitchEvent
import app.remote.session.SessionContract as ConfigSwitchKey
import app.remote.session.Error as ErrorResult
import app.remote.session.RemoteEndpoints
import app.remote.session.SessionRegistry
import app.remote.session.Success as SuccessResult
import app.serialization.BillingSkuSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

class ConfigFlowEmitter(
    val collector: Any,
    val repository: Any?,
    val value: Any?,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * The parameter value is the upstream element, while this.value is the constructor field; the
     * branches use both, so the two names must not be confused.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast checks that upstream emits Unit. Config is re-read on every Unit
                // emission, so each tick sends the current setting rather than a cached one.
                value as Unit
                val v = readConfig(this.value as TranslationsEnabledParam, Boolean::class) as Boolean
                (collector as FlowCollector<Boolean>).emit(v)
            }

            1 -> {
                value as Unit
                val v = readConfig(this.value as UpgradeEnableAnnualSubscriptionParam, Boolean::class) as Boolean
                (collector as FlowCollector<Boolean>).emit(v)
            }

            2 -> {
                value as Unit
                val v = readConfig(this.value as UpgradeEnableAnySubscriptionsParam, Boolean::class) as Boolean
                (collector as FlowCollector<Boolean>).emit(v)
            }

            3 -> {
                value as Unit
                val v = readConfig(this.value as UpgradeEnableAnyInAppPurchasesParam, Boolean::class) as Boolean
                (collector as FlowCollector<Boolean>).emit(v)
            }

            4 -> {
                value as Unit
                // String parameters go through the same reader as Boolean ones; only the KClass
                // argument selects getString instead of getBoolean.
                val v = readConfig(this.value as UuidParam, String::class) as String
                (collector as FlowCollector<String>).emit(v)
            }

            5 -> {
                value as Unit
                val v = readConfig(this.value as TestingParam, String::class) as String
                (collector as FlowCollector<String>).emit(v)
            }

            6 -> {
                value as Unit
                val v = readConfig(this.value as AccountGoogleSignInEnabledParam, Boolean::class) as Boolean
                (collector as FlowCollector<Boolean>).emit(v)
            }

            7 -> {
                value as Unit
                val v = readConfig(this.value as AppShutdownAlwaysShowBlockingScreenParam, Boolean::class) as Boolean
                (collector as FlowCollector<Boolean>).emit(v)
            }

            8 -> {
                value as Unit
                val v = readConfig(this.value as AppUpdateMinimumAllowedAppVersionParam, String::class) as String
                (collector as FlowCollector<String>).emit(v)
            }

            9 -> {
                // A false element returns without emitting or cancelling anything.
                forwardIfEnabled(value as Boolean)
            }

            10 -> {
                val purchases = value as BillingPurchases
                val specs = repository as List<BillingSkuSpec>
                val matchedFreePurchases = buildList {
                    for (spec in specs) {
                        // orEmpty makes null verifiedPurchases behave like no purchases, which
                        // ends in the else code.
                        for (purchase in purchases.verifiedPurchases.orEmpty()) {
                            // Matching compares productId.productId strings. A purchase is added
                            // once per matching spec, so two specs both with product id "x" and
                            // one purchase of "x" give a list of size 2; only emptiness is used
                            // later.
                            if (purchase.skuSpecs.map { it.productId.productId }.contains(spec.productId.productId)) {
                                add(purchase)
                            }
                        }
                    }
                }
                val premiumSpecs = this.value as List<BillingSkuSpec>
                val matchedPremiumPurchases = buildList {
                    for (spec in premiumSpecs) {
                        for (purchase in purchases.verifiedPurchases.orEmpty()) {
                            if (purchase.skuSpecs.map { it.productId.productId }.contains(spec.productId.productId)) {
                                add(purchase)
                            }
                        }
                    }
                }
                // The first SKU list with a matching purchase decides the reported code
                val tier = when {
                    matchedFreePurchases.isNotEmpty() -> 4645
                    matchedPremiumPurchases.isNotEmpty() -> 711231
                    else -> 32423
                }
                // The license goes to a ConfigResultSink through submit, so this case emits
                // nothing to a FlowCollector.
                val license = LicenseInfo(tier)
                (collector as ConfigResultSink).submit(license)
            }

            else -> {
                // Event types other than SuccessResult and ErrorResult end in
                // NoWhenBranchMatchedException below.
                val event = value as ConfigSwitchEvent
                val isSuccess = event is SuccessResult
                val key = this.value as ConfigSwitchKey
                val registry = repository as SessionRegistry
                // Successful results are cached per key; errors fall back to the cached entry
                val endpoints = if (isSuccess) {
                    (event as SuccessResult).remoteEndpoints.also { endpoint ->
                        registry.entries[key] = endpoint
                    }
                } else {
                    if (event !is ErrorResult) throw NoWhenBranchMatchedException()
                    (registry.entries[key] as RemoteEndpoints?) ?: kotlin.run<RemoteEndpoints?> {
                        event.errorMessage.also { message ->
                            registry.client.javaClass
                        }
                        null
                    }
                }
                (collector as FlowCollector<RemoteEndpoints?>).emit(endpoints)
            }
        }
    }

    /**
     * Chooses the getter by KClass equality and returns Any, which the caller casts back. Here
     * repository must be a FlowPipelineBuilder, unlike case 10, where it is a list of SKU specs.
     */
    private fun <T : Any> readConfig(param: ConfigParam, type: KClass<T>): Any {
        val source = (repository as FlowPipelineBuilder).settings
        return when (type) {
            String::class -> source.getString(param)
            Boolean::class -> source.getBoolean(param)
            Long::class -> source.getLong(param)
            Double::class -> source.getDouble(param)
            // Int is rejected outright, so integer parameters have to be read as Long.
            Int::class -> throw IllegalArgumentException("[ConfigValueRepository] Int is not supported, use Long instead")
            else -> throw IllegalArgumentException("[ConfigValueRepository] Unhandled class: ${type.simpleName}")
        }
    }

    suspend fun forwardIfEnabled(enabled: Boolean) {
        // When disabled, the scope in value stays active and no event is sent.
        if (!enabled) return
        val event = collector as ConfigUpdate
        event.toString()
        val emitter = repository as CollectionLauncher
        // emit may suspend until the event is taken. The scope is cancelled only after emit
        // returns, so the update is handed over before cancellation.
        emitter.events.emit(event)
        (value as CoroutineScope).cancel(null)
    }
}
