package app.identity

/**
 * Readers and writers of the settings [SettingsRegistry] builds: each maps a setting's stored value
 * to what its state holds (a reader) or a set value to what is stored (a writer). The stored form is
 * the value's own type, so each is one of the shared [IdentityFunctionE] instances and hands its
 * argument back unchanged.
 */
object SettingMappers {
    val textSetting6Reader: (Any) -> Any = IdentityFunctionE.instance0
    val textSetting6Writer: (Any) -> Any = IdentityFunctionE.instance1
    val flagSetting2Reader: (Any) -> Any = IdentityFunctionE.instance2
    val textSetting10Writer: (Any) -> Any = IdentityFunctionE.instance3
    val textSetting11Reader: (Any) -> Any = IdentityFunctionE.instance4
    val textSetting11Writer: (Any) -> Any = IdentityFunctionE.instance5
    val textSetting12Reader: (Any) -> Any = IdentityFunctionE.instance6
    val textSetting26Reader: (Any) -> Any = IdentityFunctionE.instance7
    val textSetting26Writer: (Any) -> Any = IdentityFunctionE.instance8
    val textSetting27Reader: (Any) -> Any = IdentityFunctionE.instance9
    val textSetting27Writer: (Any) -> Any = IdentityFunctionE.instance10
    val textSetting28Reader: (Any) -> Any = IdentityFunctionE.instance11
    val textSetting28Writer: (Any) -> Any = IdentityFunctionE.instance12
    val textSetting29Reader: (Any) -> Any = IdentityFunctionE.instance13
    val textSetting29Writer: (Any) -> Any = IdentityFunctionE.instance14
    val flagSetting22Reader: (Any) -> Any = IdentityFunctionE.instance15
    val flagSetting22Writer: (Any) -> Any = IdentityFunctionE.instance16
    val decimalSetting3Reader: (Any) -> Any = IdentityFunctionE.instance17
    val decimalSetting3Writer: (Any) -> Any = IdentityFunctionE.instance18
    val decimalSetting4Reader: (Any) -> Any = IdentityFunctionE.instance19
    val decimalSetting4Writer: (Any) -> Any = IdentityFunctionE.instance20
    val flagSetting23Reader: (Any) -> Any = IdentityFunctionE.instance21
    val flagSetting23Writer: (Any) -> Any = IdentityFunctionE.instance22
    val flagSetting24Reader: (Any) -> Any = IdentityFunctionE.instance23
    val flagSetting24Writer: (Any) -> Any = IdentityFunctionE.instance24
    val flagSetting25Reader: (Any) -> Any = IdentityFunctionE.instance25
    val flagSetting25Writer: (Any) -> Any = IdentityFunctionE.instance26
    val countSetting8Reader: (Any) -> Any = IdentityFunctionE.instance27
    val countSetting8Writer: (Any) -> Any = IdentityFunctionE.instance28
    val flagSetting26Reader: (Any) -> Any = IdentityFunctionE.instance29
}
