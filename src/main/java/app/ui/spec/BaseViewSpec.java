/*
 * Abstract RenderablePresenter base that declares no members of its own.
 */
package app.ui.spec;

public abstract class BaseViewSpec implements RenderablePresenter {
}
