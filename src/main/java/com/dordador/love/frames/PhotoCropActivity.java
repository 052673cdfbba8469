/*
 * Lets the user crop and rotate AppState's picture in a CropImageView. The rotate, done and cancel
 * buttons get listeners that are handed this activity, which gives them its fields. resizeBitmap
 * and bitmapToString turn a bitmap into a smaller one or into a text string.
 */
package com.dordador.love.frames;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;

/**
 * Crops and rotates the picked photo; Done stores the crop and Cancel leaves without a result.
 */
public class PhotoCropActivity extends Activity {
    AdView adView;
    CropImageView cropImageView;
    Bitmap croppedBitmap;
    /**
     * The shared AppState; its picture is what the crop view opens on.
     */
    AppState imageHolder;
    /**
     * An editor on the default shared preferences, made once in onCreate.
     */
    SharedPreferences.Editor editor;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_crop);
        imageHolder = (AppState) getApplication();
        editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new AdLoadedListener(this));
        adView.loadAd();
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setImageBitmap(imageHolder.getBitmap());
        findViewById(R.id.rotateButton).setOnClickListener(new RotateClickListener(this));
        findViewById(R.id.doneButton).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.cancelButton).setOnClickListener(new FinishClickListener(this));
    }

    /**
     * Shrinks the bitmap to fit within h by w, keeping its shape.
     */
    Bitmap resizeBitmap(Bitmap bitmap, int h, int w) {
        // The smaller ratio makes the whole bitmap fit: 2000 by 1000 into w 600, h 800 gives
        // min(0.3, 0.8) = 0.3, so 600 by 300. A bitmap already smaller than the box gets a scale
        // above 1 and is enlarged.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * The bitmap's PNG, in Base64.
     */
    static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; Base64.DEFAULT wraps the output into
        // lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
