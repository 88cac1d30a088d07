/*
 * Holds the fields of a login result, which LoginActivity builds with Gson from the server reply
 * and keeps in LoginManager; a non-null session string is what LoginActivity treats as a
 * successful login.
 */
package luo.blucontral.com.model;

public class LoginSession {
    private int guid;
    private String session;
    private String sNickname;
    private int iActer;

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSNickname() {
        return sNickname;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    public int getIActer() {
        return iActer;
    }

    public void setIActer(int iActer) {
        this.iActer = iActer;
    }


}
