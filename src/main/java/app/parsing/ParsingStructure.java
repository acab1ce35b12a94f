/*
 * Sub-interface of ParsingElement adding no members; both structure classes implement it.
 */
package app.parsing;

public interface ParsingStructure extends ParsingElement {
}
