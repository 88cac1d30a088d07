/*
 * Exposes the views of the activity_feedback layout as public final fields: a toolbar and title, a
 * content EditText and a post text view, all inside a LinearLayout. A single mapBindings walk
 * places each id's view at its slot from sViewsWithIds, and the constructor casts those slots into
 * fields and then marks itself dirty. The layout declares no variables, so the pending state is a
 * single flag that invalidateAll sets and executeBindings clears. Callers get an instance from
 * inflate, which either delegates to DataBindingUtil or inflates the layout and calls bind. bind
 * rejects a view whose tag is not this layout's.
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

public class ActivityFeedbackBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Four ids use slots 1 to 4 after the root's slot 0, which is why the count below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.post, 4);
    }

    @NonNull
    public final EditText content;
    @NonNull
    public final TextView post;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Starts with all bits set and is then narrowed to 1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.content = (EditText) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // The root tag is cleared once the views are mapped, so passing this view to bind again
        // throws.
        this.rootView.setTag(null);
        this.post = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvTitle = (TextView) bindings[2];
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports success for every call without storing the value, because there is no variable
        // to receive it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so that hasPendingBindings returns false
        // once this pass has run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building this class for R.layout.activity_feedback.
        return (ActivityFeedbackBinding) DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison is made on the expected string, so a root with a null tag fails here
        // instead of throwing a NullPointerException.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
