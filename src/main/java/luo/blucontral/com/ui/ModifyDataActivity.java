/*
 * Profile edit screen. Each resume sets up the back toolbar and fetches the account using the
 * login session's guid and session. It also binds the done button so that a click saves the name
 * and then calls saveData(). Both server responses are only logged.
 */
package luo.blucontral.com.ui;

import android.util.Log;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import luo.blucontral.com.Const;
import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityModifyDataBinding;
import luo.blucontral.com.manager.LoginManager;
import luo.blucontral.com.net.ServiceBuilder;
import luo.blucontral.com.ui.base.BaseActivity;
import luo.blucontral.com.util.RxUtil;

public class ModifyDataActivity extends BaseActivity<ActivityModifyDataBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar provides the back arrow, and the custom tvTitle replaces the default title,
        // which is hidden.
        mDataBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        mDataBinding.tvTitle.setText(R.string.set_info);
        setSupportActionBar(mDataBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The account is fetched again on every resume; the response string is only logged.
        getAccount();
        // A 3-second throttle keeps repeated taps from sending the name several times.
        RxView.clicks(mDataBinding.done)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(o -> {
                     saveName();
                     saveData();
            
        });
    }

    private void getAccount() {
        // The guid and session from the current login session go with each request to identify the
        // user.
        ServiceBuilder.getService()
                .getAccount(LoginManager.getInstance().getLoginSession().getGuid()
                        , LoginManager.getInstance().getLoginSession().getSession())
                .compose(RxUtil.IoToMainObserve())
                .subscribe(new RxUtil.Observice<String>(this) {

                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "onSuccess() called with: s = [" + s + "]");
                    }
                });
    }

    private void saveData() {
    }

    //保存用户的名字，
    private void saveName() {
        // The field text is sent as typed, with no trimming or empty check.
        String s = mDataBinding.name.getText().toString();
        Map<String,Object> param = new HashMap<>();
        // The name is sent as a single-entry map keyed by Const.Name.
        param.put(Const.Name,s);
        ServiceBuilder.getService()
                .setName(LoginManager.getInstance().getLoginSession().getGuid()
                        , LoginManager.getInstance().getLoginSession().getSession(), param)
                .compose(RxUtil.IoToMainObserve())
                .subscribe(new RxUtil.Observice<String>(this) {


                    @Override
                    public void onSuccess(String s) {
                        // The server reply is handed to setNameResult, which only logs it.
                        setNameResult(s);
                    }
                });

    }

    //处理返回的数据
    private void setNameResult(String s) {
        Log.d(TAG, "setNameResult() called with: s = [" + s + "]");
    }
}
