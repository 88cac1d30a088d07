/*
 * Static wrapper around one SharedPreferences instance for string, boolean and int values. init
 * must run before any other call, because every method uses the stored instance.
 */
package luo.blucontral.com.util;

import android.content.SharedPreferences;

public class SpUtil {

    private static SharedPreferences mSp;

    //用户信息username passwd
    public final static String USER = "user";
    public final static String PASSWORD = "PASSWORD";

    public static void init( SharedPreferences sp ){
        mSp = sp;
    }

    public static void saveOrUpdate( String key , String value ){
        // apply writes asynchronously, so the call returns before the value reaches disk.
        mSp.edit().putString( key , value ).apply();
    }

    public static String findString( String key ){
        // A missing key gives null here, false for booleans and 0 for ints.
        return mSp.getString( key , null );
    }

    public static void saveOrUpdate( String key , boolean value ){
        mSp.edit().putBoolean( key , value ).apply();
    }

    public static boolean findBoolean( String key ){
        return mSp.getBoolean( key , false );
    }


    public static void saveOrUpdate( String key , int value ){
        mSp.edit().putInt( key , value ).apply();
    }

    public static int findInt( String key ){
        return mSp.getInt( key , 0 );
    }
}
