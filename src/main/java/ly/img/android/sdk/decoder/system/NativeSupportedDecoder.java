/*
 * Decodes a raster image from a resource id or a Uri into a Bitmap, optionally limited to a region
 * and downsampled by a sample size. decodeAsBitmap first tries a lazily created
 * BitmapRegionDecoder. If that throws anything other than IOException, it sets a flag so that
 * later calls skip region decoding, decode the whole source, and hand it to fallbackCrop.
 * decodeSize reads only the dimensions through BitmapFactoryUtils, and getDrawable returns null.
 */
package ly.img.android.sdk.decoder.system;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import ly.img.android.sdk.decoder.ImageSource;
import ly.img.android.sdk.decoder.RasterDecoder;
import ly.img.android.sdk.models.ImageSize;
import ly.img.android.sdk.models.chunk.MultiRect;
import ly.img.android.sdk.utils.BitmapFactoryUtils;

/**
 * This decoder tries to use the {@link BitmapRegionDecoder}. If it is not possible the original
 * input source, as a bitmap, will be cropped post-scaling.
 */
public class NativeSupportedDecoder extends RasterDecoder {
    /**
     * Created on first use by getRegionDecoder and reused by later region requests on this
     * instance.
     */
    BitmapRegionDecoder regionDecoder;
    /**
     * Once set to true it stays true, so each later region request goes straight to full decoding.
     */
    boolean regionDecodeNotWorking = false;

    public NativeSupportedDecoder(Resources res, int resID) {
        super(res, resID);
    }

    public NativeSupportedDecoder(Resources res, Uri photoUri) {
        super(res, photoUri);
    }

    private void destroyRegionDecoder() throws IOException {
        if (regionDecoder != null) {
            regionDecoder.recycle();
        }
    }

    /**
     * Synchronized so two worker threads cannot both see null and build two decoders. The stream
     * from getInputStream goes to the region decoder, and this method does not close it.
     */
    private synchronized BitmapRegionDecoder getRegionDecoder() throws IOException {
        if (regionDecoder == null) {
            regionDecoder = BitmapRegionDecoder.newInstance(getInputStream(), false);
        }
        return regionDecoder;
    }

    @Nullable
    @Override
    @WorkerThread
    public Bitmap decodeAsBitmap(@Nullable MultiRect region, int sampleSize) {

        Bitmap sourceBitmap = null;

        // inScaled false turns off density scaling, so inSampleSize is the only downsampling; for
        // example, sampleSize 4 turns a 4000x3000 area into about 1000x750.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        options.inScaled = false;

        // A null region means the whole image, which the full-decode branch below handles
        // directly.
        if (region != null && !regionDecodeNotWorking) {
            try {
                // The region's integer bounds from getRoundOut are decoded at the sample size, so
                // only that part of the image is read.
                sourceBitmap = getRegionDecoder().decodeRegion(region.getRoundOut(), options);
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException while opening or reading ends the call with null, without trying
                // the full decode below.
                return sourceBitmap;
            } catch (Exception e) {
                regionDecodeNotWorking = true;
                /*
                Region decoding is not possible for this image,
                so from now on the whole image is decoded and cropped instead.
                */
            }
        }

        // Reached when no region was given, when region decoding was flagged as failing, or when
        // decodeRegion returned null.
        if (sourceBitmap == null) {
            switch (sourceType) {
                case RESOURCE:
                    sourceBitmap = BitmapFactory.decodeResource(getResources(), resourceId, options);
                    // The full decoded bitmap is passed to fallbackCrop together with the region
                    // and sample size.
                    sourceBitmap = fallbackCrop(sourceBitmap, region, sampleSize);
                    break;
                case URI:
                    try {
                        InputStream inputStream = getInputStream();
                        try {
                            // The stream is closed in finally even if decodeStream throws; a
                            // failing close is only logged.
                            sourceBitmap = BitmapFactory.decodeStream(inputStream, null, options);
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        sourceBitmap = fallbackCrop(sourceBitmap, region, sampleSize);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    }
                    break;
            }
        }

        return sourceBitmap;
    }

    @Override
    @WorkerThread
    public ImageSize decodeSize() {
        // A missing Uri file yields ImageSize.ZERO instead of an exception, and any source type
        // other than RESOURCE or URI ends in UnsupportedSourceException.
        switch (sourceType) {
            case RESOURCE:
                return new ImageSize(BitmapFactoryUtils.decodeSize(getResources(), resourceId));
            case URI:
                try {
                    return new ImageSize(BitmapFactoryUtils.decodeSize(getInputStream()));
                } catch (FileNotFoundException e) {
                    return ImageSize.ZERO;
                }
        }
        throw new ImageSource.UnsupportedSourceException();
    }

    @Override
    public Drawable getDrawable() {
        // This raster decoder offers no Drawable form, so callers get null.
        return null;
    }
}
