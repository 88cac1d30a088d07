package luo.blucontral.com.net;

import android.content.Context;

public final class ServiceInterface_CC {
    public static void $default$init(ServiceInterface serviceInterface, Context context) {

    }
}
