/*
 * Caches the four child views of one command row so a RecyclerView adapter can fill them without
 * repeated lookups; the row layout must contain the data, temperature, value and ok ids.
 */
package luo.blucontral.com.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import luo.blucontral.com.R;

public class CommandHolder extends RecyclerView.ViewHolder {
    public Button ok;
    public TextView data;
    public TextView temperature;
    public TextView value;

    public CommandHolder(View view) {
        super(view);
        data = view.findViewById(R.id.data);
        temperature = view.findViewById(R.id.temperature);
        value = view.findViewById(R.id.value);
        ok = view.findViewById(R.id.ok);
    }
}
