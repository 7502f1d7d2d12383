/*
 * Loads one page of videos and exposes the result through mLiveData. getVideoList sends the
 * request on the io scheduler. VListSuccessConsumer or VListErrorConsumer then handles the result
 * on the main thread, setting either the list or null.
 */
package stark.vlist.base;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.basic.lifecycle.BaseViewModel;
import stark.common.basic.utils.LogUtil;
import stark.common.core.appconfig.AppConfigManager;

public class VListVM extends BaseViewModel {
    public MutableLiveData<List<VListModel>> mLiveData = new MutableLiveData<>();

    public MutableLiveData<List<VListModel>> getLiveData() {
        return mLiveData;
    }

    public void getVideoList(int page, int pageSize) {
        Map<String, Object> json = new HashMap<>();
        // This is empty while the remote config is not loaded, because getWebUrl then returns an
        // empty string.
        String web = AppConfigManager.getInstance().getWebUrl();
        json.put("page", page);
        json.put("pageSize", pageSize);
        // No configured url: fall back to the default tag resource list
        if (TextUtils.isEmpty(web)) {
            json.put("hashid", "q0nPn1FfPBB");
            web = "https://videoapi.example/api/tag/getTagResourceList/";
        }
        LogUtil.e(web);
        LogUtil.e(json);
        Consumer<VListAPIRet> mSuccessConsumer = new VListSuccessConsumer(this);
        Consumer<Throwable> mErrorConsumer = new VListErrorConsumer(this);
        // Both consumers call setValue, which must run on the main thread; observeOn delivers the
        // results there.
        VListServices.service.getVideoList(web, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSuccessConsumer, mErrorConsumer);
    }

}
