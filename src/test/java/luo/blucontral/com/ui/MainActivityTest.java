/*
 * Robolectric tests of MainActivity: its connect switch, the temperature picker, the wave view and
 * the user and clock buttons, each test with a freshly installed Heater. Switch outcomes are read
 * from the latest dialog, the switch image's source drawable and the connect_state text, while
 * missing BLE support, Bluetooth off and GPS off are set through Robolectric shadows before the
 * tap. Because the BlueUtil connection outlives a test, leaveNoConnection drops it after each one;
 * the static helpers are also used by TimerTest.
 */
package luo.blucontral.com.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import luo.blucontral.com.R;
import luo.blucontral.com.util.BlueUtil;
import standin.Heater;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Field initializers run in declaration order and afresh for every test, so the Heater is
     * installed on the application before a new MainActivity is built and set up.
     */
    private final Heater heater = Heater.install(app);
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void leaveNoConnection() {
        dropConnection();
    }

    /** BlueUtil outlives a test: drop what a test connected. */
    static void dropConnection() {
        if (BlueUtil.getInstance().isConnected()) {
            BlueUtil.getInstance().disConnect();
            // Idles so main-thread work queued by the disconnect runs before the next test starts.
            idle();
        }
    }

    static void idle() {
        // Runs the tasks queued on the main looper; under Robolectric's paused looper nothing
        // queued there runs until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog tapSwitch() {
        activity.findViewById(R.id.connect_switcher).performClick();
        // The most recently shown dialog, which need not be one this tap opened.
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void assertSwitch(int drawable, int label) {
        ImageView image = activity.findViewById(R.id.connect_switcher);
        // getCreatedFromResId tells which drawable resource the image was loaded from.
        assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(label), ((TextView) activity.findViewById(R.id.connect_state)).getText().toString());
    }

    private void connect() {
        tapSwitch();
        idle();
    }

    static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        // Robolectric's NumberPicker keeps the listener in its shadow: no touch reaches it.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
        idle();
    }

    private void tapButton(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Clicking does not run queued main-thread work, so idle lets the button's action take
        // effect.
        idle();
    }

    @Test
    public void switchConnectsToHeater() {
        // Right after the tap the connecting dialog is up; the connection completes, the switch
        // turns on and the dialog closes only once idle runs the queued work.
        Dialog dialog = tapSwitch();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.connecting), message(dialog));
        idle();
        assertSwitch(R.drawable.ic_switch_on, R.string.connected);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void switchDisconnectsQuietlyAndADropShowsFailure() throws InterruptedException {
        connect();
        Thread.sleep(2100); // the switch lets one tap through every two seconds
        // Kept for the end of the test: the dialog hidden after this quiet disconnect is expected
        // to be the same one that reappears with connect_fail.
        Dialog dialog = tapSwitch();
        idle();
        assertFalse(BlueUtil.getInstance().isConnected());
        assertSwitch(R.drawable.ic_switch_off, R.string.dis_connect);
        assertFalse(dialog.isShowing());

        Thread.sleep(2100);
        connect();
        assertSwitch(R.drawable.ic_switch_on, R.string.connected);
        // goOutOfRange ends the link from the Heater's side; after idle the app must show it as
        // disconnected.
        heater.goOutOfRange();
        idle();
        assertFalse(BlueUtil.getInstance().isConnected());
        assertSwitch(R.drawable.ic_switch_off, R.string.dis_connect);
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.connect_fail), message(dialog));
    }

    @Test
    public void withoutBleOkClosesScreen() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        Dialog dialog = tapSwitch();
        assertEquals(app.getString(R.string.not_support_ble), message(dialog));
        tapButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bluetoothOffOkAsksToEnableIt() {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);
        Dialog dialog = tapSwitch();
        assertEquals(app.getString(R.string.open_ble), message(dialog));
        tapButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void gpsOffSettingOpensLocationSettings() {
        // Only the GPS provider is turned off while Bluetooth stays available, so the GPS check
        // alone keeps BlueUtil unconnected.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Dialog dialog = tapSwitch();
        assertEquals(app.getString(R.string.gpsNotifyMsg), message(dialog));
        assertEquals(app.getString(R.string.cancel),
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        tapButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(BlueUtil.getInstance().isConnected());
    }

    @Test
    public void pickerWritesTemperatureOnlyWhileConnected() {
        // The picker offers 40 to 100; a pick made while disconnected must write nothing to the
        // Heater.
        NumberPicker picker = activity.findViewById(R.id.number_picker);
        assertEquals(40, picker.getMinValue());
        assertEquals(100, picker.getMaxValue());
        pick(picker, 60);
        assertNull(heater.lastWrite());
        connect();
        pick(picker, 50);
        // The exact eight bytes the Heater must have received after picking 50 while connected.
        assertArrayEquals(new byte[]{(byte) 0xFA, (byte) 0xBB, 0, 0, 0, 0, 0x32, (byte) 0xF5}, heater.lastWrite());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void waveMoves() {
        // Frames only when the clock moves: an idle would run Robolectric's finite stand-in of the endless animation out.
        ShadowChoreographer.setPaused(true);
        // Built after the pause, unlike the field's activity, so its frames follow only the clock
        // advanced below.
        View wave = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.wave);
        // 100 ms lets layout and the first frames run; the two snapshots are then 250 ms of
        // animation apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Bitmap before = draw(wave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // NATIVE graphics mode renders real pixels, so a moved wave gives a different bitmap.
        assertFalse(before.sameAs(draw(wave)));
    }

    private static Bitmap draw(View view) {
        // createBitmap needs a laid-out view: a width or height of 0 makes it throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void userAndClockOpenTheirScreens() {
        // Each click only queues an intent, read back with getNextStartedActivity.
        activity.findViewById(R.id.user).performClick();
        assertEquals(UserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.clock).performClick();
        assertEquals(CommandActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
