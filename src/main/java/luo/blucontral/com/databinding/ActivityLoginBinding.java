/*
 * Wraps an inflated R.layout.activity_login tree and exposes fifteen of its views as final fields:
 * text views, edit texts, buttons, two LinearLayouts and a ViewSwitcher. Factories either let
 * DataBindingUtil inflate or inflate detached and pass through bind, which checks the layout
 * marker tag before construction. The constructor resolves every field from one mapBindings array,
 * then invalidates; afterwards dirtyFlags, guarded by the instance lock, is the only state that
 * changes, and executeBindings only clears it.
 */
package luo.blucontral.com.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import luo.blucontral.com.R;

public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to indexes 1 through 15 of the bindings array, with 0 left for the root; for
        // example R.id.do_register lands at 15 and becomes doRegister.
        sViewsWithIds.put(R.id.login, 1);
        sViewsWithIds.put(R.id.register, 2);
        sViewsWithIds.put(R.id.switcher, 3);
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.account, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.do_login, 7);
        sViewsWithIds.put(R.id.forget, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.register_account, 10);
        sViewsWithIds.put(R.id.verify_code, 11);
        sViewsWithIds.put(R.id.send_verify, 12);
        sViewsWithIds.put(R.id.register_password1, 13);
        sViewsWithIds.put(R.id.register_password2, 14);
        sViewsWithIds.put(R.id.do_register, 15);
    }

    @NonNull
    public final EditText account;
    @NonNull
    public final Button doLogin;
    @NonNull
    public final Button doRegister;
    @NonNull
    public final TextView forget;
    @NonNull
    public final TextView login;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView register;
    @NonNull
    public final EditText registerAccount;
    @NonNull
    public final EditText registerPassword1;
    @NonNull
    public final EditText registerPassword2;
    @NonNull
    public final Button sendVerify;
    @NonNull
    public final ViewSwitcher switcher;
    @NonNull
    public final EditText verifyCode;
    @NonNull
    public final LinearLayout view1;
    @NonNull
    public final LinearLayout view2;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Starts as -1, so hasPendingBindings is true even before invalidateAll writes 1.
     */
    private long dirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Size 16 is one root slot plus fifteen ids; keep it one above the highest index in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds);
        this.account = (EditText) bindings[5];
        this.doLogin = (Button) bindings[7];
        this.doRegister = (Button) bindings[15];
        this.forget = (TextView) bindings[8];
        this.login = (TextView) bindings[1];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root view's tag after mapping, ahead of setRootTag attaching this binding to
        // the view.
        this.rootView.setTag(null);
        this.password = (EditText) bindings[6];
        this.register = (TextView) bindings[2];
        this.registerAccount = (EditText) bindings[10];
        this.registerPassword1 = (EditText) bindings[13];
        this.registerPassword2 = (EditText) bindings[14];
        this.sendVerify = (Button) bindings[12];
        this.switcher = (ViewSwitcher) bindings[3];
        this.verifyCode = (EditText) bindings[11];
        this.view1 = (LinearLayout) bindings[4];
        this.view2 = (LinearLayout) bindings[9];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is pending: -1 at creation, 1 after invalidateAll, 0 only once
            // executeBindings has run.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means an invalidateAll that lands
        // afterwards leaves 1 behind and stays pending.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view is detached, and
        // verifies it through bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag simply fails the test and reaches the throw
        // instead of a NullPointerException.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
