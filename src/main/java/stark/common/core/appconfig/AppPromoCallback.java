/*
 * Handles the answer to a promotion request: a non-empty text from the server is shown in a
 * one-button dialog on the activity that asked, and a failed request is only logged.
 */
package stark.common.core.appconfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import stark.common.basic.utils.LogUtil;

/**
 * Shows the promotion text that the config server sent, if any, on the activity that asked.
 */
public final class AppPromoCallback implements Callback<String> {
    public final AppConfigManager manager;
    public final Activity activity;

    public AppPromoCallback(AppConfigManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String promo = response.body();
        // Null and empty bodies both show nothing, and the finishing check keeps the dialog off an
        // activity that is already closing and has no live window to attach it to.
        if (!TextUtils.isEmpty(promo) && !activity.isFinishing()) {
            // The button has no listener, so pressing it only dismisses the dialog.
            new AlertDialog.Builder(activity).setMessage(promo).setPositiveButton("知道了", null).show();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        LogUtil.e("appPromo Error " + t);
    }
}
