package app.settings8

import app.identity.IdentityTransformZero

/**
 * Mappers of the settings [DefaultSettingsProvider] builds: each maps a setting's stored value to
 * what its state holds (`...Mapper`) or a set value to what is stored (`...Update`). Each setting
 * is stored in its own type, so each is one of the shared [IdentityTransformZero] instances and hands
 * its argument back unchanged.
 */
@Suppress("UNCHECKED_CAST")
object TextKey {
    val endpointMapper = IdentityTransformZero.INSTANCE_0 as (Any) -> Any
    val endpointUpdate = IdentityTransformZero.INSTANCE_1 as (Any) -> Any
    val historyEnabledUpdate = IdentityTransformZero.INSTANCE_2 as (Any) -> Any
    val tokenMapper = IdentityTransformZero.INSTANCE_3 as (Any) -> Any
    val tokenUpdate = IdentityTransformZero.INSTANCE_4 as (Any) -> Any
    val countMapper = IdentityTransformZero.INSTANCE_5 as (Any) -> Any
    val countUpdate = IdentityTransformZero.INSTANCE_6 as (Any) -> Any
    val scaleMapper = IdentityTransformZero.INSTANCE_7 as (Any) -> Any
    val scaleUpdate = IdentityTransformZero.INSTANCE_8 as (Any) -> Any
    val minLevelMapper = IdentityTransformZero.INSTANCE_9 as (Any) -> Any
    val minLevelUpdate = IdentityTransformZero.INSTANCE_10 as (Any) -> Any
    val maxLevelMapper = IdentityTransformZero.INSTANCE_11 as (Any) -> Any
    val maxLevelUpdate = IdentityTransformZero.INSTANCE_12 as (Any) -> Any
    val autoRefreshMapper = IdentityTransformZero.INSTANCE_13 as (Any) -> Any
    val autoRefreshUpdate = IdentityTransformZero.INSTANCE_14 as (Any) -> Any
    val titleMapper = IdentityTransformZero.INSTANCE_15 as (Any) -> Any
    val titleUpdate = IdentityTransformZero.INSTANCE_16 as (Any) -> Any
    val startTimeMapper = IdentityTransformZero.INSTANCE_17 as (Any) -> Any
    val startTimeUpdate = IdentityTransformZero.INSTANCE_18 as (Any) -> Any
    val subtitleMapper = IdentityTransformZero.INSTANCE_19 as (Any) -> Any
    val subtitleUpdate = IdentityTransformZero.INSTANCE_20 as (Any) -> Any
    val flagMapper = IdentityTransformZero.INSTANCE_21 as (Any) -> Any
    val flagUpdate = IdentityTransformZero.INSTANCE_22 as (Any) -> Any
    val debugModeMapper = IdentityTransformZero.INSTANCE_23 as (Any) -> Any
    val debugModeUpdate = IdentityTransformZero.INSTANCE_24 as (Any) -> Any
    val labelMapper = IdentityTransformZero.INSTANCE_25 as (Any) -> Any
    val labelUpdate = IdentityTransformZero.INSTANCE_26 as (Any) -> Any
    val showHintsMapper = IdentityTransformZero.INSTANCE_27 as (Any) -> Any
    val showHintsUpdate = IdentityTransformZero.INSTANCE_28 as (Any) -> Any
    val levelMapper = IdentityTransformZero.INSTANCE_29 as (Any) -> Any
}
