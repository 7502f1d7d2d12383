// Stand-in for the streaming library's ad callback (not served here).
package ads;

public interface AdCallbackListener {
    void onAdCallback(extract.AdEvent adEvent);
}
