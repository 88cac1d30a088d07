/*
 * Handles sign-in and registration on one screen, flipping a view switcher between the two forms.
 * Login and register send the form fields as a map to the server, parse the String reply with Gson
 * and read its Result entry; a successful login stores the LoginSession in LoginManager, saves the
 * account and password to preferences, opens MainActivity and closes this screen. The login and
 * register buttons are disabled while their request runs and re-enabled after validation errors,
 * replies and failures. The verification request writes the server's reply into the code field.
 */
package luo.blucontral.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import luo.blucontral.com.App;
import luo.blucontral.com.Const;
import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityLoginBinding;
import luo.blucontral.com.manager.LoginManager;
import luo.blucontral.com.model.LoginSession;
import luo.blucontral.com.net.ServiceBuilder;
import luo.blucontral.com.ui.base.BaseActivity;
import luo.blucontral.com.util.RxUtil;
import luo.blucontral.com.util.SpUtil;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    @Override protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Prefills the login form with the last account and password saved after a successful login;
     * empty stored values leave the fields blank.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String user = SpUtil.findString(SpUtil.USER);
        String password = SpUtil.findString(SpUtil.PASSWORD);
        if (!TextUtils.isEmpty(user)) {
            mDataBinding.account.setText(user);
        }
        if (!TextUtils.isEmpty(password)) {
            mDataBinding.password.setText(password);
        }
    }

    @Override protected void onResume() {
        super.onResume();

        mDataBinding.login.setOnClickListener(v -> showLogin());
        mDataBinding.register.setOnClickListener(v -> showRegister());
        // throttleFirst passes the first click and drops further clicks for three seconds, so one
        // burst of taps sends a single request.
        RxView.clicks(mDataBinding.doLogin)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(v -> doLogin());
        RxView.clicks(mDataBinding.doRegister)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(v -> doRegister());
        RxView.clicks(mDataBinding.sendVerify)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(v -> fetchVerifyCode());
        RxView.clicks(mDataBinding.forget)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(v -> forget());
    }

    public void forget() {
        Intent intent = new Intent(this, ForgetActivity.class);
        startActivity(intent);
    }

    private void doRegister() {
        // Disabled before anything else so a second tap cannot start another request; each branch
        // below turns it back on.
        mDataBinding.doRegister.setClickable(false);
        // Only the two password fields are compared here; empty account, password or code are not
        // rejected before sending.
        if (!checkPassword()) {
            Toast.makeText(this, R.string.password_not_same, Toast.LENGTH_SHORT).show();
            mDataBinding.doRegister.setClickable(true);
            return;
        } else {
            String account = mDataBinding.registerAccount.getText().toString();
            String password = mDataBinding.registerPassword1.getText().toString();
            String verify = mDataBinding.verifyCode.getText().toString();
            Map<String, Object> params = new HashMap<>();
            // The Name and Pass keys match those doLogin sends, with the verification code added
            // under Code.
            params.put(Const.Code, verify);
            params.put(Const.Name, account);
            params.put(Const.Pass, password);
            ServiceBuilder.getService()
                    .register(params)
                    .compose(RxUtil.IoToMainObserve())
                    .subscribe(new RxUtil.Observice<String>(this) {
                        @Override public void onSuccess(String response) {
                            Map<String, String> map = App.get()
                                    .getGson()
                                    .fromJson(response,
                                            new TypeToken<Map<String, String>>() {
                                            }.getType());
                            // The reply is a flat map of strings; a Result equal to Const.TRUE
                            // means success, and any other Result text is shown to the user as it
                            // is.
                            if (Const.TRUE.equals(map.get(Const.Result))) {
                                Toast.makeText(LoginActivity.this, R.string.register_success,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // MessageFormat turns a missing Result into the text null instead
                                // of throwing.
                                Toast.makeText(LoginActivity.this,
                                        MessageFormat.format("{0}", map.get(Const.Result)),
                                        Toast.LENGTH_SHORT).show();
                            }
                            mDataBinding.doRegister.setClickable(true);
                        }

                        // Unlike doLogin's handler, this one does not call super.onFail and only
                        // re-enables the button.
                        @Override public void onFail(Throwable e) {
                            mDataBinding.doRegister.setClickable(true);
                        }
                    });
        }
    }

    private void doLogin() {
        mDataBinding.doLogin.setClickable(false);
        String account = mDataBinding.account.getText().toString();
        String password = mDataBinding.password.getText().toString();
        // Blank account or password is rejected locally, with no network call.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.please_type, Toast.LENGTH_SHORT).show();
            mDataBinding.doLogin.setClickable(true);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put(Const.Name, account);
            params.put(Const.Pass, password);
            ServiceBuilder.getService()
                    .login(params)
                    .compose(RxUtil.IoToMainObserve())
                    .subscribe(new RxUtil.Observice<String>(this) {
                        @Override public void onSuccess(String response) {

                            // Here the Result entry holds an object, which Gson builds into a
                            // LoginSession.
                            Map<String, LoginSession> map = App.get()
                                    .getGson()
                                    .fromJson(response,
                                            new TypeToken<Map<String, LoginSession>>() {
                                            }.getType());
                            // Stored before the check, so even a failed login replaces any earlier
                            // session with the parsed value, which may be null.
                            LoginManager.getInstance().setLoginSession(map.get(Const.Result));
                            // Login counts as successful only when a session object with a
                            // non-null session string came back.
                            if (LoginManager.getInstance().getLoginSession() != null
                                    && LoginManager.getInstance().getLoginSession().getSession() != null) {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                LoginActivity.this.startActivity(intent);
                                // Credentials are saved only after success, so onCreate later
                                // prefills the last account that worked.
                                SpUtil.saveOrUpdate(SpUtil.USER, account);
                                SpUtil.saveOrUpdate(SpUtil.PASSWORD, password);
                                LoginActivity.this.finish();
                            } else {
                                Toast.makeText(LoginActivity.this, R.string.login_fail,
                                        Toast.LENGTH_SHORT).show();
                            }
                            mDataBinding.doLogin.setClickable(true);
                        }

                        @Override public void onFail(Throwable e) {
                            // Keeps RxUtil's default failure handling, then re-enables the button.
                            super.onFail(e);
                            mDataBinding.doLogin.setClickable(true);
                        }
                    });
        }
    }

    private void showRegister() {
        // Switches only when the next view is not view1, so pressing register again while that
        // form is shown does nothing; the animations are set on each switch because showLogin
        // installs the opposite pair.
        if (mDataBinding.switcher.getNextView().getId() != R.id.view1) {
            Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.right_in);
            Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.left_out);
            mDataBinding.switcher.setInAnimation(inAnimation);
            mDataBinding.switcher.setOutAnimation(outAnimation);
            mDataBinding.switcher.showPrevious();
        }
    }

    private void showLogin() {
        // Mirror of showRegister: it moves forward only when the next view is not view2, using the
        // left-in and right-out pair.
        if (mDataBinding.switcher.getNextView().getId() != R.id.view2) {
            Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.left_in);
            Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.right_out);
            mDataBinding.switcher.setInAnimation(inAnimation);
            mDataBinding.switcher.setOutAnimation(outAnimation);
            mDataBinding.switcher.showNext();
        }
    }

    private boolean checkPassword() {
        // Exact text comparison of the two register password fields; two empty fields count as
        // equal.
        return mDataBinding.registerPassword1.getText()
                .toString()
                .equals(mDataBinding.registerPassword2.getText().toString());
    }

    private void fetchVerifyCode() {        // 获取验证码
        // Uses the register form's account, so the code is requested for the same account that
        // doRegister later sends.
        String account = mDataBinding.registerAccount.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put(Const.Path, Const.Phone);
        params.put(Const.Name, account);
        ServiceBuilder.getService()
                .getCode(params)
                .compose(RxUtil.IoToMainObserve())
                .subscribe(new RxUtil.Observice<String>(this) {
                    @Override public void onSuccess(String response) {
                        Map<String, String> map = App.get()
                                .getGson()
                                .fromJson(response, new TypeToken<Map<String, String>>() {
                                }.getType());
                        // The reply's Result value goes straight into the code field; with no
                        // onFail override here, failures get only RxUtil's default handling.
                        mDataBinding.verifyCode.setText(map.get(Const.Result));
                    }
                });
    }
}
