/*
 * Row tap callback that receives the adapter position and the tapped view.
 */
package luo.blucontral.com.adapter;

import android.view.View;

public interface ClickListener {
    void onClick(int pos, View v);
}
