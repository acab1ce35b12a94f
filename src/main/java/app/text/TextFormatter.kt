package app.text

class TextFormatter
