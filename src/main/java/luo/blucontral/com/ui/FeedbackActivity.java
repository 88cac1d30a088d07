/*
 * Shows the activity_feedback layout and, on each resume, sets up its toolbar as an action bar
 * showing a back icon, the feedback title text and an up button.
 */
package luo.blucontral.com.ui;

import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityFeedbackBinding;
import luo.blucontral.com.ui.base.BaseActivity;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        mDataBinding.tvTitle.setText(R.string.feedback);
        // getSupportActionBar is used only after this call makes the toolbar the action bar.
        setSupportActionBar(mDataBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
