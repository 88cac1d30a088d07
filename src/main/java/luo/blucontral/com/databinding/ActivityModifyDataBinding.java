/*
 * Wraps an inflated R.layout.activity_modify_data tree, exposing a toolbar, two text views and an
 * EditText as final fields looked up by id. Callers reach the constructor through inflate or bind;
 * bind accepts only a view tagged with the layout marker string. dirtyFlags, touched only inside
 * synchronized blocks, is the binding's one piece of changing state, set by invalidateAll and
 * cleared by executeBindings without writing to any view.
 */
package luo.blucontral.com.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import luo.blucontral.com.R;

public class ActivityModifyDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to bindings indexes 1 to 4; index 0 is reserved for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.done, 4);
    }

    @NonNull
    public final TextView done;
    @NonNull
    public final EditText name;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootView;

    /**
     * -1 at creation keeps hasPendingBindings true until the first pass.
     */
    private long dirtyFlags = -1L;

    public ActivityModifyDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Count 5 is the root plus four ids; raise it along with any id added above.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.done = (TextView) bindings[4];
        this.rootView = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done.
        this.rootView.setTag(null);
        this.name = (EditText) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(view);
        // Final step: the flags go to 1 and a rebind is requested.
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
            // True for any nonzero value, such as the initial -1 or the 1 from invalidateAll.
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
        // Read and reset happen under one lock, so a concurrent invalidateAll either lands before
        // the read and this pass covers it, or lands after and 1 remains.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityModifyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityModifyDataBinding) DataBindingUtil.<ActivityModifyDataBinding>inflate(inflater, R.layout.activity_modify_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModifyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the marker tag through bind.
        return bind(inflater.inflate(R.layout.activity_modify_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModifyDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or wrong tag throws RuntimeException quoting the tag actually found.
        if (!"layout/activity_modify_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyDataBinding(bindingComponent, view);
    }
}
