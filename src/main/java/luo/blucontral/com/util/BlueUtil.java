/*
 * Process-wide Bluetooth LE helper built on FastBle. The first getInstance call configures the
 * library, startScan looks for a device with the fixed name and connects to it, and on connection
 * one writable characteristic is kept. writeTemperature and setTimer turn an int into a hex
 * command and send it through write. Events go to the single listener from setIInterface, which
 * must be set before scanning because the callbacks call it without a null check.
 */
package luo.blucontral.com.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;

import java.text.MessageFormat;
import java.util.List;

import luo.blucontral.com.App;

public class BlueUtil {

    /**
     * The name is compared exactly, case included, to pick the target device in both onLeScan and
     * onScanFinished.
     */
    private static final String name = "Bluetooth BP";
    private BleDevice mBleDevice;
    private static BlueUtil sBlueUtil;
    private static final String TAG = "BlueUtil";
    private BluetoothGattCharacteristic mCharacteristic;

    /**
     * This is a lazy singleton. BleManager is initialised only on the first call, with logging on,
     * at most one connection, a 5000 ms operation timeout and a 10 s scan that auto-connects.
     */
    public static BlueUtil getInstance(){
        if( sBlueUtil == null ){
            sBlueUtil = new BlueUtil();
            BleManager.getInstance().init( App.get() );

            BleManager.getInstance().enableLog( true )
                      .setMaxConnectCount( 1 )
                      .setOperateTimeout( 5000 );

            BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                    .setAutoConnect( true )
                    .setScanTimeOut( 10000 )
                    .build();
            BleManager.getInstance().initScanRule( scanRuleConfig );
        }
        return sBlueUtil;
    }

    public void disConnect (){
        BleManager.getInstance().disconnect( mBleDevice );
    }


    //定义一个借口，对外提供状态的通知
    public interface IInterface {
        void onConnected( BleDevice bleDevice , BluetoothGatt gatt , int status );

        void onConnectFail( BleException exception );

        void onDisConnect( boolean isActiveDisConnected , BleDevice device , BluetoothGatt gatt , int status );

        void onScanStart();

        void onScanStop( boolean stopSuccess );

        void writeSuccess( int current , int total , byte[] justWrite );

    }

    /**
     * Returns without scanning when a device and characteristic are already held, so a call while
     * connected does nothing.
     */
    public void startScan(){
        if( isConnected() ){
            return;
        }
        BleManager.getInstance().scan( new BleScanCallback() {
            @Override
            public void onScanStarted( boolean success ){
                mIInterface.onScanStart();
                mState = SCANING;
            }

            @Override
            public void onLeScan( BleDevice bleDevice ){
                // Every matching device seen during the scan is stored and connected at once, and
                // a later match replaces mBleDevice.
                if( name.equals( bleDevice.getName() ) ){

                    //storge这个设备
                    mBleDevice = bleDevice;
                    connect( bleDevice );
                }
            }

            @Override
            public void onScanning( BleDevice bleDevice ){
                mState = SCANING;
            }

            @Override
            public void onScanFinished( List<BleDevice> scanResultList ){
                // Reports true if any device in the final list has the target name, and false
                // otherwise, including for an empty list.
                for( BleDevice result : scanResultList ){
                    if( name.equals( result.getName() ) ){
                        mIInterface.onScanStop( true );
                        return;
                    }
                }
                mIInterface.onScanStop( false );
            }
        } );

    }

    //刚开始的状态
    private static final int IDLE = 0;

    //开始正在连接状态
    private static final int CONNECTING = 1;

    //正在扫描蓝牙
    private static final int SCANING = 2;

    //正确连接到设备
    private static final int CONNECTED = 3;

    /**
     * Tracks the phase: SCANING while scanning, then CONNECTING, CONNECTED once the characteristic
     * is found, and IDLE after failure or disconnect. isConnected relies on the stored fields
     * instead.
     */
    private int mState = IDLE;

