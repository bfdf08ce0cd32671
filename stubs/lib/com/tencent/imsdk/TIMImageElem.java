// Stand-in for the Tencent IM SDK (com.tencent.imsdk): an in-memory IM, see TIMManager.
package com.tencent.imsdk;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A picture: the sender gives a file path; once sent, the image list holds the stored copy. */
public class TIMImageElem extends TIMElem {
    private String path;
    private int level;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Compression level of the upload (0 original, 1 compressed, 2 high quality). */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public List<TIMImage> getImageList() {
        return imageList;
    }

    /** "Uploads" the file: records its address and pixel size; false when there is no file. */
    boolean upload() {
        if (!imageList.isEmpty()) return true;
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        imageList.add(new TIMImage(Uri.fromFile(file).toString(), options.outWidth, options.outHeight));
        return true;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
