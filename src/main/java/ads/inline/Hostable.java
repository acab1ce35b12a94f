package ads.inline;

/**
 * A container view an inline ad can be shown in (HostContainer); ViewFactory.createHost hands
 * one out for an InlineAdHandle.
 */
public interface Hostable {
}
