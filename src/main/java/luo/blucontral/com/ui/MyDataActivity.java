/*
 * Shows a list screen with a back toolbar titled with R.string.my. It is rebuilt on every resume
 * with a DataAdapter over a new empty list, so the list starts empty. Item clicks are received but
 * do nothing.
 */
package luo.blucontral.com.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.ArrayList;

import luo.blucontral.com.R;
import luo.blucontral.com.adapter.ClickListener;
import luo.blucontral.com.adapter.DataAdapter;
import luo.blucontral.com.databinding.ActivityRecyclerviewBinding;
import luo.blucontral.com.ui.base.BaseActivity;

public class MyDataActivity extends BaseActivity<ActivityRecyclerviewBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar draws the back icon and the custom title view; the action bar's own title is
        // hidden.
        mDataBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        mDataBinding.tvTitle.setText(R.string.my);
        setSupportActionBar(mDataBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A new adapter over an empty list is created each time the screen resumes.
        DataAdapter dataAdapter = new DataAdapter(new ArrayList<>(), this);
        dataAdapter.setClickListener(new ClickListener() {
            @Override
            public void onClick(int position, View view) {

            }
        });
        mDataBinding.recyclerview.setAdapter(dataAdapter);
        // A vertical LinearLayoutManager lays out the list rows.
        mDataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }
}
