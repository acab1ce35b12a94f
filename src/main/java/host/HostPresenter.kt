package host

/** The host presenter the DI hands the settings factory; the factory only holds it. */
class HostPresenter
