/*
 * Robolectric tests of the user screen, its menu screens, the data list adapter and the avatar
 * picker, run against an in-memory account service on MockWebServer. Before each test a new
 * service is started, which points the JVM's HTTP proxy properties at its port. An account with
 * password "old" is then added, and the app logs in through its own ServiceBuilder, leaving the
 * session in LoginManager. Tests click views, then check started intents, toasts, log lines and
 * the values the service stored.
 */
package luo.blucontral.com.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import luo.blucontral.com.App;
import luo.blucontral.com.R;
import luo.blucontral.com.Wait;
import luo.blucontral.com.adapter.DataAdapter;
import luo.blucontral.com.manager.LoginManager;
import luo.blucontral.com.model.LoginSession;
import luo.blucontral.com.model.Record;
import luo.blucontral.com.net.ServiceBuilder;
import luo.blucontral.com.util.TimeUtil;
import me.iwf.photopicker.PhotoPickerActivity;
import standin.AccountService;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    private AccountService mService;
    private String mName;
    /**
     * Id returned by addAccount: the account list's size after the add, so the first account gets
     * 1; name, password and avatar are read back by it.
     */
    private int mGuid;

    @Before
    public void logIn() throws Exception {
        mService = AccountService.start();
        // The nanoTime suffix keeps the name distinct; the modify-data test looks for it in log
        // lines by substring.
        mName = "user" + System.nanoTime();
        mGuid = mService.addAccount(mName, "old");
        // Set before any screen is opened in a test, so those screens start with this account's
        // session.
        LoginManager.getInstance().setLoginSession(login("old"));
    }

    @After
    public void stop() throws Exception {
        mService.stop();
    }

    private LoginSession login(String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("sName", mName);
        params.put("sPass", password);
        String response = ServiceBuilder.getService().login(params).blockingFirst();
        // The service puts the session under Result; for a wrong password it sends an empty object
        // there, so the parsed session has no fields set.
        Map<String, LoginSession> map = App.get().getGson().fromJson(response,
                new TypeToken<Map<String, LoginSession>>() {}.getType());
        return map.get("Result");
    }

    /** The picker's answer for one chosen file. */
    private static Intent picked(File file) {
        // Same extra key and one-path list that PhotoPickerActivity returns when a row is tapped.
        return new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(file.getPath())));
    }

    /** Taps the toolbar's navigation (back) button. */
    static void tapBack(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        for (int c = 0; c < toolbar.getChildCount(); c++) {
            // Clicks every ImageButton child, not only the first; the support Toolbar adds its
            // navigation icon as an ImageButton child.
            if (toolbar.getChildAt(c) instanceof ImageButton) {
                toolbar.getChildAt(c).performClick();
            }
        }
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void menuOpensEachScreenWithTitleAndWorkingBack() {
        UserActivity user = open(UserActivity.class);
        // The three arrays are read by the same index, so entry, title and target screen must stay
        // in matching order.
        int[] entries = {R.id.about_us, R.id.my_data, R.id.change_password, R.id.modify_data, R.id.feedback};
        int[] titles = {R.string.about_us, R.string.my, R.string.change_password, R.string.set_info, R.string.feedback};
        Class<?>[] screens = {AboutActivity.class, MyDataActivity.class, ChangePasswordActivity.class,
                ModifyDataActivity.class, FeedbackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            user.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the one
            // its own click started.
            Intent intent = shadowOf(user).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(user.getString(titles[i]), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
            if (screen instanceof MyDataActivity) {
                assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
            }
            tapBack(screen);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void myDataRowShowsDateWeekAndValues() {
        Record record = new Record();
        record.temperature = 60;
        record.persent = 80;
        DataAdapter adapter = new DataAdapter(Collections.singletonList(record), open(MyDataActivity.class));
        // A null parent is passed, so this works only while the adapter inflates its row without
        // one.
        DataAdapter.Holder holder = adapter.onCreateViewHolder(null, 0);
        adapter.onBindViewHolder(holder, 0);
        // The expected text is computed with TimeUtil from 0 rather than written out, so it does
        // not depend on the machine's time zone or locale.
        assertEquals(TimeUtil.getDate(0) + " " + TimeUtil.getWeek(0), holder.mItemRecordBinding.date.getText().toString());
        assertEquals("60", holder.mItemRecordBinding.temperature.getText().toString());
        assertEquals("80", holder.mItemRecordBinding.persent.getText().toString());
    }

    @Test
    public void modifyDataFetchesAccountAndPostsTypedName() throws Exception {
        ModifyDataActivity screen = open(ModifyDataActivity.class);
        // The condition is a ModifyDataActivity log line holding the account name, which the
        // service's Get/Account reply carries with sPass removed; the new name is typed only after
        // it holds.
        Wait.until(() -> ShadowLog.getLogsForTag("ModifyDataActivity").stream()
                .anyMatch(log -> log.msg.contains(mName)));
        ((EditText) screen.findViewById(R.id.name)).setText("Neo");
        screen.findViewById(R.id.done).performClick();
        // Set/Account copies sName from the request body into the stored account, which
        // name(mGuid) reads.
        Wait.until(() -> "Neo".equals(mService.name(mGuid)));
    }

    @Test
    public void changePasswordNeedsMatchThenOnlyNewPasswordLogsIn() throws Exception {
        int before = mService.requestCount();
        ChangePasswordActivity screen = open(ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.password1)).setText("new1");
        ((EditText) screen.findViewById(R.id.password2)).setText("new2");
        screen.findViewById(R.id.done).performClick();
        // Different passwords show the password_not_same toast; the count check below shows this
        // attempt sent no request.
        assertEquals(screen.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());

        screen = open(ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.password1)).setText("new1");
        ((EditText) screen.findViewById(R.id.password2)).setText("new1");
        screen.findViewById(R.id.done).performClick();
        Wait.until(() -> "new1".equals(mService.password(mGuid)));
        // Exactly one request between the two counts, the matching attempt's Set/Account; the
        // mismatched attempt sent none.
        assertEquals(before + 1, mService.requestCount());
        // After Set/Account replaced sPass, the old password gets an empty Result and so no
        // session.
        assertNull(login("old").getSession());
        assertNotNull(login("new1").getSession());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsShownResizedAndUploadedAsJpeg() throws Exception {
        UserActivity user = open(UserActivity.class);
        ImageView head = user.findViewById(R.id.head);
        head.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(user).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The screen starts the picker with request code 233; receiveResult below matches results
        // to it through picker.intent.
        assertEquals(233, picker.requestCode);

        int before = mService.requestCount();
        Drawable shown = head.getDrawable();
        shadowOf(user).receiveResult(picker.intent, Activity.RESULT_CANCELED, new Intent());
        shadowOf(getMainLooper()).idle();
        // assertSame: a cancelled pick must leave the very same drawable, and no request may reach
        // the service.
        assertSame(shown, head.getDrawable());
        assertEquals(before, mService.requestCount());

        File text = new File(user.getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a photo".getBytes());
        }
        shadowOf(user).receiveResult(picker.intent, Activity.RESULT_OK, picked(text));
        shadowOf(getMainLooper()).idle();
        assertSame(shown, head.getDrawable());
        assertEquals(before, mService.requestCount());

        File photo = new File(user.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 1000x500 photo is expected back at 500x250: the longer side halves to 500 and the
            // height halves with it.
            Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(user).receiveResult(picker.intent, Activity.RESULT_OK, picked(photo));
        // Read without idling the main looper, so the resized image must already be set while the
        // result is delivered.
        Bitmap bitmap = ((BitmapDrawable) head.getDrawable()).getBitmap();
        assertEquals(500, bitmap.getWidth());
        assertEquals(250, bitmap.getHeight());
        // The upload completes later; Upload/Account decodes the user_png field with Gson into
        // bytes stored by guid.
        Wait.until(() -> mService.avatar(mGuid) != null);
        byte[] jpeg = mService.avatar(mGuid);
        // FF D8 is the JPEG start-of-image marker, so the uploaded bytes begin as a JPEG file.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, new byte[] {jpeg[0], jpeg[1]});
    }
}
