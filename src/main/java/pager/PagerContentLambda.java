/*
 * Composable content lambda that captures pager arguments at construction. Each time it is invoked
 * with a Composer, it forwards them unchanged to PagerContent.renderPager. The Integer second
 * argument is only checked for null, and the recompose flags are derived from the captured id with
 * its lowest bit set.
 */
package pager;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import pagerui.PagerContent;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

public final class PagerContentLambda implements Function2 {
    public final PaddingValues contentPadding;
    public final int pageIndex;
    public final int pageCount;
    public final PagerState pagerState;
    public final int id;
    public final Modifier modifier;
    public final float beyondBoundsPageCount;
    public final float pageSpacing;
    public final float pageSize;
    public final float flingBehavior;

    /**
     * Parameters are stored by position. The first int goes to pageIndex, the PagerState to
     * pagerState and the second int to pageCount. The four floats go, in order, to pageSpacing,
     * pageSize, beyondBoundsPageCount and flingBehavior. The PaddingValues goes to contentPadding
     * and the last int to id.
     */
    public PagerContentLambda(Modifier modifier, int pagerState, PagerState pageCount, int pageSpacing, float pageSize, float beyondBoundsPageCount, float gestureConfig, float contentPadding, PaddingValues id, int i) {
        this.modifier = modifier;
        this.pageIndex = pagerState;
        this.pagerState = pageCount;
        this.pageCount = pageSpacing;
        this.pageSpacing = pageSize;
        this.pageSize = beyondBoundsPageCount;
        this.beyondBoundsPageCount = gestureConfig;
        this.flingBehavior = contentPadding;
        this.contentPadding = id;
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        PaddingValues paddingValues = this.contentPadding;
        // id | 1 sets bit 0 before updateChangedFlags runs; for example, id 4 becomes 5, and an id
        // of 5 stays 5.
        PagerContent.renderPager(this.modifier, this.pageIndex, this.pagerState, this.pageCount, this.pageSpacing, this.pageSize, this.beyondBoundsPageCount, this.flingBehavior, paddingValues, composer, RecomposeScopeImplKt.updateChangedFlags(this.id | 1));
        return Unit.INSTANCE;
    }
}
