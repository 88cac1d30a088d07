/*
 * Main control screen. Clicks are throttled so that two of them open either the user screen or the
 * command screen, and the third runs connect(). The number picker passes each new value to
 * BlueUtil.writeTemperature. connect() checks BLE support, then Bluetooth, then GPS, before it
 * toggles the connection. The Bluetooth and location settings screens report back through
 * onActivityResult, which calls connect() again. On each resume the wave animation restarts and a
 * fresh set of BlueUtil callbacks is registered; these callbacks drive the switch image, the state
 * text and the shared message dialog.
 */
package luo.blucontral.com.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityMainBinding;
import luo.blucontral.com.ui.base.BaseActivity;
import luo.blucontral.com.util.BlueUtil;
import luo.blucontral.com.view.WaveHelper;

@SuppressLint("CheckResult")
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Both request codes pair a startActivityForResult call with onActivityResult, and both lead
     * back to connect().
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1001;
    private static final int REQUEST_OPEN_BT_CODE = 1002;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // throttleFirst lets only the first click in each 2-second window through, so a double tap
        // cannot open a screen twice or toggle the connection twice.
        RxView.clicks(mDataBinding.user)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(new Intent(this, UserActivity.class)));

        RxView.clicks(mDataBinding.clock)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> startActivity(new Intent(this, CommandActivity.class)));

        RxView.clicks(mDataBinding.connectSwitcher)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> connect());

        // The picker offers 40 to 100 and starts at 50.
        mDataBinding.numberPicker.setMaxValue(100);
        mDataBinding.numberPicker.setMinValue(40);
        mDataBinding.numberPicker.setValue(50);

        // The value is read back from the picker rather than taken from newVal, and each change
        // the picker reports sends one write.
        mDataBinding.numberPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                BlueUtil.getInstance().writeTemperature(mDataBinding.numberPicker.getValue()));

        mayRequestLocation();
    }

    /**
     * The checks run in a fixed order and each one can stop the flow. Without BLE support, the
     * dialog's OK closes the activity. With Bluetooth off, OK asks the system to enable it. With
     * GPS off, the user is sent to location settings. Only when all three pass does the switch
     * disconnect or start a scan.
     */
    private void connect() {
        if (BleManager.getInstance().isSupportBle()) {
            if (!BleManager.getInstance().isBlueEnable()) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.open_ble)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> openBlueFunc())
                        .show();
            } else {
                if (!checkGPSIsOpen()) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.gpsNotifyMsg)
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        // Cancel only closes the dialog, so nothing retries
                                        // connect() until the switch is tapped again.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                            .setPositiveButton(R.string.setting,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The settings screen is opened for a result, so
                                            // connect() runs again on return whether or not GPS
                                            // was turned on.
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                        }
                                    })
                            .setCancelable(false)
                            .show();
                    // Returns here so that no scan or disconnect starts while GPS is off.
                    return;
                }
                // The switch acts as a toggle: it disconnects when connected and scans otherwise.
                if (BlueUtil.getInstance().isConnected()) {
                    BlueUtil.getInstance().disConnect();
                } else {
                    BlueUtil.getInstance().startScan();
                }
            }
        } else {
            // Without BLE the screen has no use, so OK finishes the activity.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.not_support_ble)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                    .show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new WaveHelper is created and started on every resume, and cancelled on pause.
        mWaveHelper = new WaveHelper(findViewById(R.id.wave));
        mWaveHelper.start();

        // These handlers are set on every resume, and scan and connection events report to the
        // screen through them.
        BlueUtil.getInstance().setIInterface(new BlueUtil.IInterface() {
            @Override
            public void writeSuccess(int offset, int total, byte[] bytes) {
                Log.d(TAG, "writeSuccess() called with: current = [" + offset + "], total = [" + total + "], justWrite = [" + bytes + "]");

            }

            @Override
            public void onScanStart() {
                // The connecting message uses the same shared dialog that later connection results
                // update or hide.
                showMessage(getString(R.string.connecting), true);
            }

            @Override
            public void onScanStop(boolean success) {

            }

            @Override
            public void onConnectFail(BleException exception) {

            }

            @Override
            public void onConnected(BleDevice bleDevice,BluetoothGatt gatt, int status) {
                // showMessage("", false) dismisses the connecting dialog once the link is up.
                connectStatue(true);
                showMessage("", false);
            }

            @Override
            public void onDisConnect(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Every disconnect turns the switch off; only one the user did not ask for
                // shows the failure message.
                if (!isActiveDisConnected) {
                    showMessage(getString(R.string.connect_fail), true);
                }
                connectStatue(false);
            }
        });
    }

    /**
     * Assigned in onResume; onPause cancels it, which relies on onResume having run first.
     */
    private WaveHelper mWaveHelper;

    @Override
    protected void onPause() {
        super.onPause();
        mWaveHelper.cancel();
    }

    /**
     * Keeps the switch image and the state text in step with each other for one connection state.
     */
    private void connectStatue(boolean connected) {
        if (connected) {
            mDataBinding.connectSwitcher.setImageResource(R.drawable.ic_switch_on);
            mDataBinding.connectState.setText(R.string.connected);
        } else {
            mDataBinding.connectSwitcher.setImageResource(R.drawable.ic_switch_off);
            mDataBinding.connectState.setText(R.string.dis_connect);
        }
    }

    /**
     * A single dialog is reused for every message instead of stacking new ones.
     */
    private AlertDialog mAlertDialog;

    /**
     * The dialog is built on the first call only; later calls just replace its text. With show
     * false it is dismissed, so a call with an empty message and false hides whatever is showing.
     */
    void showMessage(String message, boolean show) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .setCancelable(true)
                    .create();
        } else {
            mAlertDialog.setMessage(message);
        }
        if (show)
            mAlertDialog.show();
        else
            mAlertDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The result code is not examined: onActivityResult reruns connect(), which shows the enable
     * dialog again if Bluetooth is still off.
     */
    private void openBlueFunc() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_OPEN_BT_CODE);
    }

    /**
     * Runtime permission is only requested from Android M upward. The grant result is not handled
     * in this class.
     */
    private void mayRequestLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                return;
            }
        }
    }

    /**
     * A missing LocationManager counts as GPS off, so connect() then shows the settings dialog.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored for both requests; connect() re-reads the actual state itself.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            connect();
        } else if (requestCode == REQUEST_OPEN_BT_CODE) {
            connect();
        }
    }
}
