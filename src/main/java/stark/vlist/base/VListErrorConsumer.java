/*
 * Handles a failed video list request. It posts null to the view model's list and logs the error,
 * so observers see a failure as a null list.
 */
package stark.vlist.base;

import io.reactivex.functions.Consumer;

import stark.common.basic.utils.LogUtil;

public final class VListErrorConsumer implements Consumer {

  public final VListVM viewModel;

  public VListErrorConsumer(VListVM videoListVM) {
    this.viewModel = videoListVM;
  }

  @Override
  public final void accept(Object error) {
    Throwable th = (Throwable) error;
    this.viewModel.mLiveData.setValue(null);
    LogUtil.e("requestData getExpressBillList Error" + th.toString() + '\n');
  }
}
