/*
 * A suspend function of two inputs and a continuation whose mode, fixed at construction, picks one
 * of four combiners. invoke builds a fresh instance for each call, stores the inputs in items and
 * other, and runs invokeSuspend at once, which never suspends. Mode 0 keeps the remixes whose ids
 * are in a list. Mode 1 wraps two lists in a FeatureListState. Mode 2 pairs each category with its
 * matching remixes. Mode 3 matches remixes against one category.
 */
package app.flow9;

import kotlin.coroutines.Continuation;

import app.content.id.WallpaperCategory;
import app.content.id.WallpaperCategoryWithRemixes;
import app.content.id.WallpaperRemixParallax;
import app.feature.FeatureKeys;
import app.feature.FeatureListState;
import app.feature.FeatureSource;
import app.wallpaper6.WallpaperFlowProvider;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FilterSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the first input in modes 0 to 2. In mode 3 it holds the second input, the remix list.
     */
    public List items;
    public Object other;
    public final int mode;
    /**
     * Cast by mode: a DataSourceHolder for 0, a FeatureSource for 1, and a WallpaperFlowProvider
     * for 2 and 3. A mismatch throws ClassCastException in invoke.
     */
    public final Object owner;

    public FilterSuspendLambda(Object owner, Continuation continuation2, int priority) {
        super(3, continuation2);
        this.mode = priority;
        this.owner = owner;
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument becomes the new instance's completion. The receiving instance acts
        // only as a template, and its own items and other are never set by invoke.
        switch (mode) {
            case 0: {
                List list = (List) obj;
                List list2 = (List) obj2;
                Continuation continuation2 = (Continuation) obj3;
                FilterSuspendLambda filterSuspendLambda = new FilterSuspendLambda((DataSourceHolder) owner, continuation2, 0);
                filterSuspendLambda.items = (List) list;
                filterSuspendLambda.other = (List) list2;
                return filterSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                List list = (List) obj;
                List list2 = (List) obj2;
                Continuation continuation2 = (Continuation) obj3;
                FilterSuspendLambda filterSuspendLambda = new FilterSuspendLambda((FeatureSource) owner, continuation2, 1);
                filterSuspendLambda.items = (List) list;
                filterSuspendLambda.other = (List) list2;
                return filterSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                List list = (List) obj;
                List list2 = (List) obj2;
                Continuation continuation2 = (Continuation) obj3;
                FilterSuspendLambda filterSuspendLambda = new FilterSuspendLambda((WallpaperFlowProvider) owner, continuation2, 2);
                filterSuspendLambda.items = (List) list;
                filterSuspendLambda.other = (List) list2;
                return filterSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                WallpaperCategory content = (WallpaperCategory) obj;
                List remixes = (List) obj2;
                Continuation continuation2 = (Continuation) obj3;
                FilterSuspendLambda filterSuspendLambda = new FilterSuspendLambda((WallpaperFlowProvider) owner, continuation2, 3);
                // Mode 3 receives the category first and the remix list second, so the fields are
                // filled the other way round from the other modes.
                filterSuspendLambda.other = content;
                filterSuspendLambda.items = remixes;
                return filterSuspendLambda.invokeSuspend(Unit.INSTANCE);
            }

        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure throws only for a failed Result. invoke passes Unit, so it
                // returns normally.
                ResultKt.throwOnFailure(obj);
                List list = (List) items;
                List list2 = (List) other;

                DataSourceHolder holder = (DataSourceHolder) owner;

                holder.getClass();

                // A null id list yields null, and an empty one yields an empty list. For example,
                // ids [a, b] with remixes whose ids are a and c give [remix a]. Ids [x] that match
                // nothing give null, not an empty list.
                if (list != null) {

                    if (!list.isEmpty()) {
                        ArrayList result = new ArrayList();
                        List remixes = (List) list2;

                        ArrayList filtered = new ArrayList();
                        for (Object remix : remixes) {
                            // Each element of the second input must be a WallpaperRemixParallax.
                            // Ids are tested with contains, so the id type's equals decides a
                            // match.
                            if (list.contains(((WallpaperRemixParallax) remix).remixId())) {
                                filtered.add(remix);
                            }
                        }
                        result.addAll(filtered);
                        if (!result.isEmpty()) {
                            return result;
                        }
                    } else {
                        return EmptyList.INSTANCE;
                    }
                }

                return null;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                List list = (List) items;
                List list2 = (List) other;
                FeatureSource holder = (FeatureSource) owner;
                // The second input goes before the first in this call. The flag is true only when
                // the source's key equals FeatureKeys.featuredTag, and a null key throws.
                return new FeatureListState(holder, list2, list, holder.getKey().equals(FeatureKeys.featuredTag));
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                List contents = (List) items;
                List remixes = (List) other;

                ArrayList result = new ArrayList();
                for (WallpaperCategory content : (Iterable<WallpaperCategory>) contents) {
                    // Categories whose match result is null or empty are dropped. For example,
                    // categories A and B, where A matches two remixes and B none, give [A with
                    // those two]. An empty category list gives an empty list.
                    ArrayList filtered = WallpaperFlowProvider.filterMatching((WallpaperFlowProvider) owner, content, remixes);
                    WallpaperCategoryWithRemixes entry = filtered != null && !filtered.isEmpty()
                            ? new WallpaperCategoryWithRemixes(content, filtered)
                            : null;

                    if (entry != null) {
                        result.add(entry);
                    }
                }
                return result;
            }
            default:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                WallpaperCategory content = (WallpaperCategory) other;
                List remixes = (List) items;

                // A null category yields null. Otherwise the match result is returned as it is.
                if (content != null) {
                    return WallpaperFlowProvider.filterMatching((WallpaperFlowProvider) owner, content, remixes);
                }

                return null;
        }
    }

}
