/*
 * Binds the activity_add_heat layout, whose root is a ScrollView holding a toolbar with a title
 * and save text, a TimePicker and two NumberPickers, and exposes each view as a public final
 * field. The constructor walks the inflated tree once via mapBindings, using sViewsWithIds to
 * place each id's view in a fixed slot, and then casts those slots into fields. The layout has no
 * variables, so the flag cycle started by invalidateAll and finished by executeBindings only marks
 * and clears pending work. Instances come from the static inflate and bind overloads. bind checks
 * the root tag first, so a mismatched view fails early.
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
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import luo.blucontral.com.R;

public class ActivityAddHeatBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Six ids take slots 1 through 6 and the root takes slot 0, which is why mapBindings is
        // asked for 7 entries. Adding a view with an id means adding a slot here and raising that
        // count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.duration, 5);
        sViewsWithIds.put(R.id.target_temperature, 6);
    }

    @NonNull
    public final NumberPicker duration;
    @NonNull
    public final TextView save;
    @NonNull
    public final NumberPicker targetTemperature;
    @NonNull
    public final TimePicker time;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final ScrollView rootView;

    private long dirtyFlags = -1L;

    public ActivityAddHeatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Each cast must match the view type at that slot in the layout. For example, if the view
        // at the duration id were not a NumberPicker, construction would fail here with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.duration = (NumberPicker) bindings[5];
        this.rootView = (ScrollView) bindings[0];
        this.rootView.setTag(null);
        this.save = (TextView) bindings[3];
        this.targetTemperature = (NumberPicker) bindings[6];
        this.time = (TimePicker) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag and then calling requestRebind schedules executeBindings.
            // hasPendingBindings stays true until that pass resets the flag to 0.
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
        // Accepts any variable id and value and reports them as handled, but stores nothing
        // because the layout has nothing to bind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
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
    public static ActivityAddHeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddHeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddHeatBinding) DataBindingUtil.<ActivityAddHeatBinding>inflate(inflater, R.layout.activity_add_heat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddHeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddHeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the root keeps the tag from the
        // layout file that bind then checks.
        return bind(inflater.inflate(R.layout.activity_add_heat, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddHeatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddHeatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_add_heat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddHeatBinding(bindingComponent, view);
    }
}
