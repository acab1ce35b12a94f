package app.service

import android.content.Context
import app.serviceconfig.ServiceConfig
import app.servicestore.ServiceStore

/** The service over the app's context the DI serves (`SingleDefinitions2` kind 23), with its config and store. */
class ContextService(val context: Context, val serviceConfig: ServiceConfig, val serviceStore: ServiceStore)
