// Stand-in for EasyPhotos (com.huantansheng.easyphotos): the picker screen. It hands over to the
// platform's ACTION_IMAGE_CAPTURE (photo written through the FileProvider authority into
// cache/easyphotos/) or ACTION_GET_CONTENT (picked items copied into cache/easyphotos/, at most
// the count), then returns RESULT_OK with the Photos under "keyOfEasyPhotosResult".
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * This activity hands straight over to the platform camera or content picker. The library shows
 * its own album screen with the device's media instead.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "easyphotos.camera", EXTRA_AUTHORITY = "easyphotos.authority",
            EXTRA_COUNT = "easyphotos.count", EXTRA_VIDEO = "easyphotos.video";
    private static final String STATE_SHOT = "easyphotos.shot";
    private File shot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String s = savedInstanceState.getString(STATE_SHOT);
            shot = s == null ? null : new File(s);
            return;
        }
        Intent in = getIntent();
        try {
            if (in.getBooleanExtra(EXTRA_CAMERA, false)) {
                shot = new File(dir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri out = FileProvider.getUriForFile(this, in.getStringExtra(EXTRA_AUTHORITY), shot);
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, out)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION), 1);
            } else {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType(in.getBooleanExtra(EXTRA_VIDEO, false) ? "video/*" : "image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, in.getIntExtra(EXTRA_COUNT, 1) > 1), 2);
            }
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Log.w("EasyPhotos", "cannot pick", e);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shot != null) outState.putString(STATE_SHOT, shot.getPath());
    }

    private File dir() {
        File d = new File(getCacheDir(), "easyphotos");
        d.mkdirs();
        return d;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && requestCode == 1 && shot != null && shot.length() > 0) {
            photos.add(new Photo(shot.getPath()));
        } else if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
            int max = getIntent().getIntExtra(EXTRA_COUNT, 1);
            for (Uri u : uris) {
                if (photos.size() >= Math.max(1, max)) break;
                String path = copy(u);
                if (path != null) photos.add(new Photo(path));
            }
        }
        if (photos.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        finish();
    }

    /** Copies a picked item into the cache so callers get a plain file path. */
    private String copy(Uri uri) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File f = new File(dir(), "PICK_" + System.nanoTime() + "." + (ext != null ? ext : "jpg"));
        try (InputStream is = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(f)) {
            if (is == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) os.write(buf, 0, n);
            return f.getPath();
        } catch (IOException | SecurityException e) {
            Log.w("EasyPhotos", "cannot read " + uri, e);
            return null;
        }
    }
}
