// Stand-in for the Bluetooth LE heater "Bluetooth BP" (service fff0, writable characteristic fff2),
// served by Robolectric's Bluetooth shadows.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import java.util.UUID;

public class Heater {

    private BluetoothGatt mGatt;

    /** Turns BLE, Bluetooth and GPS on and advertises the heater, which answers a connection. */
    public static Heater install(Context context) {
        Heater heater = new Heater();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Bluetooth BP");
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(
                    UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            service.addCharacteristic(new BluetoothGattCharacteristic(
                    UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            shadowOf(gatt).addDiscoverableService(service);
            heater.mGatt = gatt;
            gatt.connect();
        });
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0L));
        return heater;
    }

    /** The heater goes out of range: the link drops without the app asking. */
    public void goOutOfRange() {
        shadowOf(mGatt).notifyDisconnection(mGatt.getDevice().getAddress());
    }

    /** The bytes last written to the heater, or null when nothing was. */
    public byte[] lastWrite() {
        return mGatt == null ? null : shadowOf(mGatt).getLatestWrittenBytes();
    }
}
