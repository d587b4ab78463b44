// Stand-in for Android-Image-Cropper's crop screen (library not served): shows the image centre-cropped to the requested aspect ratio, with rotate and confirm buttons; confirming saves it to the app cache as a JPEG and returns its Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int MAX_SIDE = 2048;

    private Bitmap source;
    private int rotation;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        source = decode((Uri) intent.getParcelableExtra(CropImage.EXTRA_SOURCE));
        if (source == null) {
            // An unreadable source ends with RESULT_CANCELED here. The library would answer with
            // its error result code 204 and carry the exception in the result.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        CharSequence title = intent.getCharSequenceExtra(CropImage.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        root.addView(buttons);
        if (intent.getBooleanExtra(CropImage.EXTRA_ALLOW_ROTATION, true)) {
            Button rotate = new Button(this);
            rotate.setText("\u21BB");
            rotate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rotation = (rotation + 90) % 360;
                    preview.setImageBitmap(cropped());
                }
            });
            buttons.addView(rotate);
        }
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        buttons.addView(confirm);
        preview.setImageBitmap(cropped());
        setContentView(root);
    }

    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The source turned by the chosen rotation, then cut in the centre to the requested aspect ratio. */
    private Bitmap cropped() {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        if (aspectX <= 0 || aspectY <= 0) {
            return turned;
        }
        int width = turned.getWidth();
        int height = turned.getHeight();
        // The user cannot move or resize the cut, as they can with the library's crop window: the
        // largest centred area of the requested ratio is always taken.
        if ((long) width * aspectY > (long) height * aspectX) {
            width = Math.max(1, (int) ((long) height * aspectX / aspectY));
        } else {
            height = Math.max(1, (int) ((long) width * aspectY / aspectX));
        }
        return Bitmap.createBitmap(turned, (turned.getWidth() - width) / 2, (turned.getHeight() - height) / 2, width, height);
    }

    private void confirm() {
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A failed save also gives RESULT_CANCELED here, not the library's error result code.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        finish();
    }
}
