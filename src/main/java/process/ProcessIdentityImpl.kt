package process

import app.rewardad.process.ProcessInfo

/** The process identity the DI builds over the process info (SingleDefinitions 9). */
class ProcessIdentityImpl(
    val sessionState: ProcessInfo,
) : ProcessIdentity
