package scaffoldconfig

/** The configuration a screen's scaffold is built with (`scaffold.ScreenScaffolds`); nothing reads a member. */
interface ScaffoldConfig
