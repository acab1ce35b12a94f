/*
 * ViewHost backed by an inflated ViewGroup: most views are stored by one setter-like method and
 * returned by a paired getter, and findViewByIndex searches the root by id. attachView and destroy
 * do nothing, and getBackgroundView, getFocusedView and getLifecycleOwner return null.
 */
package app.nativead;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;

import ads.inline.ViewHost;

/** A native ad view hosting a [ComposeView]. */
public final class NativeAdView2 implements ViewHost {

    /** The root [android.view.ViewGroup] of the native ad layout. */
    public final ViewGroup rootView;

    /**
     * Set by bindComposeView and returned by getSourceView; null until bound.
     */
    public ComposeView composeView;

    /**
     * Set by removeOverlay and returned by getParentView.
     */
    public View headlineView;

    /**
     * Set by hideView and returned by getTouchTargetView.
     */
    public View bodyView;

    /**
     * Set by removeView2 and returned by getForegroundView.
     */
    public View callToActionView;

    /**
     * Set by addOverlay and returned by getContentView.
     */
    public View iconView;

    /**
     * Set by detachView and returned by getTopView.
     */
    public View advertiserView;

    /**
     * Set by showView and returned by getAnchorView.
     */
    public View priceView;

    /**
     * Set by addView and returned by getWindowView.
     */
    public View storeView;

    /**
     * @param rootView The root view of the inflated native ad layout.
     */
    public NativeAdView2(ViewGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getHostView() {
        return this.rootView;
    }

    @Override
    public final View getSourceView() {
        return this.composeView;
    }

    @Override
    public final View getParentView() {
        return this.headlineView;
    }

    @Override
    public final View findViewByIndex(int i) {
        // findViewById returns null when no view under rootView has that id.
        return this.rootView.findViewById(i);
    }

    @Override
    public final void attachView(View view) {
    }

    @Override
    public final void detachView(View view) {
        this.advertiserView = view;
    }

    @Override
    public final void showView(View view) {
        this.priceView = view;
    }

    @Override
    public final void hideView(View view) {
        this.bodyView = view;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final View getTopView() {
        return this.advertiserView;
    }

    @Override
    public final View getAnchorView() {
        return this.priceView;
    }

    @Override
    public final View getContentView() {
        return this.iconView;
    }

    @Override
    public final View getBackgroundView() {
        return null;
    }

    @Override
    public final View getWindowView() {
        return this.storeView;
    }

    @Override
    public final void addOverlay(View view) {
        this.iconView = view;
    }

    @Override
    public final void removeOverlay(View view) {
        this.headlineView = view;
    }

    @Override
    public final void addView(View view) {
        this.storeView = view;
    }

    @Override
    public final View getTouchTargetView() {
        return this.bodyView;
    }

    @Override
    public final View getForegroundView() {
        return this.callToActionView;
    }

    @Override
    public final View getFocusedView() {
        return null;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return null;
    }

    @Override
    public final void bindComposeView(ComposeView composeView) {
        this.composeView = composeView;
    }

    @Override
    public final void removeView2(View view) {
        this.callToActionView = view;
    }
}
