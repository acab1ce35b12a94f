package me.onebone.toolbar;

/**
 * STAND-IN, not the real library: the scope of a collapsing toolbar's content in onebone's
 * compose-collapsing-toolbar (me.onebone:toolbar-compose, which no registry here serves). The app's
 * toolbar contents take it as their receiver and call none of its members.
 */
public interface CollapsingToolbarScope {
}
