/*
 * Category contract is a string key, with Categories reachable as Companion.
 */
package app.model;

public interface Category {

    static final Categories Companion = Categories.INSTANCE;

    String getKey();
}
