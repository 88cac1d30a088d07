/*
 * Robolectric tests of LoginActivity against an AccountService that starts each test holding the
 * account ann with password secret. Helpers type into fields and click, and results of network
 * calls are awaited with Wait.until, either on the latest toast text or on the activity finishing.
 * Covered are login and the pre-filled form afterwards, refusals for a wrong password, an empty
 * field and a reply without a session, the tab switch between forms, registration with the code
 * the app fills in, registration refusals, and the forget-password screen.
 */
package luo.blucontral.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import luo.blucontral.com.R;
import luo.blucontral.com.Wait;
import standin.AccountService;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private AccountService mServer;

    @Before
    public void setUp() throws Exception {
        mServer = AccountService.start();
        mServer.addAccount("ann", "secret");
    }

    @After
    public void tearDown() throws Exception {
        mServer.stop();
    }

    /**
     * setup runs create, start and resume, so the returned form is showing and clickable.
     */
    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(LoginActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Toasts follow network replies, so this polls the latest toast text for up to ten seconds
     * rather than checking once.
     */
    private static void toast(String text) throws InterruptedException {
        Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void logIn(LoginActivity activity, String account, String password) throws Exception {
        type(activity, R.id.account, account);
        type(activity, R.id.password, password);
        activity.findViewById(R.id.do_login).performClick();
        // The login reply arrives asynchronously; the activity finishing is the sign that it
        // succeeded and MainActivity was started.
        Wait.until(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    private static void register(LoginActivity activity, String account, String code, String p1, String p2) {
        type(activity, R.id.register_account, account);
        type(activity, R.id.verify_code, code);
        type(activity, R.id.register_password1, p1);
        type(activity, R.id.register_password2, p2);
        activity.findViewById(R.id.do_register).performClick();
    }

    private static String sentVerify(LoginActivity activity, String account) throws Exception {
        type(activity, R.id.register_account, account);
        activity.findViewById(R.id.send_verify).performClick();
        // The send_verify reply fills verify_code, so an empty field means it has not arrived yet.
        Wait.until(() -> !text(activity, R.id.verify_code).isEmpty());
        return text(activity, R.id.verify_code);
    }

    @Test
    public void logInOpensMainAndFillsTheFormNextTime() throws Exception {
        logIn(open(), "ann", "secret");
        // A new LoginActivity is expected to show the account and password of the last successful
        // login.
        LoginActivity next = open();
        assertEquals("ann", text(next, R.id.account));
        assertEquals("secret", text(next, R.id.password));
    }

    private static void refused(String password) throws Exception {
        LoginActivity activity = open();
        type(activity, R.id.account, "ann");
        type(activity, R.id.password, password);
        activity.findViewById(R.id.do_login).performClick();
        toast(activity.getString(R.string.login_fail));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.findViewById(R.id.do_login).isClickable());
    }

    @Test
    public void logInRefusesWrongPasswordMissingSessionAndEmptyField() throws Exception {
        refused("wrong");

        LoginActivity empty = open();
        type(empty, R.id.account, "ann");
        // Request count before the click; it must stay the same, proving the empty password is
        // rejected before any request is made.
        int calls = mServer.requestCount();
        empty.findViewById(R.id.do_login).performClick();
        toast(empty.getString(R.string.please_type));
        assertEquals(calls, mServer.requestCount());

        // A server whose failed login carries no session object under Result.
        MockWebServer bare = new MockWebServer();
        // The body is a JSON string whose text is an object with Result set to null.
        bare.enqueue(new MockResponse().setBody("\"{\\\"Result\\\":null}\""));
        bare.start(InetAddress.getByName("127.0.0.1"), 0);
        // The refusal below relies on this property sending the login request to bare instead of
        // the AccountService.
        System.setProperty("http.proxyPort", String.valueOf(bare.getPort()));
        // Even the correct password is refused, since the reply carries no session.
        refused("secret");
        bare.shutdown();
    }

    @Test
    public void tabsSwitchTheForms() {
        LoginActivity activity = open();
        ViewSwitcher switcher = activity.findViewById(R.id.switcher);
        activity.findViewById(R.id.register).performClick();
        assertEquals(R.id.view2, switcher.getCurrentView().getId());
        // Robolectric's ViewAnimator shadow keeps its own index, which ViewSwitcher.getNextView misses.
        ReflectionHelpers.setField(switcher, "mWhichChild", switcher.getDisplayedChild());
        activity.findViewById(R.id.login).performClick();
        assertEquals(R.id.view1, switcher.getCurrentView().getId());
    }

    @Test
    public void registerWithSentCodeThenLogIn() throws Exception {
        LoginActivity activity = open();
        activity.findViewById(R.id.register).performClick();
        // sentVerify runs first as an argument, so the code the app filled in is what gets
        // submitted.
        register(activity, "bob", sentVerify(activity, "bob"), "pw", "pw");
        toast(activity.getString(R.string.register_success));
        activity.findViewById(R.id.login).performClick();
        logIn(activity, "bob", "pw");
    }

    @Test
    public void registerRefusesOtherPasswordsWrongCodeAndTakenName() throws Exception {
        LoginActivity activity = open();
        int calls = mServer.requestCount();
        // Mismatched passwords are caught locally: the toast appears and the request count does
        // not move.
        register(activity, "bob", "1234", "pw", "other");
        toast(activity.getString(R.string.password_not_same));
        assertEquals(calls, mServer.requestCount());

        LoginActivity wrongCode = open();
        register(wrongCode, "bob", "x", "pw", "pw");
        // Expected as literal text rather than a string resource, as is the taken-name message
        // below.
        toast("wrong verification code");

        LoginActivity taken = open();
        // Even with a freshly sent code, ann is refused because setUp already registered that
        // name.
        register(taken, "ann", sentVerify(taken, "ann"), "pw", "pw");
        toast("name already taken");
    }

    @Test
    public void forgetOpensForgetScreenWhoseBackFinishesIt() {
        LoginActivity activity = open();
        activity.findViewById(R.id.forget).performClick();
        // The click only queues an intent; Robolectric does not launch it, so the test builds
        // ForgetActivity from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, intent).setup().get();
        assertEquals(forget.getString(R.string.forget_password),
                ((TextView) forget.findViewById(R.id.tv_title)).getText().toString());
        UserActivityTest.tapBack(forget);
        assertTrue(forget.isFinishing());
    }
}
