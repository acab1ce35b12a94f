package app.player

class PlayerState
