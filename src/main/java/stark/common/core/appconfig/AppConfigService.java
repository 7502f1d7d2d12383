package stark.common.core.appconfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Calls of the config server; params is the encrypted "channel,androidId" from encryptParams.
 */
public interface AppConfigService {

    @GET("appConfig")
    Call<AppConfigManager.AppConfig> appConfig(@Query("params") String params);

    /**
     * The promotion comes back as one string, which AppPromoCallback shows unless it is empty.
     */
    @GET("appPromo")
    Call<String> appPromoConfig(@Query("params") String params);
}
