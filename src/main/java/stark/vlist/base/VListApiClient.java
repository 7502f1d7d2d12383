/*
 * Provides the Retrofit base for VListServices. setClient returns null rather than a custom
 * OkHttpClient.
 */
package stark.vlist.base;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApi;

public final class VListApiClient extends BaseApi {

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}
