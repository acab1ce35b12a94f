package me.onebone.toolbar;

/**
 * STAND-IN, not the real library: the state of a collapsing-toolbar scaffold in onebone's
 * compose-collapsing-toolbar (me.onebone:toolbar-compose, which no registry here serves). The app's
 * toolbar contents take it beside their scope and read none of its members.
 */
public final class CollapsingToolbarScaffoldState {
}
