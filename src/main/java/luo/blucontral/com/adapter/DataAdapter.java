/*
 * Shows Record objects as item_record rows with the date plus weekday, the temperature and the
 * persent value. Holder binds each inflated row through data binding, which resolves the row's tag
 * via DataBinderMapperImpl. onBindViewHolder then writes through that binding's views.
 */
package luo.blucontral.com.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ItemRecordBinding;
import luo.blucontral.com.model.Record;
import luo.blucontral.com.util.TimeUtil;

public class DataAdapter extends BaseAdapter<DataAdapter.Holder> {

    private List<Record> mRecordList;
    private Context mContext;

    public DataAdapter(List<Record> recordList, Context context) {
        mRecordList = recordList;
        mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout_ attributes on the item root are not applied from
        // XML.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_record, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        Record record = mRecordList.get(i);
        // The date and weekday share one TextView. setText and then append give "<date> <week>",
        // both taken from the same record.time.
        holder.mItemRecordBinding.date.setText(TimeUtil.getDate(record.time));
        holder.mItemRecordBinding.date.append(" " + TimeUtil.getWeek(record.time));
        holder.mItemRecordBinding.temperature.setText(String.valueOf(record.temperature));
        holder.mItemRecordBinding.persent.setText(String.valueOf(record.persent));
    }

    @Override
    public int getItemCount() {
        return mRecordList.size();
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public ItemRecordBinding mItemRecordBinding;

        public Holder(View itemView) {
            super(itemView);
            // bind reads the row root's tag. If the tag is not item_record's, the mapper throws,
            // so the layout must remain a data-binding layout.
            mItemRecordBinding = DataBindingUtil.bind(itemView);
        }
    }
}
