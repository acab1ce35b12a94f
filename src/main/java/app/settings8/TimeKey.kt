package app.settings8

import app.identity.IdentityTransformThree

/**
 * Mappers of the settings [DefaultSettingsProvider] builds: each maps a setting's stored value to
 * what its state holds (`...Mapper`) or a set value to what is stored (`...Update`). Each setting
 * is stored in its own type, so each is one of the shared [IdentityTransformThree] instances and hands
 * its argument back unchanged.
 */
@Suppress("UNCHECKED_CAST")
object TimeKey {
    val primaryTextMapper = IdentityTransformThree.INSTANCE_0 as (Any) -> Any
    val primaryTextUpdate = IdentityTransformThree.INSTANCE_1 as (Any) -> Any
    val secondaryTextMapper = IdentityTransformThree.INSTANCE_2 as (Any) -> Any
    val secondaryTextUpdate = IdentityTransformThree.INSTANCE_3 as (Any) -> Any
    val lockMapper = IdentityTransformThree.INSTANCE_4 as (Any) -> Any
    val lockUpdate = IdentityTransformThree.INSTANCE_5 as (Any) -> Any
    val pinMapper = IdentityTransformThree.INSTANCE_6 as (Any) -> Any
    val pinUpdate = IdentityTransformThree.INSTANCE_7 as (Any) -> Any
    val extraMapper = IdentityTransformThree.INSTANCE_8 as (Any) -> Any
    val lastTimeUpdate = IdentityTransformThree.INSTANCE_9 as (Any) -> Any
}
