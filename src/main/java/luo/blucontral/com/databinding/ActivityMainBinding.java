/*
 * Wraps an inflated R.layout.activity_main tree, exposing three text views, an ImageView and a
 * NumberPicker as final fields resolved by id. Each factory ends in the constructor, which fills
 * the fields from one mapBindings array and then invalidates itself. Under the instance lock,
 * dirtyFlags records whether a pass is pending; executeBindings resets it to 0 and updates no
 * view, and only invalidateAll sets it again.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import luo.blucontral.com.R;

public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index of each view in the bindings array, 1 to 5, with 0 for the root.
        sViewsWithIds.put(R.id.user, 1);
        sViewsWithIds.put(R.id.clock, 2);
        sViewsWithIds.put(R.id.connect_switcher, 3);
        sViewsWithIds.put(R.id.connect_state, 4);
        sViewsWithIds.put(R.id.number_picker, 5);
    }

    @NonNull
    public final TextView clock;
    @NonNull
    public final TextView connectState;
    @NonNull
    public final ImageView connectSwitcher;
    @NonNull
    public final NumberPicker numberPicker;
    @NonNull
    public final TextView user;
    @NonNull
    private final LinearLayout rootView;

    /**
     * All bits are set initially, so a fresh binding reports pending work.
     */
    private long dirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // 6 sizes the array as the root plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.clock = (TextView) bindings[2];
        this.connectState = (TextView) bindings[4];
        this.connectSwitcher = (ImageView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.numberPicker = (NumberPicker) bindings[5];
        this.user = (TextView) bindings[1];
        setRootTag(view);
        // Leaves dirtyFlags at 1 and requests a rebind, so the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against executeBindings' read-and-clear; requestRebind runs
        // after release.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the value is 1, so this returns true; after a pass
            // it is 0 and this returns false.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, then bind checks the marker tag.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking the tag, including one with a null tag, makes bind throw with the tag in
        // the message.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
