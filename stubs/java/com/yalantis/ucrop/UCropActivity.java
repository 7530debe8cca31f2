// Stand-in for the image-crop library's crop screen: copies the input image to the output Uri and finishes with the crop result, showing no UI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new IOException("missing input or output Uri");
            }
            // The bytes are copied unchanged, so the output keeps the source's format and framing.
            // uCrop itself decodes, crops and re-encodes the image.
            copy(input, output);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(input)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            Intent result = new Intent();
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            // These are the source image's bounds. If the input cannot be decoded as an image,
            // they are -1 and the result is still RESULT_OK here, whereas uCrop returns a load
            // failure as an error result.
            result.putExtra(UCrop.EXTRA_IMAGE_WIDTH, bounds.outWidth);
            result.putExtra(UCrop.EXTRA_IMAGE_HEIGHT, bounds.outHeight);
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void copy(Uri from, Uri to) throws IOException {
        try (InputStream in = open(from); OutputStream out = openOut(to)) {
            if (in == null || out == null) {
                throw new IOException("cannot open " + from + " or " + to);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        return getContentResolver().openInputStream(uri);
    }

    private OutputStream openOut(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        }
        return getContentResolver().openOutputStream(uri);
    }
}
