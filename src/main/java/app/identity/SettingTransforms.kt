package app.identity

/**
 * Readers and writers of the settings [SettingsRegistry] builds: each maps a setting's stored value
 * to what its state holds (a reader) or a set value to what is stored (a writer). The stored form is
 * the value's own type, so each is one of the shared [IdentityFunctionB] instances and hands its
 * argument back unchanged.
 */
object SettingTransforms {
    val textSetting3Reader: (Any) -> Any = IdentityFunctionB.instance0
    val flagSetting2Writer: (Any) -> Any = IdentityFunctionB.instance1
    val flagSetting3Reader: (Any) -> Any = IdentityFunctionB.instance2
    val flagSetting3Writer: (Any) -> Any = IdentityFunctionB.instance3
    val countSetting1Reader: (Any) -> Any = IdentityFunctionB.instance4
    val countSetting1Writer: (Any) -> Any = IdentityFunctionB.instance5
    val countSetting2Reader: (Any) -> Any = IdentityFunctionB.instance6
    val countSetting2Writer: (Any) -> Any = IdentityFunctionB.instance7
    val countSetting3Reader: (Any) -> Any = IdentityFunctionB.instance8
    val countSetting3Writer: (Any) -> Any = IdentityFunctionB.instance9
    val countSetting4Reader: (Any) -> Any = IdentityFunctionB.instance10
    val countSetting4Writer: (Any) -> Any = IdentityFunctionB.instance11
    val countSetting5Reader: (Any) -> Any = IdentityFunctionB.instance12
    val flagSetting26Writer: (Any) -> Any = IdentityFunctionB.instance13
    val flagSetting27Reader: (Any) -> Any = IdentityFunctionB.instance14
    val flagSetting27Writer: (Any) -> Any = IdentityFunctionB.instance15
    val longSettingReader: (Any) -> Any = IdentityFunctionB.instance16
    val longSettingWriter: (Any) -> Any = IdentityFunctionB.instance17
    val floatSettingReader: (Any) -> Any = IdentityFunctionB.instance18
    val floatSettingWriter: (Any) -> Any = IdentityFunctionB.instance19
    val textSetting30Reader: (Any) -> Any = IdentityFunctionB.instance20
    val textSetting30Writer: (Any) -> Any = IdentityFunctionB.instance21
    val flagSetting28Reader: (Any) -> Any = IdentityFunctionB.instance22
    val flagSetting28Writer: (Any) -> Any = IdentityFunctionB.instance23
    val flagSetting29Reader: (Any) -> Any = IdentityFunctionB.instance24
    val flagSetting29Writer: (Any) -> Any = IdentityFunctionB.instance25
}
