/*
 * Supplies a value from a button list on demand: kind 0 gives the list's size, and any other kind
 * gives the first button's label.
 */
package app.rewardad.ui;

import buttons.ButtonItem;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class AdButtonsRenderer implements Function0 {
    public final int kind;
    public final List<ButtonItem> items;

    public AdButtonsRenderer(int kind, List list) {
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(this.items.size());
            case 1:
                // Every kind other than 0 reads index 0. On an empty list this throws, while kind
                // 0 still answers 0.
                return ((ButtonItem) this.items.get(0)).label();
            default:
                return ((ButtonItem) this.items.get(0)).label();
        }
    }
}
