package app.rewardad

/**
 * The presenter that shows the reward ad; the DI hands it to app.nav.Controller, which keeps it.
 * Its callers use no member of it.
 */
interface AdPresenter
