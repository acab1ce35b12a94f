package app.settings8

import app.identity.IdentityTransformTwo

/**
 * Mappers of the settings [DefaultSettingsProvider] builds: each maps a setting's stored value to
 * what its state holds (`...Mapper`) or a set value to what is stored (`...Update`). Each setting
 * is stored in its own type, so each is one of the shared [IdentityTransformTwo] instances and hands
 * its argument back unchanged.
 */
@Suppress("UNCHECKED_CAST")
object CountKey {
    val alertsEnabledUpdate = IdentityTransformTwo.INSTANCE_0 as (Any) -> Any
    val previewEnabledMapper = IdentityTransformTwo.INSTANCE_1 as (Any) -> Any
    val previewEnabledUpdate = IdentityTransformTwo.INSTANCE_2 as (Any) -> Any
    val historyEnabledMapper = IdentityTransformTwo.INSTANCE_3 as (Any) -> Any
    val rateMapper = IdentityTransformTwo.INSTANCE_4 as (Any) -> Any
    val rateUpdate = IdentityTransformTwo.INSTANCE_5 as (Any) -> Any
    val intervalMapper = IdentityTransformTwo.INSTANCE_6 as (Any) -> Any
    val intervalUpdate = IdentityTransformTwo.INSTANCE_7 as (Any) -> Any
    val timeoutMapper = IdentityTransformTwo.INSTANCE_8 as (Any) -> Any
    val timeoutUpdate = IdentityTransformTwo.INSTANCE_9 as (Any) -> Any
    val delayMapper = IdentityTransformTwo.INSTANCE_10 as (Any) -> Any
    val delayUpdate = IdentityTransformTwo.INSTANCE_11 as (Any) -> Any
    val retryDelayMapper = IdentityTransformTwo.INSTANCE_12 as (Any) -> Any
    val retryDelayUpdate = IdentityTransformTwo.INSTANCE_13 as (Any) -> Any
    val expiryMapper = IdentityTransformTwo.INSTANCE_14 as (Any) -> Any
    val expiryUpdate = IdentityTransformTwo.INSTANCE_15 as (Any) -> Any
    val gracePeriodMapper = IdentityTransformTwo.INSTANCE_16 as (Any) -> Any
    val gracePeriodUpdate = IdentityTransformTwo.INSTANCE_17 as (Any) -> Any
    val windowSizeMapper = IdentityTransformTwo.INSTANCE_18 as (Any) -> Any
    val windowSizeUpdate = IdentityTransformTwo.INSTANCE_19 as (Any) -> Any
    val extraUpdate = IdentityTransformTwo.INSTANCE_20 as (Any) -> Any
    val footerMapper = IdentityTransformTwo.INSTANCE_21 as (Any) -> Any
    val footerUpdate = IdentityTransformTwo.INSTANCE_22 as (Any) -> Any
    val accessKeyMapper = IdentityTransformTwo.INSTANCE_23 as (Any) -> Any
    val accessKeyUpdate = IdentityTransformTwo.INSTANCE_24 as (Any) -> Any
    val userMapper = IdentityTransformTwo.INSTANCE_25 as (Any) -> Any
    val userUpdate = IdentityTransformTwo.INSTANCE_26 as (Any) -> Any
    val groupMapper = IdentityTransformTwo.INSTANCE_27 as (Any) -> Any
    val groupUpdate = IdentityTransformTwo.INSTANCE_28 as (Any) -> Any
    val lastTimeMapper = IdentityTransformTwo.INSTANCE_29 as (Any) -> Any
}
