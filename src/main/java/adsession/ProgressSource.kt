package adsession

/**
 * What the DI hands the ad session as its progress source (the DI binds `dashboard.ProgressViewModel`
 * to it, whose `progress` flow is one minus the reward-ads internal probability); no caller reads a
 * member through it.
 */
interface ProgressSource
