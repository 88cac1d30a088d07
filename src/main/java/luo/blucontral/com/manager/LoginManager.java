/*
 * Keeps the current login session in one lazily created, process-wide instance, so any screen can
 * read the session stored after login.
 */
package luo.blucontral.com.manager;

import luo.blucontral.com.model.LoginSession;

public class LoginManager {
    private static LoginManager sLoginManager;

    private LoginSession mLoginSession;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LoginManager getInstance() {
        if (sLoginManager == null) {
            sLoginManager = new LoginManager();
        }
        return sLoginManager;
    }

    public LoginSession getLoginSession() {
        return mLoginSession;
    }

    public void setLoginSession(LoginSession loginSession) {
        mLoginSession = loginSession;
    }
}
