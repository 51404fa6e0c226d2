/*
 * Stand-in for RongCloud's IMKit picture selector (io.rong.imkit.picture.PictureSelector), which no registry here
 * serves: opens the system camera for a result; the photo it hands back is saved and returned as a LocalMedia.
 */
package io.rong.imkit.picture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Fragment fragment;

    private PictureSelector(Fragment fragment) { this.fragment = fragment; }

    public static PictureSelector create(Fragment fragment) { return new PictureSelector(fragment); }

    /**
     * The mime type and, below, the image engine are ignored here.
     */
    public PictureSelector openCamera(int mimeType) { return this; }

    public PictureSelector loadImageEngine(GlideKitImageEngine engine) { return this; }

    public void forResult(int requestCode, int enterAnim, int exitAnim) {
        // With no EXTRA_OUTPUT, the camera app returns only a small thumbnail bitmap under the
        // extra "data", which is what obtainMultipleResult saves, where the selector returns the
        // full-size photo.
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
        fragment.requireActivity().overridePendingTransition(enterAnim, exitAnim);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Bitmap photo = data == null ? null : data.getParcelableExtra("data");
        if (photo == null) return result;
        File file = new File(IMCenter.getInstance().getContext().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            result.add(new LocalMedia(file.getPath(), "image/jpeg", 0, false));
        } catch (IOException ignored) {
        }
        return result;
    }
}
