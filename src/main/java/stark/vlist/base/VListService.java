/*
 * Declares the Retrofit call for the video list. Each call passes the full url and the query
 * parameters, and the answer arrives as an Observable of VListAPIRet.
 */
package stark.vlist.base;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

interface VListService {

    @GET
    Observable<VListAPIRet> getVideoList(@Url String url, @QueryMap Map<String, Object> params);

}
