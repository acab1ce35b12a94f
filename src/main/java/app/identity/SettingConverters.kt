package app.identity

/**
 * Readers and writers of the settings [SettingsRegistry] builds: each maps a setting's stored value
 * to what its state holds (a reader) or a set value to what is stored (a writer). The stored form is
 * the value's own type, so each is one of the shared [IdentityFunctionA] instances and hands its
 * argument back unchanged.
 */
object SettingConverters {
    val flagSetting1Reader: (Any) -> Any = IdentityFunctionA.instance0
    val flagSetting1Writer: (Any) -> Any = IdentityFunctionA.instance1
    val textSetting7Reader: (Any) -> Any = IdentityFunctionA.instance2
    val textSetting7Writer: (Any) -> Any = IdentityFunctionA.instance3
    val textSetting8Reader: (Any) -> Any = IdentityFunctionA.instance4
    val textSetting8Writer: (Any) -> Any = IdentityFunctionA.instance5
    val textSetting9Reader: (Any) -> Any = IdentityFunctionA.instance6
    val textSetting9Writer: (Any) -> Any = IdentityFunctionA.instance7
    val textSetting10Reader: (Any) -> Any = IdentityFunctionA.instance8
    val textSetting12Writer: (Any) -> Any = IdentityFunctionA.instance9
    val textSetting13Reader: (Any) -> Any = IdentityFunctionA.instance10
    val textSetting13Writer: (Any) -> Any = IdentityFunctionA.instance11
    val textSetting14Reader: (Any) -> Any = IdentityFunctionA.instance12
    val textSetting14Writer: (Any) -> Any = IdentityFunctionA.instance13
    val flagSetting8Reader: (Any) -> Any = IdentityFunctionA.instance14
    val flagSetting8Writer: (Any) -> Any = IdentityFunctionA.instance15
    val textSetting15Reader: (Any) -> Any = IdentityFunctionA.instance16
    val textSetting15Writer: (Any) -> Any = IdentityFunctionA.instance17
    val flagSetting16Reader: (Any) -> Any = IdentityFunctionA.instance18
    val flagSetting16Writer: (Any) -> Any = IdentityFunctionA.instance19
    val flagSetting17Reader: (Any) -> Any = IdentityFunctionA.instance20
    val flagSetting17Writer: (Any) -> Any = IdentityFunctionA.instance21
    val flagSetting18Reader: (Any) -> Any = IdentityFunctionA.instance22
    val flagSetting18Writer: (Any) -> Any = IdentityFunctionA.instance23
    val flagSetting19Reader: (Any) -> Any = IdentityFunctionA.instance24
    val flagSetting19Writer: (Any) -> Any = IdentityFunctionA.instance25
}
