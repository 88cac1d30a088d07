/*
 * Screen that only supplies its layout to BaseActivity and adds no behaviour.
 */
package luo.blucontral.com.ui;

import luo.blucontral.com.R;
import luo.blucontral.com.ui.base.BaseActivity;

public class AddCommandActivity extends BaseActivity {

	@Override protected int getLayoutId() {
		return R.layout.activity_add_command;
	}
}
