/*
 * Two-int function whose kind picks the text: kinds 0 and 1 fill the full-resolution or HD format
 * string with both numbers, and any other kind gives a label chosen from the gap between them.
 */
package app.resolution;

import functions.Function2;

import app.ui.util.Formatter;

public final class ResolutionFormatter implements Function2 {
    public final Network2 formatter;
    public final int kind;

    public ResolutionFormatter( Network2 client, int kind ) {
        this.kind = kind;
        this.formatter = client;
    }

    @Override
    public final Object invoke( Object obj, Object obj2 ) {
        // Both arguments must be non-null Integers, or unboxing throws.
        int index = (((Integer) obj).intValue());
        int count = ((Integer) obj2).intValue();
        switch( this.kind ) {
            case 0:
                Network2 client = this.formatter;
                client.getClass();
                String template = client.lookup( "resolutionFullResFormat" );
                return Formatter.format( template, String.valueOf( index ), String.valueOf( count ) );
            case 1:
                Network2 client1 = this.formatter;
                client1.getClass();
                String template1 = client1.lookup( "resolutionHdFormat" );
                return Formatter.format( template1, String.valueOf( index ), String.valueOf( count ) );
            default:
                Network2 client2 = this.formatter;
                String template2;
                // For example, index 2 with count 5 asks getSwitchLabels for 3; an index of 5 or
                // more with count 5 returns the selectArtistYouLike string.
                if( index >= count ) {
                    client2.getClass();
                    template2 = client2.lookup( "selectArtistYouLike" );
                } else {
                    template2 = ( String ) client2.getSwitchLabels().invoke( Integer.valueOf( count - index ) );
                }
                return template2;
        }
    }
}
