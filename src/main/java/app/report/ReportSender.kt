package app.report

/** The report sender the wallpaper settings view model is built with; no built caller reads a member. */
interface ReportSender
