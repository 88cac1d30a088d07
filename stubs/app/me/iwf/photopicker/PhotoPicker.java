// Stand-in for the PhotoPicker library: starts PhotoPickerActivity, which returns one photo.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static Builder builder() {
        return new Builder();
    }

    /** The stand-in picks one photo, with no camera and no preview, whatever is set. */
    public static class Builder {
        public Builder setPhotoCount(int count) {
            return this;
        }

        public Builder setShowCamera(boolean show) {
            return this;
        }

        public Builder setPreviewEnabled(boolean enabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, PhotoPickerActivity.class), requestCode);
        }
    }
}
