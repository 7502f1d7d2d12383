// Stand-in for the video engine's listener type (the maker's editor library, not served): the
// engine reports its progress in percent, then the output path, or that it failed.
package callback;

public interface CallbackListener {

    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure();
}
