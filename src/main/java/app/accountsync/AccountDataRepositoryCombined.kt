/*
 * Routes reads and writes between a primary and a fallback Repository, sending every write to the
 * fallback while the fallback reports a non-null label. Each read-side flow combines the
 * fallback's flow with the matching primary flow through a merge function built with this instance
 * and an index, and shares the result as a StateFlow in the given scope. Writes call
 * getActiveRepository at the moment they run, so a label change takes effect on the next call
 * without any cached choice.
 */
package app.accountsync

import app.content.id.LabelEntry
import app.content.id.Id
import app.settings7.Logger
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * Combines a primary and a fallback [Repository]. Calls go to the primary
 * repository unless the fallback repository reports a label.
 */
class AccountDataRepositoryCombined(
    private val switchState: FlagChecker,
    val primaryRepository: Repository,
    private val fallbackRepository: Repository,
    scope: CoroutineScope,
) : ExtendedRepository {

    /** The switch state, as the compiled-form merge functions read it. */
    @JvmField
    val config: FlagChecker = switchState

    /**
     * Declared before the other merged flows, so it is initialized first; unlike primaryFlow,
     * emailFlow and tertiaryFlow, it only starts collecting when it gets its first subscriber.
     */
    private val userFlow: StateFlow<Any?> =
        fallbackRepository.getPendingFlow()
            .orEmpty()
            .combine(
                primaryRepository.getPendingFlow(),
                ListMergeFunction(this, null, 1),
            )
            .stateIn(scope, SharingStarted.Lazily, null)

    override fun getPrimaryFlow(): StateFlow<Any?> {
        val getRecord = primaryFlow
        return getRecord
    }

    override fun getSecondaryFlow(): StateFlow<Any?> {
        val i = emailFlow
        return i
    }

    override fun getPrimaryState() =
        primaryRepository.getPrimaryState()

    override fun getSecondaryState() =
        primaryRepository.getSecondaryState()

    override fun getTertiaryFlow(): StateFlow<Any?> {
        val i = tertiaryFlow
        return i
    }

    override fun getQuaternaryFlow(): StateFlow<Any?> {
        val i = quaternaryFlow
        return i
    }

    /**
     * The fallback is refreshed first and getActiveRepository is read afterwards, so the choice of
     * primary reflects the fallback's label as that refresh left it.
     */
    override suspend fun refresh() {
        fallbackRepository.refresh()
        getActiveRepository()?.refresh()
    }

    /**
     * Returns the primary's result while no fallback label is set; otherwise the fallback answers,
     * and store and update follow the same pattern.
     */
    override suspend fun load(id: Id, flag: Boolean): Boolean =
        getActiveRepository()?.load(id, flag)
            ?: fallbackRepository.load(id, flag)

    override suspend fun save(
        first: List<Id>?, second: List<Id>?, third: List<Id>?, timeZone: String?,
        languages: List<Any?>?, countryCodes: List<Any?>?, enabled: Boolean?, deviceRecords: String?,
        extra: List<LabelEntry>?, enabledSecondary: Boolean?, saveAutomatic: Boolean,
    ): Boolean {
        // With the primary active, the result is true whatever the primary returns and
        // saveAutomatic is not passed on; only the fallback path forwards saveAutomatic and
        // returns its own result.
        val activeRepository = getActiveRepository()
        return if (activeRepository != null) {
            activeRepository.save(
                first,
                second,
                third,
                timeZone,
                languages,
                countryCodes,
                enabled,
                deviceRecords,
                extra,
                enabledSecondary,
            )
            true
        } else fallbackRepository.save(
            first,
            second,
            third,
            timeZone,
            languages,
            countryCodes,
            enabled,
            deviceRecords,
            extra,
            enabledSecondary,
            saveAutomatic,
        )
    }

    /**
     * The combined repository never reports a label of its own.
     */
    override fun getLabel(): String? = null

    override suspend fun store(item: LabelEntry, force: Boolean): Boolean =
        getActiveRepository()?.store(item, force)
            ?: fallbackRepository.store(item, force)

    override fun isEligible(id: Id): Boolean {
        // Tests membership in the merged pending list; a null value, such as before the lazily
        // shared flow has emitted, gives false.
        val mutableList = userFlow.value as List<*>?
        return mutableList?.contains(id) ?: false
    }

    override suspend fun update(id: Id, b: Boolean): Boolean =
        getActiveRepository()?.update(id, b)
            ?: fallbackRepository.update(id, b)

    override fun getActiveFlow(): StateFlow<Any?> {
        val i = addressFlow
        return i
    }

    override fun getPendingFlow(): StateFlow<Any?> {
        val i = userFlow
        return i
    }

    /**
     * setEnabled, setVisible and prefetch route calls the same way but return nothing, so the
     * caller cannot tell which repository handled the call.
     */
    override suspend fun setEnabled(enabled: Boolean) {
        val activeRepository = getActiveRepository()
        if (activeRepository != null) {
            activeRepository.setEnabled(enabled)
        } else {
            fallbackRepository.setEnabled(enabled)
        }
    }

    /**
     * When the fallback has no error flow, each call returns a new MutableStateFlow holding null,
     * so separate callers do not share one instance.
     */
    override fun getErrorFlow(): StateFlow<Any?> =
        fallbackRepository.getErrorFlow()
            ?: MutableStateFlow(null)

    override fun getLoadingFlow(): StateFlow<Any?> {
        val i = planFlow
        return i
    }

    override fun getEmptyFlow(): StateFlow<Any?> {
        val i = preferencesFlow
        return i
    }

    override suspend fun setVisible(visible: Boolean) {
        val activeRepository = getActiveRepository()
        if (activeRepository != null) {
            activeRepository.setVisible(visible)
        } else {
            fallbackRepository.setVisible(visible)
        }
    }

    override fun getReadyFlow(): StateFlow<Any?> {
        val i = profileFlow
        return i
    }

    override suspend fun prefetch(list: List<Id>) {
        val activeRepository = getActiveRepository()
        if (activeRepository != null) {
            activeRepository.prefetch(list)
        } else {
            fallbackRepository.prefetch(list)
        }
    }

    fun getActiveRepository(): Repository? =
        if (isUsingFallback()) null else primaryRepository

    /**
     * Example: once fallbackRepository.getLabel() returns any string, this is true and
     * getActiveRepository returns null. Then load, save, store, update, setEnabled, setVisible and
     * prefetch all go to the fallback, and refresh refreshes only the fallback.
     */
    fun isUsingFallback(): Boolean = fallbackRepository.getLabel() != null

    companion object {
        private val LOGGER = Logger(6, "[FirebaseSync] AccountDataRepositoryCombined", false)
    }

    /**
     * Each merged property passes its own index to the merge function, for example profileFlow 2
     * and addressFlow 4; the matching getters above just return these fields.
     */
    private val profileFlow: StateFlow<Any?> =
        fallbackRepository.getReadyFlow()
            .orEmpty()
            .combine(
                primaryRepository.getReadyFlow(),
                ListMergeFunction(this, null, 2),
            )
            .stateIn(scope, SharingStarted.Lazily, null)
    private val addressFlow: StateFlow<Any?> =
        fallbackRepository.getActiveFlow()
            .orEmpty()
            .combine(
                primaryRepository.getActiveFlow(),
                ListMergeFunction(this, null, 4),
            )
            .stateIn(scope, SharingStarted.Lazily, null)
    /**
     * Starts from the switch state's primary flag instead of null, so readers see that flag until
     * the combined flow first emits; quaternaryFlow does the same with the secondary flag.
     */
    private val planFlow: StateFlow<Any?> =
        fallbackRepository.getLoadingFlow()
            .orEmpty()
            .combine(
                primaryRepository.getLoadingFlow(),
                FlagMergeFunction(this, null, 0),
            )
            .stateIn(scope, SharingStarted.Lazily, switchState.isPrimaryEnabled())
    private val quaternaryFlow: StateFlow<Any?> =
        fallbackRepository.getQuaternaryFlow()
            .orEmpty()
            .combine(
                primaryRepository.getQuaternaryFlow(),
                FlagMergeFunction(this, null, 1),
            )
            .stateIn(scope, SharingStarted.Lazily, switchState.isSecondaryEnabled())
    private val preferencesFlow: StateFlow<Any?> =
        fallbackRepository.getEmptyFlow()
            .orEmpty()
            .combine(
                primaryRepository.getEmptyFlow(),
                ListMergeFunction(this, null, 0),
            )
            .stateIn(scope, SharingStarted.Lazily, null)
    /**
     * Shared Eagerly, so collection of both sources starts as soon as the instance is built,
     * unlike the Lazily shared flows above.
     */
    private val primaryFlow: StateFlow<Any?> =
        fallbackRepository.getPrimaryFlow()
            .orEmpty()
            .combine(
                primaryRepository.getPrimaryFlow(),
                ListMergeFunction(this, null, 6),
            )
            .stateIn(scope, SharingStarted.Eagerly, null)
    private val emailFlow: StateFlow<Any?> =
        fallbackRepository.getSecondaryFlow()
            .orEmpty()
            .combine(
                primaryRepository.getSecondaryFlow(),
                ListMergeFunction(this, null, 3),
            )
            .stateIn(scope, SharingStarted.Eagerly, null)
    private val tertiaryFlow: StateFlow<Any?> =
        fallbackRepository.getTertiaryFlow()
            .orEmpty()
            .combine(
                primaryRepository.getTertiaryFlow(),
                ListMergeFunction(this, null, 5),
            )
            .stateIn(scope, SharingStarted.Eagerly, null)

    // Repository's own observe(), written out: ExtendedRepository is a Java interface, so the call
    // would go to a DefaultImpls class it does not have.
    override fun observe(): StateFlow<Any?> = getPrimaryFlow()
}
