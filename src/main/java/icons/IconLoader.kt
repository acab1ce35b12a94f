package icons

/** The IconLoader the DI hands the settings factory; the factory only holds it. */
class IconLoader
