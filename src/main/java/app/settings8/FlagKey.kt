package app.settings8

import app.identity.IdentityTransformOne

/**
 * Mappers of the settings [DefaultSettingsProvider] builds: each maps a setting's stored value to
 * what its state holds (`...Mapper`) or a set value to what is stored (`...Update`). Each setting
 * is stored in its own type, so each is one of the shared [IdentityTransformOne] instances and hands
 * its argument back unchanged.
 */
@Suppress("UNCHECKED_CAST")
object FlagKey {
    val syncEnabledMapper = IdentityTransformOne.INSTANCE_0 as (Any) -> Any
    val syncEnabledUpdate = IdentityTransformOne.INSTANCE_1 as (Any) -> Any
    val alertsEnabledMapper = IdentityTransformOne.INSTANCE_2 as (Any) -> Any
    val levelUpdate = IdentityTransformOne.INSTANCE_3 as (Any) -> Any
    val statusMapper = IdentityTransformOne.INSTANCE_4 as (Any) -> Any
    val statusUpdate = IdentityTransformOne.INSTANCE_5 as (Any) -> Any
    val durationMapper = IdentityTransformOne.INSTANCE_6 as (Any) -> Any
    val durationUpdate = IdentityTransformOne.INSTANCE_7 as (Any) -> Any
    val limitMapper = IdentityTransformOne.INSTANCE_8 as (Any) -> Any
    val limitUpdate = IdentityTransformOne.INSTANCE_9 as (Any) -> Any
    val endTimeMapper = IdentityTransformOne.INSTANCE_10 as (Any) -> Any
    val endTimeUpdate = IdentityTransformOne.INSTANCE_11 as (Any) -> Any
    val pausedMapper = IdentityTransformOne.INSTANCE_12 as (Any) -> Any
    val pausedUpdate = IdentityTransformOne.INSTANCE_13 as (Any) -> Any
    val mutedMapper = IdentityTransformOne.INSTANCE_14 as (Any) -> Any
    val mutedUpdate = IdentityTransformOne.INSTANCE_15 as (Any) -> Any
    val noteMapper = IdentityTransformOne.INSTANCE_16 as (Any) -> Any
    val noteUpdate = IdentityTransformOne.INSTANCE_17 as (Any) -> Any
    val hiddenMapper = IdentityTransformOne.INSTANCE_18 as (Any) -> Any
    val hiddenUpdate = IdentityTransformOne.INSTANCE_19 as (Any) -> Any
    val pendingMapper = IdentityTransformOne.INSTANCE_20 as (Any) -> Any
    val pendingUpdate = IdentityTransformOne.INSTANCE_21 as (Any) -> Any
    val lastSyncTimeMapper = IdentityTransformOne.INSTANCE_22 as (Any) -> Any
    val lastSyncTimeUpdate = IdentityTransformOne.INSTANCE_23 as (Any) -> Any
    val sourceMapper = IdentityTransformOne.INSTANCE_24 as (Any) -> Any
    val sourceUpdate = IdentityTransformOne.INSTANCE_25 as (Any) -> Any
    val targetMapper = IdentityTransformOne.INSTANCE_26 as (Any) -> Any
    val targetUpdate = IdentityTransformOne.INSTANCE_27 as (Any) -> Any
    val firstSeenTimeMapper = IdentityTransformOne.INSTANCE_28 as (Any) -> Any
    val firstSeenTimeUpdate = IdentityTransformOne.INSTANCE_29 as (Any) -> Any
}
