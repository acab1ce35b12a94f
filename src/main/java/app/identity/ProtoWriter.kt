package app.identity

/**
 * Readers and writers of the settings [SettingsRegistry] builds: each maps a setting's stored value
 * to what its state holds (a reader) or a set value to what is stored (a writer). The stored form is
 * the value's own type, so each is one of the shared [IdentityFunctionC] instances and hands its
 * argument back unchanged.
 */
object ProtoWriter {
    val textSetting3Writer: (Any) -> Any = IdentityFunctionC.instance0
    val textSetting4Reader: (Any) -> Any = IdentityFunctionC.instance1
    val countSetting5Writer: (Any) -> Any = IdentityFunctionC.instance2
    val countSetting6Reader: (Any) -> Any = IdentityFunctionC.instance3
    val countSetting6Writer: (Any) -> Any = IdentityFunctionC.instance4
    val flagSetting4Reader: (Any) -> Any = IdentityFunctionC.instance5
    val flagSetting4Writer: (Any) -> Any = IdentityFunctionC.instance6
    val decimalSetting1Reader: (Any) -> Any = IdentityFunctionC.instance7
    val decimalSetting1Writer: (Any) -> Any = IdentityFunctionC.instance8
    val flagSetting5Reader: (Any) -> Any = IdentityFunctionC.instance9
    val flagSetting5Writer: (Any) -> Any = IdentityFunctionC.instance10
    val flagSetting6Reader: (Any) -> Any = IdentityFunctionC.instance11
    val flagSetting6Writer: (Any) -> Any = IdentityFunctionC.instance12
    val flagSetting7Reader: (Any) -> Any = IdentityFunctionC.instance13
    val flagSetting7Writer: (Any) -> Any = IdentityFunctionC.instance14
    val countSetting7Reader: (Any) -> Any = IdentityFunctionC.instance15
    val countSetting7Writer: (Any) -> Any = IdentityFunctionC.instance16
    val flagSetting9Reader: (Any) -> Any = IdentityFunctionC.instance17
    val flagSetting9Writer: (Any) -> Any = IdentityFunctionC.instance18
    val flagSetting10Reader: (Any) -> Any = IdentityFunctionC.instance19
    val flagSetting10Writer: (Any) -> Any = IdentityFunctionC.instance20
    val flagSetting11Reader: (Any) -> Any = IdentityFunctionC.instance21
    val flagSetting11Writer: (Any) -> Any = IdentityFunctionC.instance22
    val flagSetting12Reader: (Any) -> Any = IdentityFunctionC.instance23
    val flagSetting12Writer: (Any) -> Any = IdentityFunctionC.instance24
    val flagSetting13Reader: (Any) -> Any = IdentityFunctionC.instance25
    val flagSetting13Writer: (Any) -> Any = IdentityFunctionC.instance26
    val decimalSetting2Reader: (Any) -> Any = IdentityFunctionC.instance27
    val decimalSetting2Writer: (Any) -> Any = IdentityFunctionC.instance28
    val flagSetting14Reader: (Any) -> Any = IdentityFunctionC.instance29
}
