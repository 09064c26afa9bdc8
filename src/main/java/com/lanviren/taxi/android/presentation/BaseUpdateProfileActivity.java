/*
 * Builds a dialog of photo actions in which the entry's position picks the action: 0 takes a
 * photo, 1 picks an image, anything else removes the photo. Camera and gallery results come back
 * through onActivityResult. It reads a bitmap from the result, scales it down, encodes it as JPEG
 * in a base64 data: URI and passes that to the processor's onPhotoChosen; removal passes null. A
 * missing photo shows a message instead, and a request that no app can handle shows its own
 * message.
 */
package com.lanviren.taxi.android.presentation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.ProfilePresenter;
import unnamed.StringResourceIds;

/**
 * Base of the screens that edit the user's profile: it offers to take a new photo with the camera,
 * choose one from the gallery, or remove the photo, and hands the result to the processor as a
 * data: URI of a JPEG.
 */
public abstract class BaseUpdateProfileActivity<TActor, TChildManager, TCallback extends ProfilePresenter>
        extends ProcessorActivity<TActor, TChildManager, TCallback>
{
    /**
     * Request codes that tell the camera and gallery results apart in onActivityResult; other
     * codes pass through to super.
     */
    public static final int REQUEST_CAMERA = 11;
    public static final int REQUEST_GALLERY = 12;

    private static final int PHOTO_SIZE = 512;

    /**
     * The profile step's processor; declared here so that helpers holding the screen without its
     * type arguments still see a ProfilePresenter.
     */
    @Override
    public TCallback getCallback()
    {
        return super.getCallback();
    }

    /**
     * onPhotoAction decodes the entries in the order they are added here, so the delete entry,
     * when present, is index 2.
     */
    public void showPhotoActions(boolean canDelete)
    {
        List<String> actions = new ArrayList<>();
        actions.add(getString(StringResourceIds.General_PhotoAction_New));
        actions.add(getString(StringResourceIds.General_PhotoAction_Choose));
        if (canDelete)
        {
            actions.add(getString(StringResourceIds.General_PhotoAction_Delete));
        }
        new AlertDialog.Builder(this)
                .setItems(actions.toArray(new String[0]), (dialog, which) -> onPhotoAction(which))
                .show();
    }

    private void onPhotoAction(int which)
    {
        // Indices follow showPhotoActions; any other index, which can only be the delete entry,
        // clears the photo with a null.
        if (which == 0)
        {
            // Wrapped in a chooser titled for the camera; when no app can take it, startForPhoto
            // shows the message instead of failing.
            startForPhoto(Intent.createChooser(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                    getString(StringResourceIds.BaseUpdateProfile_ObtainPhoto_Camera)), REQUEST_CAMERA,
                    StringResourceIds.General_Toast_CameraAppNotFound);
        }
        else if (which == 1)
        {
            startForPhoto(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                    getString(StringResourceIds.BaseUpdateProfile_ObtainPhoto_Gallery)), REQUEST_GALLERY,
                    StringResourceIds.General_Toast_GalleryAppNotFound);
        }
        else if (hasCallback())
        {
            getCallback().onPhotoChosen(null);
        }
    }

    private void startForPhoto(Intent intent, int requestCode, int notFoundMessage)
    {
        try
        {
            // An ActivityNotFoundException here becomes the given message rather than a crash.
            startActivityForResult(intent, requestCode);
        }
        catch (android.content.ActivityNotFoundException e)
        {
            ActivityHelper.showMessage(this, getString(notFoundMessage));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled result or one for another request is left to super, which is called in every
        // case.
        if ((requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) && resultCode == Activity.RESULT_OK)
        {
            Bitmap photo = requestCode == REQUEST_CAMERA ? readCameraPhoto(data) : readGalleryPhoto(data);
            if (photo == null)
            {
                ActivityHelper.showMessage(this, getString(StringResourceIds.General_Toast_MissedPhoto));
            }
            else if (hasCallback())
            {
                getCallback().onPhotoChosen(toDataUri(photo));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private static Bitmap readCameraPhoto(Intent data)
    {
        // When the request gives no output location, the camera app returns a small bitmap in the
        // "data" extra; a missing intent or extra gives null.
        return data == null ? null : (Bitmap) data.getParcelableExtra("data");
    }

    private Bitmap readGalleryPhoto(Intent data)
    {
        Uri uri = data == null ? null : data.getData();
        if (uri == null)
        {
            return null;
        }
        // try-with-resources closes the stream. An unreadable URI, a denied permission or an
        // undecodable image all yield null, which shows the missed-photo message.
        try (InputStream in = getContentResolver().openInputStream(uri))
        {
            return in == null ? null : BitmapFactory.decodeStream(in);
        }
        catch (IOException | SecurityException e)
        {
            return null;
        }
    }

    /**
     * Scales the photo down to fit a square of PHOTO_SIZE pixels.
     */
    private static String toDataUri(Bitmap photo)
    {
        // Example: a 2000x1000 photo gives scale 512/2000 = 0.256 and becomes 512x256; a 300x200
        // one gives min(1, 1.71) = 1 and is kept as is, never enlarged.
        float scale = Math.min(1f, PHOTO_SIZE / (float) Math.max(photo.getWidth(), photo.getHeight()));
        Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(photo,
                Math.round(photo.getWidth() * scale), Math.round(photo.getHeight() * scale), true) : photo;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // JPEG at quality 85; NO_WRAP keeps the base64 on one line, so the URI has no line breaks.
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
        return "data:image/jpeg;base64," + Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
