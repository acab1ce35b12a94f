/*
 * Single-method callback interface that receives one string through onH5AdsEvent.
 */
package ads3;

public interface ConfigValueSource {
    void onH5AdsEvent(String str);
}
