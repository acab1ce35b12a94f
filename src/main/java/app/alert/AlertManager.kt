package app.alert

/** Shows the alerts a [app.render.Render]'s views raise. */
interface AlertManager

/** The alert manager a [app.render.Render] uses unless it is given another one. */
object DefaultAlertManager : AlertManager
