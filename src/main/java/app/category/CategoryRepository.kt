/*
 * Declares CategoryRepository, a class with no members, built only through its no-argument
 * constructor.
 */
package app.category

class CategoryRepository
