/*
 * Application delegate that Tinker creates from the class name App passes. onBaseContextAttached
 * installs MultiDex and then Tinker support through Beta. onCreate sets up shared preferences,
 * Bugly and the BLE manager, then builds and seeds the Room database on a background task.
 * sAppDatabase stays null until that task's doInBackground assigns it, so code reading it right
 * after startup may see null.
 */
package luo.blucontral.com;

import android.annotation.TargetApi;
import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import luo.blucontral.com.db.AppDatabase;
import luo.blucontral.com.db.entity.CommandEntity;
import luo.blucontral.com.util.SpUtil;

public class AppLike extends DefaultApplicationLike {

    private static final String TAG = "AppLike";
    public static AppDatabase sAppDatabase;

    public AppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate() called");
        // The preferences file is named after the app_name string, so changing that resource
        // switches to a different, empty store.
        SpUtil.init(getApplication().getSharedPreferences(getApplication().getString(R.string.app_name), Context.MODE_PRIVATE));
        Bugly.init(getApplication().getApplicationContext(), "", true);
        BleManager.getInstance().init(getApplication());

        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {
                // Room rejects queries on the main thread unless that is explicitly allowed, so
                // building and seeding happen in doInBackground.
                sAppDatabase = Room.databaseBuilder(contexts[0].getApplicationContext(), AppDatabase.class, "basic-db")
                        .build();
                // The three inserts commit together or not at all. If any insert throws before
                // setTransactionSuccessful, endTransaction in the finally block rolls them back.
                sAppDatabase.beginTransaction();
                try {
                    sAppDatabase.commandDao().insert(new CommandEntity());
                    sAppDatabase.commandDao().insert(new CommandEntity());
                    sAppDatabase.commandDao().insert(new CommandEntity());
                    sAppDatabase.setTransactionSuccessful();
                } finally {
                    sAppDatabase.endTransaction();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

            }
        }.execute(getApplication().getApplicationContext());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex must be installed before any class from a secondary dex is loaded, so it comes
        // before Tinker's installation.
        MultiDex.install(base);

        Beta.installTinker(this);
    }

    /**
     * Lets code that holds only this delegate register activity callbacks on the wrapped
     * Application.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }
}
