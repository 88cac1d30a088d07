/*
 * Application class that passes AppLike's class name to Tinker so that delegate carries startup.
 * Its own onCreate stores a static self-reference, creates one shared Gson and initializes the BLE
 * manager.
 */
package luo.blucontral.com;

import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class App extends TinkerApplication {

    private static App sApp;
    private static Gson mGson;
    public App() {
        super(ShareConstants.TINKER_ENABLE_ALL, "luo.blucontral.com.AppLike",
                "com.tencent.tinker.loader.TinkerLoader", true);
    }

    /**
     * Null until onCreate runs.
     */
    public static App get() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;

        mGson = new Gson();
        BleManager.getInstance().init(this);
    }

    public Gson getGson() {
        return mGson;
    }
}
