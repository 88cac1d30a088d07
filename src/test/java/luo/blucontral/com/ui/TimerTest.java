/*
 * Robolectric tests of the timer screens, CommandActivity's list and AddHeatActivity's pickers and
 * save, checked through the list rows, the saved SpUtil entry and the Heater's last write. A
 * connection is made through MainActivity's switch and kept by the BlueUtil singleton, so each
 * test drops it afterwards. timerCommand builds the eight bytes expected for a timer value n, with
 * n in the seventh place.
 */
package luo.blucontral.com.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import luo.blucontral.com.App;
import luo.blucontral.com.Const;
import luo.blucontral.com.R;
import luo.blucontral.com.model.Command;
import luo.blucontral.com.util.BlueUtil;
import luo.blucontral.com.util.SpUtil;
import standin.Heater;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    private final Heater heater = Heater.install(RuntimeEnvironment.getApplication());

    @After
    public void leaveNoConnection() {
        MainActivityTest.dropConnection();
    }

    private static void connect() {
        // Connecting needs MainActivity's switch; the resulting connection lives in BlueUtil and
        // stays usable from the other screens.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.connect_switcher).performClick();
        MainActivityTest.idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static byte[] timerCommand(int n) {
        return new byte[]{(byte) 0xFA, (byte) 0xCC, 1, 0, 0, 0, (byte) n, (byte) 0xF5};
    }

    @Test
    public void addedTimerIsListedAndItsOkSendsIt() {
        ActivityController<CommandActivity> list = Robolectric.buildActivity(CommandActivity.class).setup();
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.get().findViewById(R.id.recyclerview).getVisibility());

        list.get().findViewById(R.id.add).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddHeatActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the list mimics it going to the background while AddHeatActivity is
        // open.
        list.pause().stop();
        AddHeatActivity add = Robolectric.buildActivity(AddHeatActivity.class, intent).setup().get();
        // Duration index 2 is picked with its listener called, while the target below is set to 60
        // without one; the row still shows 60℃ and the Ok tap expects timerCommand(3).
        MainActivityTest.pick(add.findViewById(R.id.duration), 2);
        ((NumberPicker) add.findViewById(R.id.target_temperature)).setValue(60);
        add.findViewById(R.id.save).performClick();
        assertTrue(add.isFinishing());
        // Nothing is written to the Heater because no connection exists yet.
        assertNull(heater.lastWrite());

        // Restarting and resuming the list is expected to reload it with the saved timer.
        list.restart().resume();
        MainActivityTest.idle();
        assertEquals(View.GONE, list.get().findViewById(R.id.empty_view).getVisibility());
        View row = ((RecyclerView) list.get().findViewById(R.id.recyclerview)).getChildAt(0);
        assertEquals("60℃", text(row, R.id.temperature));
        assertEquals(DateFormat.getDateInstance().format(new Date()), text(row, R.id.data));
        assertEquals("90", text(row, R.id.value));

        connect();
        row.findViewById(R.id.ok).performClick();
        assertArrayEquals(timerCommand(3), heater.lastWrite());
    }

    @Test
    public void addHeatOffersItsRangesAndSaveSendsWhenConnected() {
        // Connected first, so saving also writes the timer to the Heater.
        connect();
        AddHeatActivity add = Robolectric.buildActivity(AddHeatActivity.class).setup().get();
        NumberPicker duration = add.findViewById(R.id.duration);
        assertArrayEquals(Const.list, duration.getDisplayedValues());
        assertEquals(0, duration.getMinValue());
        assertEquals(Const.list.length - 1, duration.getMaxValue());
        NumberPicker target = add.findViewById(R.id.target_temperature);
        assertEquals(40, target.getMinValue());
        assertEquals(100, target.getMaxValue());
        assertEquals(50, target.getValue());

        add.findViewById(R.id.save).performClick();
        assertTrue(add.isFinishing());
        // With the duration picker left untouched, the save is expected to write timerCommand(1).
        assertArrayEquals(timerCommand(1), heater.lastWrite());
        // Saved timers are kept as a JSON array of Command under the command string key in SpUtil.
        String saved = SpUtil.findString(add.getString(R.string.command));
        Command command = App.get().getGson().fromJson(saved, Command[].class)[0];
        assertEquals(1, command.getTimer());
        assertEquals(50, command.getTemperature());

        // A second save from another AddHeatActivity appends rather than replaces, giving two
        // entries.
        Robolectric.buildActivity(AddHeatActivity.class).setup().get().findViewById(R.id.save).performClick();
        Command[] commands = App.get().getGson().fromJson(SpUtil.findString(add.getString(R.string.command)), Command[].class);
        assertEquals(2, commands.length);

        // setTimer on BlueUtil writes its argument as the seventh byte directly, with no screen
        // involved.
        BlueUtil.getInstance().setTimer(16);
        assertArrayEquals(timerCommand(16), heater.lastWrite());
    }
}
