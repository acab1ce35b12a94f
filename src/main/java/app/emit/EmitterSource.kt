package app.emit

import session.SessionManager

/**
 * The binding the DI hands to the root navigator as its [SessionManager] (DefinitionFactory2's else
 * kind); no definition in the tree builds it with anything and no member of it is read.
 */
class EmitterSource : SessionManager
