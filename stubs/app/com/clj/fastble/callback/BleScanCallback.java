// Stand-in for the FastBle library's BleScanCallback.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** Every scan result. */
    public abstract void onLeScan(BleDevice bleDevice);

    /** Each device the first time it is found. */
    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
