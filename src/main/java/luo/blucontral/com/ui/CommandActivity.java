/*
 * Shows the saved heating commands from shared preferences in a list, or an empty view when there
 * are none; tapping a row sends that command's timer through BlueUtil. onStart sets up the toolbar
 * and the add button and shows the empty view, then onResume reloads the list, so returning from
 * AddHeatActivity displays the newly saved command.
 */
package luo.blucontral.com.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import luo.blucontral.com.App;
import luo.blucontral.com.R;
import luo.blucontral.com.adapter.ClickListener;
import luo.blucontral.com.adapter.CommandAdapter;
import luo.blucontral.com.databinding.ActivityCommandBinding;
import luo.blucontral.com.model.Command;
import luo.blucontral.com.ui.base.BaseActivity;
import luo.blucontral.com.util.BlueUtil;
import luo.blucontral.com.util.SpUtil;

public class CommandActivity extends BaseActivity<ActivityCommandBinding> {

	@Override protected int getLayoutId() {
		return R.layout.activity_command;
	}

	@Override protected void onStart() {
		super.onStart();
		mDataBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
		mDataBinding.tvTitle.setText(R.string.set_heat);
		setSupportActionBar(mDataBinding.toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		mDataBinding.add.setOnClickListener(view -> {
			Intent intent = new Intent(this, AddHeatActivity.class);
			startActivity(intent);
		});
		// Starts in the empty state; onResume, which runs after onStart, switches to the list when
		// stored commands exist.
		setShowView(null);
	}

	@Override protected void onResume() {
		super.onResume();
		getCommandList();
	}

	private void setShowView(List<Command> commands) {
		if (commands == null || commands.isEmpty()) {
			mDataBinding.emptyView.setVisibility(View.VISIBLE);
			mDataBinding.recyclerview.setVisibility(View.GONE);
		} else {
			mDataBinding.emptyView.setVisibility(View.GONE);
			mDataBinding.recyclerview.setVisibility(View.VISIBLE);
		}
	}

	public void getCommandList() {
		String json = SpUtil.findString(getString(R.string.command));
		List<Command> commands =
				App.get().getGson().fromJson(json, new TypeToken<List<Command>>() {}.getType());
		// With nothing stored, Gson returns null and the empty view set in onStart stays; a stored
		// empty array gives an empty list, which setShowView also treats as empty.
		if (commands != null) {
			CommandAdapter adapter = new CommandAdapter(this, commands);
			adapter.setClickListener(new ClickListener() {
				@Override public void onClick(int position, View v) {
					// The listener captures this load's list, so the position indexes the same
					// data the adapter shows.
					BlueUtil.getInstance().setTimer(commands.get(position).getTimer());
				}
			});
			mDataBinding.recyclerview.setAdapter(adapter);
			mDataBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
			setShowView(commands);
		}
	}
}
