/*
 * Declares CategoryDao, a class with no members, built only through its no-argument constructor.
 */
package app.categorydb

class CategoryDao
