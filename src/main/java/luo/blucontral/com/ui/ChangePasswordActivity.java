/*
 * On each resume it makes the toolbar the action bar with a back icon and the change_password
 * title, then subscribes to clicks on done, keeping only the first click in any three-second
 * window and calling savePassword for it. savePassword reads both password fields; on a mismatch
 * it toasts password_not_same and sends nothing. Otherwise it puts the password under Const.Pass
 * and calls setName with the login session's guid and session, composed with
 * RxUtil.IoToMainObserve. A successful reply is only logged under TAG.
 */
package luo.blucontral.com.ui;

import android.util.Log;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import luo.blucontral.com.Const;
import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityChangeBinding;
import luo.blucontral.com.manager.LoginManager;
import luo.blucontral.com.net.ServiceBuilder;
import luo.blucontral.com.ui.base.BaseActivity;
import luo.blucontral.com.util.RxUtil;

/**
 * Posts a new password for the logged-in account once both fields match.
 */
public class ChangePasswordActivity extends BaseActivity<ActivityChangeBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        mDataBinding.tvTitle.setText(R.string.change_password);
        setSupportActionBar(mDataBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        RxView.clicks(mDataBinding.done)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> savePassword());
    }

    private void savePassword() {
        String password = mDataBinding.password1.getText().toString();
        // Compares the exact text, so two empty fields count as matching and an empty password is
        // sent.
        if (!password.equals(mDataBinding.password2.getText().toString())) {
            Toast.makeText(this, R.string.password_not_same, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put(Const.Pass, password);
        ServiceBuilder.getService()
                .setName(LoginManager.getInstance().getLoginSession().getGuid()
                        , LoginManager.getInstance().getLoginSession().getSession(), param)
                .compose(RxUtil.IoToMainObserve())
                .subscribe(new RxUtil.Observice<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "setPasswordResult() called with: s = [" + s + "]");
                    }
                });
    }
}
