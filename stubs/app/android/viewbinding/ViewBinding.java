// Stand-in for the viewbinding artifact's ViewBinding (not served), which ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
