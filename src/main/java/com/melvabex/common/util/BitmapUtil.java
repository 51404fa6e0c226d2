/*
 * Bitmap helpers: decode base64 image text, draw a view into a bitmap, and store a bitmap in the
 * shared image collection through MediaStore. For the failures they catch, they return null or
 * false instead of throwing.
 */
package com.melvabex.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.OutputStream;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** Decodes base64 image data (a "data:image/...;base64," prefix allowed); null when it is no image. */
    public static Bitmap base64ToBitmap(String base64) {
        if (base64 == null) return null;
        int comma = base64.indexOf(",");
        // Strips only a data-URI prefix: "data:image/png;base64,AAAA" becomes "AAAA". Text without
        // the data: prefix is decoded whole, commas included.
        String data = base64.startsWith("data:") && comma >= 0 ? base64.substring(comma + 1) : base64;
        try {
            // Bad base64 throws IllegalArgumentException, caught below. Bytes that are not an
            // image make decodeByteArray return null.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** What the view shows, as a bitmap of its size. */
    public static Bitmap createBitmap(View view) {
        // Width and height are at least 1, since createBitmap rejects 0; a view not yet laid out
        // gives a blank 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a JPEG into the pictures gallery; true when stored. */
    public static boolean saveBitmapToLocal(Context context, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert returns null when the collection takes no new row, and the method ends there.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Quality is 100. A null stream or a failed compress returns false.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
