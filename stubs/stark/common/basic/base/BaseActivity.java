// Stand-in for the maker's base library (not served): the base activity with a view model.
package stark.common.basic.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.lifecycle.BaseViewModel;

/**
 * Like BaseNoModelActivity; the view model from initViewModel() is ready before initView().
 */
public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    public VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mViewModel = initViewModel();
        super.onCreate(savedInstanceState);
    }

    public abstract VM initViewModel();

    public abstract void showError(Object obj);
}
