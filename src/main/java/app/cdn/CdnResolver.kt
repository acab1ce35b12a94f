/*
 * Declares CdnResolver, a class with no members, built only through its no-argument constructor.
 */
package app.cdn

class CdnResolver
