/*
 * Turns a drawable resource, or an XML file read from a Uri, into a Drawable and rasterizes it
 * into an ARGB_8888 Bitmap at a requested size, optionally cropped to a region and drawn in a
 * given state. getDrawable loads lazily and caches the result, and resources go through
 * AppCompatDrawableManager. If that load throws, the resource XML is scanned for item elements
 * with a drawable attribute, and each referenced resource is appended by reflection to the
 * preloaded drawable cache of Resources before one more attempt. Uri sources are parsed into a
 * VectorDrawableCompat. When nothing loads, an empty transparent Drawable is used, and
 * decodeAsBitmap drops the cached drawable after each draw, so the next call loads it again.
 */
package ly.img.android.sdk.decoder.vector;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.LongSparseArray;
import android.util.TypedValue;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

import ly.img.android.PESDK;
import ly.img.android.sdk.decoder.VectorDecoder;
import ly.img.android.sdk.models.ImageSize;
import ly.img.android.sdk.models.constant.DrawableState;
import ly.img.android.sdk.utils.Trace;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * This {@link VectorDecoder} draws any kind of Drawable/VectorDrawable into a {@link Bitmap}.
 */
public class XmlDrawableDecoder extends VectorDecoder {
    /**
     * Cached result of getDrawable; decodeAsBitmap and recycle both clear it.
     */
    @Nullable
    private Drawable drawable;

    public XmlDrawableDecoder(@NonNull Resources res, int resId) {
        super(res, resId);
    }

    public XmlDrawableDecoder(@NonNull Resources res, @NonNull Uri uri) {
        super(res, uri);
    }

    /**
     * Builds the cache key from the resolved value. A color value uses its data alone; any other
     * value puts the asset cookie in the high 32 bits and the data in the low 32, so cookie 2 and
     * data 0x10 give 0x0000000200000010.
     */
    private void inflateDrawable(int resId) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so the key describes the final value rather than a
        // reference to it.
        getResources().getValue(resId, value, true);

        boolean isColor = value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        long key = isColor ? value.data : (((long) value.assetCookie) << 32) | value.data;

