/*
 * Deferred parser that turns the raw string held by a RawIdHolder into a RemixId through the
 * shared IdParser. The value is read from the holder at invoke time.
 */
package app.content.id;

import kotlin.jvm.functions.Function0;

public final class RemixIdParser implements Function0 {
    public final int kind;
    public final RawIdHolder holder;

    public RemixIdParser(RawIdHolder rawIdHolder, int kind) {
        this.kind = kind;
        this.holder = rawIdHolder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        RawIdHolder rawIdHolder = this.holder;
        // Both branches run the same steps, so the kind value does not change the result.
        switch (kind) {
            case 0: {
                IdParser idParser = Id.Companion;
                String rawValue = rawIdHolder.value;
                idParser.getClass();
                // Parsing goes through IdParser's static parse; if the raw value parses to another
                // Id subtype, the cast to RemixId throws ClassCastException.
                return (RemixId) IdParser.parse(rawValue);
            }
            default: {
                IdParser idParser = Id.Companion;
                String rawValue = rawIdHolder.value;
                idParser.getClass();
                return (RemixId) IdParser.parse(rawValue);
            }
        }
    }
}
