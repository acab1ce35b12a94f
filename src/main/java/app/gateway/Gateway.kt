package app.gateway

import app.settings8.PlayerSnapshot

/** The gateway SingleDefinition 7 builds over the player snapshot it resolves; it holds [snapshot]. */
class Gateway(val snapshot: PlayerSnapshot)
