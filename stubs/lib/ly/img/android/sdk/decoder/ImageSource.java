// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): a picture source, either a
// resource or a content/file URI, that its decoders read.
package ly.img.android.sdk.decoder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

import ly.img.android.PESDK;
import ly.img.android.sdk.models.ImageSize;

public abstract class ImageSource {
    public enum SourceType { RESOURCE, URI }

    public static class UnsupportedSourceException extends RuntimeException {
        public UnsupportedSourceException() {
            super("unsupported image source");
        }
    }

    private final Resources resources;
    protected final SourceType sourceType;
    protected final int resourceId;
    protected final Uri uri;

    protected ImageSource(Resources res, int resId) {
        this.resources = res;
        this.sourceType = SourceType.RESOURCE;
        this.resourceId = resId;
        this.uri = null;
    }

    protected ImageSource(Resources res, Uri uri) {
        this.resources = res;
        this.sourceType = SourceType.URI;
        this.resourceId = 0;
        this.uri = uri;
    }

    public Resources getResources() {
        return resources;
    }

    /** A new stream of the source's bytes; the caller closes it. */
    protected InputStream getInputStream() throws FileNotFoundException {
        if (sourceType == SourceType.RESOURCE) return resources.openRawResource(resourceId);
        InputStream in = PESDK.getAppContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(String.valueOf(uri));
        return in;
    }

    protected abstract ImageSize decodeSize();

    public abstract Drawable getDrawable();
}
