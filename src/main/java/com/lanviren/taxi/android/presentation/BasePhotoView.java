/*
 * Frame layout that shows one image, chosen by a URL string, in a subclass-supplied image view,
 * with a subclass-supplied placeholder view during remote loads. setImageUrl decodes data: URIs on
 * the spot and hands other URLs to an AvatarLoadTask run through TaskExecutor; onImageLoaded takes
 * the result only from the task still current. While loading, the placeholder is visible and the
 * image view invisible, and setBitmap recycles the previous bitmap each time the image changes.
 */
package com.lanviren.taxi.android.presentation;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import unnamed.AvatarLoadTask;
import unnamed.BitmapCallback;
import unnamed.DataUriReader;
import unnamed.TagLogger;
import unnamed.LoggerFactory;
import unnamed.StringUtils;
import unnamed.TaskExecutor;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public abstract class BasePhotoView extends FrameLayout {

    private static TagLogger LOG = LoggerFactory.getLogger(BasePhotoView.class);

    /**
     * Created in each constructor on the constructing thread and given to every load task.
     */
    private Handler handler;
    private AvatarLoadTask loadTask;

    private BitmapCallback listener;

    private String imageUrl;

    public BasePhotoView(Context context) {
        super(context);
        this.handler = new Handler();
    }

    public BasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler();
    }

    public BasePhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.handler = new Handler();
    }

    public abstract ImageView getImageView();

    public abstract View getPlaceholderView();

    public void clearImage() {
        setBitmap(null);
        this.imageUrl = null;
    }

    public void setImageUrl(String imageUrl) {
        // A repeat of the current URL starts no new load; repeating null clears the bitmap again.
        if (StringUtils.equalsNullSafe(this.imageUrl, imageUrl)) {
            if (imageUrl == null) {
                setBitmap(null);
            }
            return;
        }
        // A pending load is cancelled and the image view shown again before the new URL takes
        // over.
        if (loadTask != null) {
            loadTask.cancel();
            loadTask = null;
            toggleViews(false);
        }
        // Stored before any decoding, so a URL that failed still counts as current and a repeat of
        // it returns early.
        this.imageUrl = imageUrl;
        URL url;
        // data: URIs are decoded synchronously. An IOException, or data that is no image, leaves the
        // current bitmap in place.
        if (imageUrl != null && imageUrl.startsWith("data:")) {
            DataUriReader dataUri = new DataUriReader(imageUrl);
            try (InputStream stream = dataUri.openStream()) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) BitmapDrawable.createFromStream(stream, null);
                if (bitmapDrawable != null) {
                    setBitmap(bitmapDrawable.getBitmap());
                }
            } catch (IOException ex) {
            }
        } else {
            if (imageUrl == null) {
                url = null;
            } else {
                try {
                    url = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    LOG.warn("Malformed avatar URL: " + imageUrl, e);
                    url = null;
                }
            }
            // Null and malformed URLs both clear the image.
            if (url == null) {
                setBitmap(null);
            } else {
                loadTask = new AvatarLoadTask(this, url, handler);
                // The placeholder goes up before the task is executed.
                toggleViews(true);
                TaskExecutor.execute(loadTask);
            }
        }
    }

    /**
     * Shows the image a load task loaded, unless the view has gone on to another image since.
     */
    public static void onImageLoaded(BasePhotoView view, AvatarLoadTask task, Bitmap bitmap) {
        // Compares by identity: if the view moved from A to B, A's late result is dropped and B's
        // task stays pending.
        if (view.loadTask == task) {
            view.loadTask = null;
            view.setBitmap(bitmap);
            view.toggleViews(false);
        }
    }

    public boolean isLoading() {
        return loadTask != null;
    }

    protected void notifyBitmapChanged(Bitmap bitmap) {
        if (listener != null) {
            listener.onBitmapChanged(bitmap);
        }
    }

    protected void onLoadingChanged(boolean loading) {
        // do nothing
    }

    /**
     * Recycles the bitmap of the drawable being replaced, so a bitmap passed in earlier must not
     * be used elsewhere after the next call. null clears the image; the listener is told in both
     * cases.
     */
    public void setBitmap(Bitmap bitmap) {
        ImageView view = getImageView();

        Drawable drawable = view.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap oldBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (oldBitmap != null) {
                oldBitmap.recycle();
            }
        }

        view.setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
        notifyBitmapChanged(bitmap);
    }

    private void toggleViews(boolean loading) {
        // INVISIBLE rather than GONE keeps both views' space in the layout while they swap.
        getPlaceholderView().setVisibility(loading ? VISIBLE : INVISIBLE);
        getImageView().setVisibility(loading ? INVISIBLE : VISIBLE);

        onLoadingChanged(loading);
    }

}
