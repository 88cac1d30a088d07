/*
 * Lets the user pick a timer duration and a target temperature, then appends a new Command to the
 * JSON list kept in shared preferences and sends the timer through BlueUtil before closing. The
 * picker's zero-based index is kept as a one-based timer value, and onResume rewires all widgets
 * each time the screen comes to the front.
 */
package luo.blucontral.com.ui;

import android.util.Log;
import android.widget.NumberPicker;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import luo.blucontral.com.App;
import luo.blucontral.com.Const;
import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityAddHeatBinding;
import luo.blucontral.com.model.Command;
import luo.blucontral.com.ui.base.BaseActivity;
import luo.blucontral.com.util.BlueUtil;
import luo.blucontral.com.util.SpUtil;

public class AddHeatActivity extends BaseActivity<ActivityAddHeatBinding> {

	/**
	 * One-based duration choice; picker index 0 maps to 1, so the screen starts on the first entry
	 * of Const.list.
	 */
	private int timerSetting = 1;

	@Override protected int getLayoutId() {
		return R.layout.activity_add_heat;
	}

	@Override protected void onResume() {
		super.onResume();
		mDataBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
		mDataBinding.tvTitle.setText(R.string.time_heat);
		setSupportActionBar(mDataBinding.toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		mDataBinding.duration.setDisplayedValues(Const.list);
		mDataBinding.duration.setMinValue(0);
		mDataBinding.duration.setMaxValue(Const.list.length - 1);
		// Converts back to a zero-based index; because the field survives pauses, a resumed screen
		// keeps the last duration chosen.
		mDataBinding.duration.setValue(timerSetting - 1);
		mDataBinding.duration.setOnValueChangedListener(
				new NumberPicker.OnValueChangeListener() {
					@Override public void onValueChange(
							NumberPicker picker, int oldVal, int newVal) {
						Log.d(TAG, "onValueChange() newVal = [" + newVal + "]");
						timerSetting = newVal + 1;
					}
				});

		// Target temperature is limited to 40 through 100 and is reset to 50 on every resume,
		// unlike the duration.
		mDataBinding.targetTemperature.setMaxValue(100);
		mDataBinding.targetTemperature.setMinValue(40);
		mDataBinding.targetTemperature.setValue(50);

		mDataBinding.time.setOnTimeChangedListener((view, hourOfDay, minute) -> {
			Log.d(TAG, "onTimeChanged() called with: view = [" + view + "], hourOfDay = [" + hourOfDay
			           + "], minute = [" + minute + "]");
			setTime(hourOfDay, minute);
		});
		mDataBinding.save.setOnClickListener(view -> {
			save();
		});
	}

	private void setTimer(int timer) {
		BlueUtil.getInstance().setTimer(timer);
	}

	private void setTime(int hourOfDay, int minute) {
		Log.d(TAG,
				"setTime() called with: hourOfDay = [" + hourOfDay + "], minute = [" + minute + "]");
	}

	private void save() {
		Command command = new Command();
		command.setTimer(timerSetting);
		command.setTemperature(mDataBinding.targetTemperature.getValue());
		command.setData(System.currentTimeMillis());
		// When nothing is stored, Gson returns null, and a new list replaces it so the first save
		// creates the stored array.
		List<Command> commands = App.get().getGson().fromJson(SpUtil.findString(getString(R.string.command)),
				new TypeToken<List<Command>>() {}.getType());
		if (commands == null) {
			commands = new ArrayList<>(1);
		}
		commands.add(command);
		SpUtil.saveOrUpdate(getString(R.string.command), App.get().getGson().toJson(commands));
		// The timer is sent at once, so saving both records the command and applies its timer.
		BlueUtil.getInstance().setTimer(timerSetting);
		finish();
	}
}
