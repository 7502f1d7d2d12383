/*
 * Handles a video list response. It logs the response, then posts the list to the view model on
 * code 0 or null on code 10000.
 */
package stark.vlist.base;

import io.reactivex.functions.Consumer;

import stark.common.basic.utils.LogUtil;

public final class VListSuccessConsumer implements Consumer {

  public final VListVM viewModel;

  public VListSuccessConsumer(VListVM videoListVM) {
    this.viewModel = videoListVM;
  }

  @Override
  public final void accept(Object result) {
    Object[] args = new Object[1];
    VListAPIRet apiRet = (VListAPIRet) result;
    args[0] =
        "requestData getExpressBillList "
            + apiRet.message
            + apiRet.data;
    LogUtil.e(args);
    int code = apiRet.code;
    VListVM videoListVM = this.viewModel;
    // Any other code posts nothing, so observers keep the previous value.
    if (code == 0) {
      videoListVM.mLiveData.setValue(apiRet.data.list);
    } else if (code == 10000) {
      videoListVM.mLiveData.setValue(null);
    }
  }
}
