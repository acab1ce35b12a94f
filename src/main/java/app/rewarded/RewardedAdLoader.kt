package app.rewarded

class RewardedAdLoader
