package process

/** The process identity the DI serves from its ProcessIdentityImpl (SingleDefinitions 8, 9). */
interface ProcessIdentity
