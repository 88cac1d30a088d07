/*
 * Shows Command objects as rows. Each row displays the temperature with a degree sign, the date in
 * the default locale's date style and a timer label from Const.list. Taps on the row's ok view go
 * to the listener inherited from BaseAdapter, together with the row's current position.
 */
package luo.blucontral.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import luo.blucontral.com.Const;
import luo.blucontral.com.R;
import luo.blucontral.com.holder.CommandHolder;
import luo.blucontral.com.model.Command;

public class CommandAdapter extends BaseAdapter<CommandHolder> {
    private Context mContext;
    private List<Command> mCommands;

    public CommandAdapter(Context context, List<Command> commands) {
        mContext = context;
        mCommands = commands;
    }

    @Override
    public CommandHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout_ attributes on the item root are not applied from
        // XML.
        return new CommandHolder(LayoutInflater.from(mContext).inflate(R.layout.item_command, null));
    }

    @Override
    public void onBindViewHolder(CommandHolder holder, int i) {
        Command command = mCommands.get(i);
        holder.temperature.setText(MessageFormat.format("{0}℃", command.getTemperature()));
        // getData is read as milliseconds since the epoch.
        holder.data.setText(DateFormat.getDateInstance().format(new Date(command.getData())));
        // The timer is 1-based: timer 1 shows "30" and timer 6 shows "180", while 0 or anything
        // above 6 throws ArrayIndexOutOfBoundsException.
        holder.value.setText(MessageFormat.format("{0}", Const.list[command.getTimer() - 1]));
        // The listener is checked at bind time, so a listener set after rows are bound reaches
        // only rows bound afterwards.
        if (mClickListener != null) {
            holder.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows moves since binding. During
                    // layout changes it can be NO_POSITION (-1).
                    mClickListener.onClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCommands.size();
    }
}
