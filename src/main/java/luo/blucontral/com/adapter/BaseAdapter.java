/*
 * RecyclerView adapter base holding one optional click listener, which subclasses read from the
 * package-private field when binding rows.
 */
package luo.blucontral.com.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }
}
