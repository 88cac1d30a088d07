/*
 * Shows the activity_forget layout and, on each resume, makes its toolbar the action bar with a
 * back icon, the forget_password text in the custom title view and an up button, hiding the
 * default title.
 */
package luo.blucontral.com.ui;

import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityForgetBinding;
import luo.blucontral.com.ui.base.BaseActivity;

public class ForgetActivity extends BaseActivity<ActivityForgetBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        mDataBinding.tvTitle.setText(R.string.forget_password);
        setSupportActionBar(mDataBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
