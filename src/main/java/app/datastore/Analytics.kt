package app.datastore

/** The analytics the explore header holds ([app.explore.ExploreHeaderPresenter.analytics]). */
interface Analytics
