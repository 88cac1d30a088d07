/*
 * User menu screen. Each row click is routed by view id either to another screen or to the photo
 * picker. The picker is limited to one photo, and its result comes back through onActivityResult.
 * There the photo is decoded at reduced size, resized, shown in the head view, compressed to JPEG
 * and uploaded with the login session's guid and session.
 */
package luo.blucontral.com.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import luo.blucontral.com.R;
import luo.blucontral.com.databinding.ActivityUserBinding;
import luo.blucontral.com.manager.LoginManager;
import luo.blucontral.com.net.ServiceBuilder;
import luo.blucontral.com.ui.base.BaseActivity;
import luo.blucontral.com.util.BitmapUtil;
import luo.blucontral.com.util.RxUtil;

import me.iwf.photopicker.PhotoPicker;

public class UserActivity extends BaseActivity<ActivityUserBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        mDataBinding.tvTitle.setText(R.string.my);
        setSupportActionBar(mDataBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The activity itself is the click listener for every row, and the listeners are set again
        // on each resume.
        mDataBinding.aboutUs.setOnClickListener(this);
        mDataBinding.myData.setOnClickListener(this);
        mDataBinding.changePassword.setOnClickListener(this);
        mDataBinding.modifyData.setOnClickListener(this);
        mDataBinding.feedback.setOnClickListener(this);
        mDataBinding.head.setOnClickListener(this);
        mDataBinding.more.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The row is chosen by view id; "more" is matched but does nothing.
        switch (view.getId()) {
            case R.id.about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.my_data:
                startActivity(new Intent(this, MyDataActivity.class));
                break;
            case R.id.change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.modify_data:
                startActivity(new Intent(this, ModifyDataActivity.class));
                break;
            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.head:
                // Request code 233 has to match the check in onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setPreviewEnabled(false)
                        .start(this, 233);
                break;
            case R.id.more:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 233 is handled; cancelled picks and other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 233) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Decoded at a power-of-two fraction that keeps the longer side at least 500.
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the dimensions, without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photos.get(0), options);
                // Integer division gives the ratio. For a 3000x2000 photo, 3000/500 = 6, which the
                // decoder rounds down to 4, giving 750x500. A photo under 500 on both sides gives
                // 0, which is raised to 1.
                options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 500);
                options.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0), options);
                // A file that cannot be decoded stops here, so nothing is shown or uploaded.
                if (bitmap == null) {
                    return;
                }
                bitmap = BitmapUtil.reSize(bitmap, 500);
                mDataBinding.head.setImageBitmap(bitmap);
                // try-with-resources closes the stream; the IOException catch covers that close.
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024)) {
                    // The image is compressed to JPEG at quality 70 before upload.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                    byte[] result = byteArrayOutputStream.toByteArray();

                    Map<String, byte[]> byteMap = new HashMap<>();
                    // The upload map holds a single entry whose key comes from R.string.user_png
                    // and whose value is the JPEG bytes.
                    byteMap.put(getString(R.string.user_png), result);
                    ServiceBuilder.getService().postPic(LoginManager.getInstance().getLoginSession().getGuid()
                            , LoginManager.getInstance().getLoginSession().getSession(), byteMap)
                            .compose(RxUtil.IoToMainObserve())
                            .subscribe(new RxUtil.Observice<String>(this) {

                                // The upload reply is ignored; the new image is already on screen
                                // before the request is sent.
                                @Override
                                public void onSuccess(String s) {
                                }
                            });

                } catch (IOException e) {
                    // A failure here is only printed, and the image already set on screen stays.
                    e.printStackTrace();
                }

            }
        }
    }
}