        // The ConstantState of the drawable loaded through AppCompatDrawableManager is what gets
        // stored under the key.
        Drawable.ConstantState cs = AppCompatDrawableManager.get().getDrawable(PESDK.getAppContext(), resId).getConstantState();
        /**
         * Introduce the drawable to the system cache
         */
        try {
            // Reflection reaches the private field sPreloadedDrawables of Resources, which is then
            // read with a null receiver as a static field.
            Field field = Resources.class.getDeclaredField("sPreloadedDrawables");
            field.setAccessible(true);
            Object object = field.get(null);

            // The field may hold an array of caches, in which case the entry is appended to every
            // element, or a single cache; any other type, or null, counts as failure.
            if (object instanceof LongSparseArray<?>[]) {
                LongSparseArray<Drawable.ConstantState>[] drawableCaches = ((LongSparseArray<Drawable.ConstantState>[])object);
                for (int i = 0; i < drawableCaches.length; ++i) {
                    drawableCaches[i].append(key, cs);
                }
            } else if (object instanceof LongSparseArray<?>) {
                LongSparseArray<Drawable.ConstantState> drawableCache = ((LongSparseArray<Drawable.ConstantState>) object);
                drawableCache.append(key, cs);
            } else {
                throw new Exception("Unknown type of the field: " + (object != null ? object.getClass() : "null"));
            }
        } catch (Exception e) {
            Trace.out("ImageSource", "Unable to intercept VectorDrawable...");
            e.printStackTrace();
        }
        // This is logged even after the catch above ran, so both messages can appear for one call.
        Trace.out("ImageSource", "Intercepted");
    }

    /**
     * This Method parses a Vector Drawable and looks for all linked Drawable elements.
     * Than this function tries to register them to the system cache to get them later again from the cache.
     *
     * @param parser the xml parser
     */
    private void tryToFixVectorDrawableResourceLink(XmlPullParser parser) {

        // A null parser does nothing. Otherwise the walk visits every event up to END_DOCUMENT and
        // looks only at start tags named item.
        if (parser != null) {
            try {
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String name;
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            name = parser.getName();

                            Trace.out("XML", "Start tag ", name);
                            if (name.equals("item")) {
                                for (int i = 0; i < parser.getAttributeCount(); i++) {
                                    String attribute = parser.getAttributeName(i);
                                    Trace.out("XML", "attribute", attribute, parser.getAttributeValue(i));
                                    if (attribute.equals("drawable")) {
                                        // substring(1) drops the first character, and the rest
                                        // must be a decimal resource id, so "@123" gives 123; a
                                        // remainder that is not an integer throws
                                        // NumberFormatException out of this method.
                                        String value = parser.getAttributeValue(i).substring(1);
                                        int drawableResId = Integer.parseInt(value);
                                        inflateDrawable(drawableResId);
                                    }
                                }
                            }

                            break;
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    protected Bitmap decodeAsBitmap(int width, int height, @Nullable RectF region, @Nullable DrawableState drawableState) {
        // The drawable is laid out at the full width by height, and the canvas is shifted by the
        // region's top-left corner. For example, width 200, height 100 and region (50, 20, 120.5,
        // 60) give a 71x40 bitmap holding just that area.
        Bitmap bitmap = null;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            if (drawableState != null) {
                // The given state list is applied before drawing, so a stateful drawable renders
                // the matching appearance.
                drawable.setState(drawableState.stateList);
            }
            Canvas canvas;
            if (region != null) {
                bitmap = Bitmap.createBitmap((int) Math.ceil(region.width()), (int) Math.ceil(region.height()), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                canvas.translate(-region.left, -region.top);
            } else {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }
            drawable.setFilterBitmap(true);
            drawable.draw(canvas);
            // Detaching the bitmap from the canvas, dropping the cached drawable and requesting a
            // collection free the drawable after drawing; the next call loads it again.
            canvas.setBitmap(null);
            this.drawable = null;
            System.gc();
        }

        return bitmap;
    }

    @Override
    protected ImageSize decodeSize() {
        Drawable drawable = getDrawable();
        // The size is the drawable's intrinsic size; the empty placeholder reports -1 for both,
        // the Drawable default.
        return drawable == null ? ImageSize.ZERO : new ImageSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Nullable
    @Override
    @WorkerThread
    public Drawable getDrawable() {
        if (drawable == null) {
            switch (sourceType) {
                case RESOURCE:
                    try {
                        // The first attempt loads directly; any exception triggers cache
                        // registration and a single retry, whose own failure propagates to the
                        // caller.
                        drawable = AppCompatDrawableManager.get().getDrawable(PESDK.getAppContext(), resourceId);
                    } catch (Exception e) {
                        // Loading failed, so register the linked drawables in the system cache
                        // ... and try again
                        XmlResourceParser xml = getResources().getXml(resourceId);
                        try {
                            tryToFixVectorDrawableResourceLink(xml);
                        } finally {
                            // The resource parser is closed even if the scan throws.
                            xml.close();
                        }
                        drawable = AppCompatDrawableManager.get().getDrawable(PESDK.getAppContext(), resourceId);
                    }
                    break;
                case URI:
                    try {
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        // The factory is made namespace-aware before the parser is created,
                        // because factory settings apply only to parsers created afterwards.
                        factory.setNamespaceAware(true);
                        XmlPullParser parser = factory.newPullParser();

                        InputStream inputStream = getInputStream();
                        try {
                            // A null encoding lets the parser work it out from the input itself.
                            parser.setInput(inputStream, null);
                            drawable = VectorDrawableCompat.createFromXmlInner(getResources(), parser, null);
                        } finally {
                            inputStream.close();
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
            }

            if (drawable == null) {
                // This placeholder draws nothing and reports TRANSPARENT, so a source that failed
                // to load renders as a fully transparent bitmap instead of raising an error.
                drawable = new Drawable() {
                    @Override
                    public void draw(@NonNull Canvas canvas) {

                    }

                    @Override
                    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

                    }

                    @Override
                    public void setColorFilter(@Nullable ColorFilter colorFilter) {

                    }

                    @Override
                    public int getOpacity() {
                        return PixelFormat.TRANSPARENT;
                    }
                };
            }
        }

        return drawable;
    }

    @Override
    public boolean isStateful() {
        // Delegates to the loaded drawable, loading it first if needed, so the answer depends on
        // the drawable actually used.
        return getDrawable().isStateful();
    }

    @Override
    public void recycle() {
        // Only the cached drawable is dropped; a later call can still load it again from the same
        // source.
        drawable = null;
    }
}
