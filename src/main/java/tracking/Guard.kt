package tracking

/** What SingleDefinition 8 resolves when the process flag is off (and then fails); no member of it is called. */
interface Guard
