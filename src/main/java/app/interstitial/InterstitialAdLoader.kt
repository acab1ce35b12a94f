package app.interstitial

class InterstitialAdLoader
