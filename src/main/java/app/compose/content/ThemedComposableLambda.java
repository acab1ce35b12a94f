/*
 * Restart lambda shared by five section and text renderers, with a kind tag choosing the renderer.
 * Three constructors fix kinds 1, 2 and 4; a general constructor takes the kind from its caller,
 * which is how kinds 0 and 3 are built. The four Object fields hold differently typed arguments
 * per kind, and invoke casts them back and reruns the chosen renderer with the stored float and a
 * forced change mask.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import animation.AnimatedViewSpec;

import app.content.ContentRenderers;

import app.fontsize.TextDescriber;

import app.headers.SectionRenderers;

import app.image.IconRes;

import app.items.ItemsSource;

import app.profile.ProfileImageViewState;

import app.render.Render;

import app.screens.ScreenRenderers;

import app.search.SearchColorViewState;

import app.section.Action;
import app.section.SectionModel;

import app.sheet.StringConfigContinuation;

import app.titles.TitleRenderers;

import app.ui.button.ButtonStyle;

import app.ui.compose.MenuItemModel;

import app.uirender.UiRenderer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedComposableLambda implements Function2 {
    /**
     * 0 is styled padded text, 1 text suspend state, 2 multi-section title, 3 text section title;
     * 4 and any value outside 0 to 3 is the collection multi-row section.
     */
    public final int kind;
    public final Object viewState;
    public final Render form;
    public final Object view;
    public final Object controller;
    public final float clock;
    public final Object model;
    /**
     * Change mask of the original call, forwarded with bit 0 set.
     */
    public final int modifier;

    /**
     * Kind 1 keeps the ItemsSource, animation spec, modifier and composable content for
     * UiRenderer.renderTextSuspendState.
     */
    public ThemedComposableLambda(ItemsSource viewState, Render form, AnimatedViewSpec view, Modifier controller, float clock, ComposableLambdaImpl model, int modifier) {
        this.kind = 1;
        this.viewState = viewState;
        this.form = form;
        this.view = view;
        this.controller = controller;
        this.clock = clock;
        this.model = model;
        this.modifier = modifier;
    }

    /**
     * Kind 4 stores the Modifier in view and both section models in controller and model.
     */
    public ThemedComposableLambda(Render form, SearchColorViewState viewState, Modifier view, float clock, SectionModel controller, SectionModel model, int modifier) {
        this.kind = 4;
        this.form = form;
        this.viewState = viewState;
        this.view = view;
        this.clock = clock;
        this.controller = controller;
        this.model = model;
        this.modifier = modifier;
    }

    /**
     * Kind 2 stores the icon in viewState, the button style in view and the action in model.
     */
    public ThemedComposableLambda(Render form, IconRes viewState, ButtonStyle view, Modifier controller, float clock, Action model, int modifier) {
        this.kind = 2;
        this.form = form;
        this.viewState = viewState;
        this.view = view;
        this.controller = controller;
        this.clock = clock;
        this.model = model;
        this.modifier = modifier;
    }

    /**
     * General form without type checks. The caller must pair kind with the argument types invoke
     * casts for it; for kind 3 that is an ItemsSource, ProfileImageViewState, AnimatedViewSpec and
     * Modifier. Any mismatch makes invoke throw ClassCastException.
     */
    public ThemedComposableLambda(Object viewState, Render form, float clock, Object view, Object controller, Object model, int modifier, int kind) {
        this.kind = kind;
        this.viewState = viewState;
        this.form = form;
        this.clock = clock;
        this.view = view;
        this.controller = controller;
        this.model = model;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Bit 0 forces the rerun to recompose regardless of argument changes.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 0b1);
                // Kind 0 expects a StringConfigContinuation in viewState, a MenuItemModel in view
                // and TextDescribers in controller and model.
                ContentRenderers.renderTextStyledPadded((StringConfigContinuation) this.viewState, this.form, this.clock, (MenuItemModel) this.view, (TextDescriber) this.controller, (TextDescriber) this.model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 0b1);
                UiRenderer.renderTextSuspendState((ItemsSource) this.viewState, this.form, (AnimatedViewSpec) this.view, (Modifier) this.controller, this.clock, (ComposableLambdaImpl) this.model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 0b1);
                SectionRenderers.renderMultiSectionTitle(this.form, (IconRes) this.viewState, (ButtonStyle) this.view, (Modifier) this.controller, this.clock, (Action) this.model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 0b1);
                // Here the Modifier comes from model, not from controller as in kinds 1 and 2.
                TitleRenderers.renderTextSectionTitle((ItemsSource) this.viewState, this.form, this.clock, (ProfileImageViewState) this.view, (AnimatedViewSpec) this.controller, (Modifier) this.model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached by kind 4 and by any kind outside 0 to 3 passed to the general constructor.
            default: {
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.modifier | 0b1);
                // The Modifier is read from view, matching where the kind-4 constructor stored it.
                ScreenRenderers.renderCollectionMultiRowSection(this.form, (SearchColorViewState) this.viewState, (Modifier) this.view, this.clock, (SectionModel) this.controller, (SectionModel) this.model, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
