/*
 * Boots the application declared in the manifest under Robolectric, waits for startup background
 * work, checks that CommandEntity then holds three rows, and checks that LoginActivity opens on
 * its view1 form.
 */
package luo.blucontral.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import luo.blucontral.com.ui.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void bootsFromManifestFillsDatabaseAndOpensLoginForm() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        CountDownLatch inserted = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in the order queued, so this countdown runs
        // only after every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(inserted::countDown);
        assertTrue(inserted.await(30, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        // Room rejects database queries on the main thread by default, so the count runs on a
        // separate thread.
        int rows = Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor cursor = AppLike.sAppDatabase.query("SELECT COUNT(*) FROM CommandEntity", null)) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        }).get();
        assertEquals(3, rows);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(R.id.view1, ((android.widget.ViewSwitcher) activity.findViewById(R.id.switcher))
                .getCurrentView().getId());
    }
}
