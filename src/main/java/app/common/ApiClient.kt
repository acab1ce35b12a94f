package app.common

import app.di.LazyContextHolder

/** The API client SingleDefinition 25 builds over the lazy context holder; it holds [contextHolder]. */
class ApiClient(val contextHolder: LazyContextHolder)
