package app.appopen

class AppOpenAdLoader
