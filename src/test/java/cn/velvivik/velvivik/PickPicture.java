package cn.velvivik.velvivik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import cn.velvivik.velvivik.look.AddLookActivity;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import ly.img.android.ui.activities.CameraPreviewActivity;

import org.robolectric.Robolectric;

/**
 * After the host has started AddLookActivity for a picture: runs it, lets the camera stand-in's
 * gallery hand back a new magenta JPEG, and gives each screen's result back to the one that asked.
 */
public final class PickPicture {

    private PickPicture() {
    }

    public static void into(Activity host) throws IOException {
        Intent addLookIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        AddLookActivity addLook = Robolectric.buildActivity(AddLookActivity.class, addLookIntent).setup().get();
        Intent cameraIntent = shadowOf(addLook).getNextStartedActivity();
        CameraPreviewActivity camera = Robolectric.buildActivity(CameraPreviewActivity.class, cameraIntent).setup().get();
        fromTheGallery(camera);
        shadowOf(addLook).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(host).receiveResult(addLookIntent, shadowOf(addLook).getResultCode(), shadowOf(addLook).getResultIntent());
    }

    /** The camera's gallery hands back a new magenta JPEG. */
    public static void fromTheGallery(Activity camera) throws IOException {
        File photo = File.createTempFile("picked", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
    }

    /** Whether the view shows the picked picture (under native graphics, where pixels are real). */
    public static boolean isShownIn(ImageView view) {
        Drawable drawable = view.getDrawable() == null ? null : view.getDrawable().getCurrent();
        if (!(drawable instanceof GlideBitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((GlideBitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == Color.MAGENTA;
    }
}
