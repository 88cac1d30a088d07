// Stand-in for the FastBle library's BleManager: the members this app calls, on android.bluetooth.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Every callback is delivered on the main thread. */
public class BleManager {

    private static final BleManager sInstance = new BleManager();

    private Application mContext;
    private Handler mHandler;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    // Open connections by MAC address.
    private final Map<String, Connection> mConnections = new HashMap<>();

    public static BleManager getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mContext = application;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public boolean isSupportBle() {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Ignored here; FastBle's enableLog switches its own log output on or off.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    /**
     * The count is ignored, so any number of devices may be connected at once; FastBle caps
     * connections at this count.
     */
    public BleManager setMaxConnectCount(int count) {
        return this;
    }

    /**
     * Ignored, so no operation here times out; FastBle fails an operation that gets no answer
     * within this time.
     */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** Scans for the rule's timeout, then stops and reports every device found. */
    public void scan(final BleScanCallback callback) {
        BluetoothAdapter adapter = adapter();
        final BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        final List<BleDevice> found = new ArrayList<>();
        final ScanCallback scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                mHandler.post(() -> {
                    BleDevice device = new BleDevice(result.getDevice());
                    callback.onLeScan(device);
                    for (BleDevice d : found) {
                        if (d.getMac().equals(device.getMac())) {
                            return;
                        }
                    }
                    found.add(device);
                    callback.onScanning(device);
                });
            }
        };
        try {
            scanner.startScan(scanCallback);
        } catch (RuntimeException e) {
            // No scanner (adapter off), or no permission.
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        mHandler.postDelayed(() -> {
            scanner.stopScan(scanCallback);
            callback.onScanFinished(found);
        }, mScanRule.getScanTimeOut());
    }

    /** Connects and discovers services; does nothing while the device already has a connection. */
    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        if (mConnections.containsKey(bleDevice.getMac())) {
            return;
        }
        callback.onStartConnect();
        Connection connection = new Connection(bleDevice, callback);
        mConnections.put(bleDevice.getMac(), connection);
        connection.mGatt = bleDevice.getDevice().connectGatt(mContext, mScanRule.isAutoConnect(), connection);
        if (connection.mGatt == null) {
            connection.end(null, false, 0, "connectGatt failed");
        }
    }

    /** Reports onDisConnected(true, ...) itself: a closed gatt calls back no more. */
    public void disconnect(BleDevice bleDevice) {
        Connection connection = mConnections.get(bleDevice.getMac());
        if (connection != null && connection.mGatt != null) {
            connection.end(connection.mGatt, true, BluetoothGatt.GATT_SUCCESS, "disconnected while connecting");
        }
    }

    /**
     * Sends the whole array in one writeCharacteristic and reports onWriteSuccess(1, 1, data);
     * FastBle's write splits data longer than 20 bytes into packets and reports each one.
     */
    public void write(BleDevice bleDevice, String serviceUuid, String characteristicUuid, byte[] data,
                      BleWriteCallback callback) {
        Connection connection = mConnections.get(bleDevice.getMac());
        BluetoothGattService service = connection == null || !connection.mConnected ? null
                : connection.mGatt.getService(UUID.fromString(serviceUuid));
        BluetoothGattCharacteristic characteristic = service == null ? null
                : service.getCharacteristic(UUID.fromString(characteristicUuid));
        if (characteristic == null) {
            mHandler.post(() -> callback.onWriteFailure(new BleException("not connected or characteristic not found")));
            return;
        }
        // Set first: the write may be answered before writeCharacteristic returns.
        connection.mWriteCallback = callback;
        connection.mWriteData = data;
        characteristic.setValue(data);
        if (!connection.mGatt.writeCharacteristic(characteristic)) {
            connection.mWriteCallback = null;
            mHandler.post(() -> callback.onWriteFailure(new BleException("writeCharacteristic returned false")));
        }
    }

    private class Connection extends BluetoothGattCallback {
        final BleDevice mDevice;
        final BleGattCallback mCallback;
        BluetoothGatt mGatt;
        boolean mConnected;
        BleWriteCallback mWriteCallback;
        byte[] mWriteData;

        Connection(BleDevice device, BleGattCallback callback) {
            mDevice = device;
            mCallback = callback;
        }

        boolean isOpen() {
            return mConnections.get(mDevice.getMac()) == this;
        }

        /** Ends this connection once: a drop if services were found, else a failed connect. */
        void end(BluetoothGatt gatt, boolean active, int status, String failure) {
            if (!isOpen()) {
                return;
            }
            mConnections.remove(mDevice.getMac());
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            if (mConnected) {
                mHandler.post(() -> mCallback.onDisConnected(active, mDevice, gatt, status));
            } else {
                mHandler.post(() -> mCallback.onConnectFail(new BleException(failure)));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (!isOpen()) {
                return;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (!gatt.discoverServices()) {
                    end(gatt, false, status, "discoverServices failed");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                end(gatt, false, status, "connection failed, status " + status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (!isOpen()) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                end(gatt, false, status, "service discovery failed, status " + status);
                return;
            }
            mConnected = true;
            mHandler.post(() -> mCallback.onConnectSuccess(mDevice, gatt, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleWriteCallback callback = mWriteCallback;
            byte[] data = mWriteData;
            mWriteCallback = null;
            if (callback == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mHandler.post(() -> callback.onWriteSuccess(1, 1, data));
            } else {
                mHandler.post(() -> callback.onWriteFailure(new BleException("write failed, status " + status)));
            }
        }
    }
}
