package app.identity

/**
 * Readers and writers of the settings [SettingsRegistry] builds: each maps a setting's stored value
 * to what its state holds (a reader) or a set value to what is stored (a writer). The stored form is
 * the value's own type, so each is one of the shared [IdentityFunctionD] instances and hands its
 * argument back unchanged.
 */
object SettingAdapters {
    val textSetting4Writer: (Any) -> Any = IdentityFunctionD.instance0
    val textSetting5Reader: (Any) -> Any = IdentityFunctionD.instance1
    val textSetting5Writer: (Any) -> Any = IdentityFunctionD.instance2
    val flagSetting14Writer: (Any) -> Any = IdentityFunctionD.instance3
    val flagSetting15Reader: (Any) -> Any = IdentityFunctionD.instance4
    val flagSetting15Writer: (Any) -> Any = IdentityFunctionD.instance5
    val flagSetting20Reader: (Any) -> Any = IdentityFunctionD.instance6
    val flagSetting20Writer: (Any) -> Any = IdentityFunctionD.instance7
    val flagSetting21Reader: (Any) -> Any = IdentityFunctionD.instance8
    val flagSetting21Writer: (Any) -> Any = IdentityFunctionD.instance9
    val textSetting16Reader: (Any) -> Any = IdentityFunctionD.instance10
    val textSetting16Writer: (Any) -> Any = IdentityFunctionD.instance11
    val textSetting17Reader: (Any) -> Any = IdentityFunctionD.instance12
    val textSetting17Writer: (Any) -> Any = IdentityFunctionD.instance13
    val textSetting18Reader: (Any) -> Any = IdentityFunctionD.instance14
    val textSetting18Writer: (Any) -> Any = IdentityFunctionD.instance15
    val textSetting19Reader: (Any) -> Any = IdentityFunctionD.instance16
    val textSetting19Writer: (Any) -> Any = IdentityFunctionD.instance17
    val textSetting20Reader: (Any) -> Any = IdentityFunctionD.instance18
    val textSetting20Writer: (Any) -> Any = IdentityFunctionD.instance19
    val textSetting21Reader: (Any) -> Any = IdentityFunctionD.instance20
    val textSetting21Writer: (Any) -> Any = IdentityFunctionD.instance21
    val textSetting22Reader: (Any) -> Any = IdentityFunctionD.instance22
    val textSetting22Writer: (Any) -> Any = IdentityFunctionD.instance23
    val textSetting23Reader: (Any) -> Any = IdentityFunctionD.instance24
    val textSetting23Writer: (Any) -> Any = IdentityFunctionD.instance25
    val textSetting24Reader: (Any) -> Any = IdentityFunctionD.instance26
    val textSetting24Writer: (Any) -> Any = IdentityFunctionD.instance27
    val textSetting25Reader: (Any) -> Any = IdentityFunctionD.instance28
    val textSetting25Writer: (Any) -> Any = IdentityFunctionD.instance29
}