    private void connect( BleDevice bleDevice ){
        BleManager.getInstance().connect( bleDevice , new BleGattCallback() {
            @Override
            public void onStartConnect(){
                mState = CONNECTING;
            }

            @Override
            public void onConnectFail( BleException exception ){
                mIInterface.onConnectFail( exception );
                mState = IDLE;
            }

            @Override
            public void onConnectSuccess( BleDevice bleDevice , BluetoothGatt gatt , int status ){
                // Searches for the characteristic with the fixed UUID inside the service with the
                // fixed UUID. The first hit is kept, the listener is told and the search ends.
                List<BluetoothGattService> serviceList = gatt.getServices();
                for( BluetoothGattService service : serviceList ){
                    String serviceID = service.getUuid().toString();
                    if( serviceID.equals( "0000fff0-0000-1000-8000-00805f9b34fb" ) ){
                        for( BluetoothGattCharacteristic characteristic : service.getCharacteristics() ){
                            if( characteristic.getUuid().toString().equals( "0000fff2-0000-1000-8000-00805f9b34fb" ) ){
                                mCharacteristic = characteristic;
                                mIInterface.onConnected( bleDevice , gatt , status );
                                mState = CONNECTED;
                                return;
                            }
                        }
                    }

                }
                // Reached when no matching characteristic exists. The state returns to IDLE
                // without notifying the listener, and mCharacteristic stays null, so isConnected
                // remains false.
                mState = IDLE;


            }

            @Override
            public void onDisConnected( boolean isActiveDisConnected , BleDevice bleDevice , BluetoothGatt gatt ,
                                        int status ){
                // Both fields are cleared before the listener runs, so its handler already sees
                // isConnected as false.
                mCharacteristic = null;
                mBleDevice = null;
                mState = IDLE;
                mIInterface.onDisConnect( isActiveDisConnected , bleDevice , gatt , status );
            }
        } );
    }

    private IInterface mIInterface;

    public boolean isConnected(){
        // True only after a connection found the characteristic and before a disconnect clears it.
        return mCharacteristic != null && mBleDevice != null;
    }

    public void writeTemperature( int temperature ){

        if( isConnected() ){
            // Formats as at least two lowercase hex digits: 37 becomes "25" and the command
            // "0xfabb0000000025f5". Values above 255 give more digits and a longer command.
            String s = String.format( "%02x" , temperature );
            System.out.println( "温度" + s );
            String format = MessageFormat.format( "0xfabb00000000{0}f5" , s );
            System.out.print( "温度2" + format );
            write( format );
        }

    }
    /*
    定时

     */

    public void setTimer( int timer ){

        // Nothing is sent while disconnected, and the caller is not told.
        if( isConnected() ){
            System.out.println( "定时" + timer );
            String s = String.format( "%02x" , timer );
            System.out.println( "定时" + s );
            // Example: 5 gives hex "05" and the command "0xfacc0100000005f5".
            String format = MessageFormat.format( "0xfacc01000000{0}f5" , s );
            write( format );
        }

    }


    private void write( String s ){
        // The write is addressed by the stored characteristic's service and characteristic UUIDs.
        // Callers check isConnected first because mCharacteristic is dereferenced here.
        BleManager.getInstance().write(
                mBleDevice ,
                mCharacteristic.getService().getUuid().toString() ,
                mCharacteristic.getUuid().toString() ,
                HexUtil.hexStringToBytes( s ) ,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess( int current , int total , byte[] justWrite ){
                        Log.d( TAG , "onWriteSuccess() called with: current = [" + current +
                                     "], total = [" + total + "], justWrite = [" + HexUtil.encodeHexStr( justWrite ) + "]" );
                        // Write progress is forwarded to the listener, while failures below are
                        // only logged.
                        mIInterface.writeSuccess( current , total , justWrite );
                    }

                    @Override
                    public void onWriteFailure( BleException exception ){
                        Log.d( TAG , "onWriteFailure() called with: exception = [" + exception + "]" );

                    }
                } );
    }


    /**
     * Replaces any earlier listener, so only one receives events.
     */
    public void setIInterface( IInterface iInterface ){
        mIInterface = iInterface;
    }

}
