/*
 * Shows the activity_about layout and, on each resume, installs its toolbar as the action bar with
 * a back icon, the about_us text in the custom title view and an up button in place of the default
 * title.
 */
package luo.blucontral.com.ui;

import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityAboutBinding;
import luo.blucontral.com.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        mDataBinding.tvTitle.setText(R.string.about_us);
        setSupportActionBar(mDataBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
