/*
 * Rebuilds one of HistoryManager's id lists whenever a stored setting changes. On each emission,
 * emit reads that setting's current text from the manager's store. It turns the text into ids with
 * parseEntries and passes the list to the matching holder through updateState. The variant given
 * at construction selects both the setting and the holder, so one class serves all three
 * collectors.
 */
package app.history;

import app.content.id.Id;
import app.content.id.IdParser;

import app.identity.SettingsSchema;

import kotlinx.coroutines.flow.FlowCollector;
import app.flow12.SettingFlow;

import kotlin.text.StringsKt;

import app.modules.ModuleLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class HistoryUpdater implements FlowCollector {
    public final int variant;
    public final HistoryManager manager;

    public HistoryUpdater(HistoryManager historyManager, int i) {
        this.variant = i;
        this.manager = historyManager;
    }

    @Override // app.flow12.FlowCollector
    public final Object emit(Object obj, Continuation continuation2) {
        int i = this.variant;
        HistoryManager historyManager = this.manager;
        switch (i) {
            // Variant 0 reads recentItems and fills recentEntries.
            case 0: {
                // The emitted obj is not used: the current value is read back from the store, so
                // the emission only acts as a trigger.
                List entries = parseEntries((CharSequence) ((SettingFlow) ((SettingsSchema) historyManager.store).getRecentItems()).getValue());
                CollectionsKt.joinToString((Iterable) entries, "<||>", "", "", -1, "...", (Function1) new ModuleLambda(23));
                HistoryManager.logger.getClass();
                historyManager.recentEntries.updateState(null, entries);
                return Unit.INSTANCE;
            }
            // Variant 1 reads favoriteItems and fills favoriteEntries.
            case 1: {
                List entries = parseEntries((CharSequence) ((SettingFlow) ((SettingsSchema) historyManager.store).getFavoriteItems()).getValue());
                CollectionsKt.joinToString((Iterable) entries, "<||>", "", "", -1, "...", (Function1) new ModuleLambda(24));
                HistoryManager.logger.getClass();
                historyManager.favoriteEntries.updateState(null, entries);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 lands here; HistoryManager passes 2 for pinnedItems
            // into archivedEntries.
            default: {
                List entries = parseEntries((CharSequence) ((SettingFlow) ((SettingsSchema) historyManager.store).getPinnedItems()).getValue());
                CollectionsKt.joinToString((Iterable) entries, "<||>", "", "", -1, "...", (Function1) new ModuleLambda(25));
                HistoryManager.logger.getClass();
                historyManager.archivedEntries.updateState(null, entries);
                return Unit.INSTANCE;
            }
        }
    }

    // Splits the stored "<||>"-joined text, skips empty parts and parses each remaining part.
    private static List parseEntries(CharSequence joined) {
        // A limit of 0 puts no cap on the number of parts, and matching is case-sensitive. For
        // example, "a<||><||>b" splits into "a", "" and "b", and the empty middle part is dropped
        // below, leaving two ids.
        Iterable parts = (Iterable) StringsKt.split(joined, new String[]{"<||>"}, false, 0);
        ArrayList nonEmpty = new ArrayList<>();
        for (Object part : parts) {
            // Empty stored text splits into a single empty part, which this check drops, so an
            // empty setting yields an empty list and IdParser.parse never sees an empty string.
            if (((String) part).length() > 0) {
                nonEmpty.add(part);
            }
        }
        // The result is presized to the count of kept parts, since each part becomes exactly one
        // id.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonEmpty, 10));
        for (String part : (ArrayList<String>) nonEmpty) {
            Id.Companion.getClass();
            ids.add(IdParser.parse(part));
        }
        return CollectionsKt.toList(ids);
    }
}
