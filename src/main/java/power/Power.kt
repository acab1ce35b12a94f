package power

/** The Power the DI hands the settings factory; the factory only holds it. */
class Power
