package app.search

class SearchRepository
