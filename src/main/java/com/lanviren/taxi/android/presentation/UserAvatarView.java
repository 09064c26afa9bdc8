/*
 * An avatar widget that shows the loaded user photo, an add-photo prompt, or neither while
 * loading, switching between them from the current bitmap and loading state. Child views are found
 * in onFinishInflate. The click listener, add-photo visibility and placeholder can be set earlier;
 * they are stored and applied there. The overridden notifyBitmapChanged and onLoadingChanged hooks
 * record state and call updateVisibility, and a placeholder resource fills in whenever no bitmap
 * is present. Each constructor installs a UserAvatarClickListener, which can read the current
 * bitmap through getBitmap.
 */
package com.lanviren.taxi.android.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.SingleDialogManager;
import unnamed.UserAvatarClickListener;
import unnamed.ViewIds;

public class UserAvatarView extends BasePhotoView {

    private String userName;

    /**
     * Stored so later updateVisibility calls keep honouring setAddPhotoVisible.
     */
    private boolean addPhotoVisible = true;

    private ImageView imageView;

    private View addPhotoWrapper;
    private View addPhotoView;

    private View progressView;

    /**
     * Listener set before inflation; onFinishInflate hands it to the image and add-photo views and
     * then clears it.
     */
    private View.OnClickListener pendingClickListener;

    /**
     * Last bitmap reported through notifyBitmapChanged; null shows the add-photo prompt and lets
     * the placeholder apply.
     */
    private Bitmap bitmap;

    /**
     * Latest value from onLoadingChanged; while true, both the image and the prompt are hidden.
     */
    private boolean loading;

    private SingleDialogManager dialogs = new SingleDialogManager();
    /**
     * Drawable resource decoded in only when no bitmap is set; null turns the placeholder off.
     */
    private Integer placeholderResId;

    /**
     * Gives the click listener access to the current bitmap.
     */
    public static Bitmap getBitmap(UserAvatarView view) {
        return view.bitmap;
    }

    public UserAvatarView(Context context) {
        super(context);
        initClickListener();
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListener();
    }

    /**
     * clearImage runs before setImageUrl so the old photo is dropped first; a null url keeps the
     * current image and only updates the name.
     */
    public void setPhotoAndName(String url, String name, boolean clearImage) {
        userName = name;
        if (clearImage) {
            clearImage();
        }
        if (url != null) {
            setImageUrl(url);
        }
    }

    /**
     * Applied at once if no bitmap is present, and again after inflation and after each bitmap
     * change.
     */
    public void setPlaceholder(Integer placeholderResId) {
        this.placeholderResId = placeholderResId;
        applyPlaceholder();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The constructors reach this before inflation, when the child views are still null, so
        // the listener is parked in pendingClickListener.
        super.setOnClickListener(l);
        if (addPhotoView != null) {
            addPhotoView.setOnClickListener(l);
        }
        if (getImageView() != null) {
            getImageView().setOnClickListener(l);
        } else {
            // Applied to the image view once the layout is inflated
            pendingClickListener = l;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (imageView != null) {
            imageView.setEnabled(enabled);
        }
        if (addPhotoView != null) {
            addPhotoView.setEnabled(enabled);
            // Expects addPhotoWrapper to exist whenever addPhotoView does.
            addPhotoWrapper.setEnabled(enabled);
        }
    }

    public void setAddPhotoVisible(boolean visible) {
        addPhotoVisible = visible;
        if (addPhotoWrapper != null) {
            addPhotoWrapper.setVisibility(visible? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(ViewIds.user_avatar_image);
        imageView.setEnabled(isEnabled());
        if (pendingClickListener != null) {
            imageView.setOnClickListener(pendingClickListener);
        }
        addPhotoView = findViewById(ViewIds.user_avatar_add_photo);
        addPhotoWrapper = findViewById(ViewIds.user_avatar_add_photo_alpha_wrapper);
        // addPhotoView is only set up when the wrapper is found, so the layout must contain both
        // add-photo views or neither.
        if (addPhotoWrapper != null) {
            addPhotoView.setEnabled(isEnabled());
            addPhotoWrapper.setEnabled(isEnabled());
            if (pendingClickListener != null) {
                addPhotoView.setOnClickListener(pendingClickListener);
            }
        }
        // Must follow the imageView lookup, since updateVisibility uses imageView without a null
        // check.
        updateVisibility();
        progressView = findViewById(ViewIds.user_avatar_progress);
        progressView.setVisibility(View.GONE);
        pendingClickListener = null;
        // Runs last so a placeholder set before inflation is applied once the views exist.
        applyPlaceholder();
    }

    @Override
    protected void notifyBitmapChanged(Bitmap bitmap) {
        // Stored first because updateVisibility and applyPlaceholder both read this.bitmap; a null
        // bitmap with a placeholder set brings the placeholder back.
        this.bitmap = bitmap;
        updateVisibility();
        super.notifyBitmapChanged(bitmap);
        applyPlaceholder();
    }

    @Override
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public View getPlaceholderView() {
        return progressView;
    }

    @Override
    protected void onLoadingChanged(boolean loading) {
        super.onLoadingChanged(loading);
        this.loading = loading;
        updateVisibility();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Any open dialog is dismissed before the view leaves the window.
        dialogs.dismissDialog();
        super.onDetachedFromWindow();
    }

    private void applyPlaceholder() {
        if (placeholderResId != null && bitmap == null) {
            setBitmap(BitmapFactory.decodeResource(getResources(), placeholderResId));
        }
    }

    /**
     * For example, with a bitmap and not loading, the image shows and the prompt hides; with no
     * bitmap and not loading, the image hides and the prompt shows only if addPhotoVisible;
     * loading hides both.
     */
    private void updateVisibility() {
        imageView.setVisibility(bitmap == null || loading? View.GONE : View.VISIBLE);
        if (addPhotoWrapper != null) {
            addPhotoWrapper.setVisibility(
                    addPhotoVisible == false || bitmap != null || loading?
                            View.GONE : View.VISIBLE
            );
        }
    }

    private void initClickListener() {
        setOnClickListener(new UserAvatarClickListener(this));
    }
}
