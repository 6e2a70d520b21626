/*
 * Builds a chooser intent that shares several images at once. Each file path is first inserted
 * into the MediaStore image collection, and the returned content URIs, not the originals, are
 * attached with read permission granted.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ShareImageFileToolkit {

    private static final String TAG = ShareImageFileToolkit.class.getSimpleName();

    private ShareImageFileToolkit() {}

    public static Intent createShareImageFileIntent(ContentResolver contentResolver, String chooserMessage, String subject,
                                                    List<Uri> imageUriList) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        ArrayList<Uri> uriList = new ArrayList<Uri>();
        for (Uri imageUri : imageUriList) {
            try {
                // Only the URI's path is used, so each input must name a file on disk; a failure
                // for one image is logged and that image is left out instead of aborting the
                // share.
                String inserted = MediaStore.Images.Media.insertImage(contentResolver, imageUri.getPath(),
                        null, null);
                uriList.add(Uri.parse(inserted));
            } catch (Exception e) {
                Log.e(TAG, "can't share image : " + imageUri.toString(), e);
            }
        }
        sendIntent.setType("image/*");
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        return Intent.createChooser(sendIntent, chooserMessage);
    }

}
