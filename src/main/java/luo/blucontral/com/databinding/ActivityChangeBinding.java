/*
 * Gives typed access to the views of the activity_change layout under a ConstraintLayout root: a
 * toolbar and title, two TextViews, the EditTexts password1 and password2, a done text view and a
 * Guideline. One mapBindings pass over the tree fills a nine-slot array from the id-to-slot table,
 * and the constructor casts each slot into its field before marking the binding dirty. The layout
 * has no variables or observables, so setVariable, onFieldChange and executeBindings do no view
 * work. The dirty flag only records whether a pass is due. The static inflate overloads lead
 * either to DataBindingUtil or to bind, whose tag check guards the constructor.
 */
package luo.blucontral.com.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import luo.blucontral.com.R;

public class ActivityChangeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eight ids fill slots 1 to 8 and the root holds slot 0, which gives the count of 9 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.password1, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.password2, 6);
        sViewsWithIds.put(R.id.done, 7);
        // The Guideline has its own id entry, so it is captured as a field just like the visible
        // views.
        sViewsWithIds.put(R.id.guideline2, 8);
    }

    @NonNull
    public final TextView done;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final EditText password1;
    @NonNull
    public final EditText password2;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The value -1 sets every bit, so the binding reads as pending from the moment this field is
     * initialised.
     */
    private long dirtyFlags = -1L;

    public ActivityChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.done = (TextView) bindings[7];
        this.guideline2 = (Guideline) bindings[8];
        this.rootView = (ConstraintLayout) bindings[0];
        // Once the root tag is nulled after mapping, this view can no longer pass bind's tag
        // check.
        this.rootView.setTag(null);
        this.password1 = (EditText) bindings[4];
        this.password2 = (EditText) bindings[6];
        this.textView = (TextView) bindings[3];
        this.textView2 = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 under the lock and then calling requestRebind makes hasPendingBindings
            // return true until executeBindings sets the flag back to zero.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The lock makes the read and the reset a single step, so an invalidation arriving during
        // this pass keeps the flag set for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, creates this binding from its root and, when
        // attachToRoot is true, attaches the result to root.
        return (ActivityChangeBinding) DataBindingUtil.<ActivityChangeBinding>inflate(inflater, R.layout.activity_change, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_change, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from activity_about carries a different tag and makes this
        // check throw.
        if (!"layout/activity_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeBinding(bindingComponent, view);
    }
}
