/*
 * Drives the photo start screen under Robolectric. Each test writes a two-colour picture, returns
 * it as the pick result and opens the crop screen from the intent the start screen then sends. It
 * then checks three things: the bitmap in appState, the activity's photoBitmap field and the
 * picture photoView shows. pick must come before done, because done hands the crop screen's result
 * back to the start screen that pick drove.
 */
package com.dordador.love.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.graphics.BitmapFactory;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartPhotoActivityTest {
   StartPhotoActivity start;

   @Before
   public void startApp() {
      // Runs AsyncTask work at once on the calling thread, so idling the main looper is enough to
      // deliver decoding and cropping results within a test.
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
      // setup() takes the activity through create, start and resume, so its views and click
      // listeners exist before any test clicks them.
      start = Robolectric.buildActivity(StartPhotoActivity.class).setup().get();
   }

   /** Picks a red-and-blue picture of the given size; answers the crop screen it opens. */
   PhotoCropActivity pick(int width, int height) throws Exception {
      File file = Pictures.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), width, height, Color.RED, Color.BLUE);
      start.findViewById(R.id.pickButton).performClick();
      Intent pick = shadowOf(start).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_PICK, pick.getAction());
      // Hands the start screen a file URI for the written picture, as a gallery would, through its
      // result callback.
      shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
      // Runs whatever the result callback posted to the main thread; without it the crop intent
      // would not have been started yet.
      shadowOf(Looper.getMainLooper()).idle();
      ShadowActivity.IntentForResult crop = shadowOf(start).getNextStartedActivityForResult();
      // The crop screen must be started for a result under request code 35.
      assertEquals(35, crop.requestCode);
      return Robolectric.buildActivity(PhotoCropActivity.class, crop.intent).setup().get();
   }

   @Test
   public void pickedPhotoIsDecodedAboutTheScreenSize() throws Exception {
      PhotoCropActivity crop = pick(1600, 1200);
      // 1200 sampled by 3 gives 400, so the decoded picture is 533x400.
      Bitmap picked = start.appState.getBitmap();
      // 1600x1200 onto a 320x470 screen is sampled by 3.
      assertEquals(533, picked.getWidth());
      // appState and the activity's field must hold the very same bitmap object, not a copy.
      assertSame(picked, start.photoBitmap);
      assertNotNull(crop.cropImageView);
   }

   /** Crops with Done and hands the result back to the start screen. */
   void done(PhotoCropActivity crop) {
      crop.findViewById(R.id.doneButton).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(crop.isFinishing());
      // The result data is null, so nothing travels in the intent; the checks that follow read the
      // crop back from appState.
      shadowOf(start).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), null);
   }

   @Test
   public void rotatedCropFitsTheScreenAndComesBackShown() throws Exception {
      PhotoCropActivity crop = pick(1600, 1200);
      crop.findViewById(R.id.rotateButton).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      done(crop);
      Bitmap cropped = start.appState.getBitmap();
      // Red was the left half; a quarter turn puts it on top, and the crop, wider than the
      // screen, is shrunk to its width keeping its shape.
      assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
      assertTrue(Pictures.near(cropped.getPixel(cropped.getWidth() / 2, 5), Color.RED));
      assertTrue(Pictures.near(cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() - 5), Color.BLUE));
      // If the crop is the whole 533x400 picture, turning it gives 400x533; shrinking to 320 wide
      // gives about 320x426, which fits under 470.
      assertTrue(cropped.getWidth() <= 320 && cropped.getHeight() <= 470);
      assertTrue(cropped.getHeight() > cropped.getWidth());
      assertSame(cropped, start.photoBitmap);
      assertSame(cropped, Pictures.shown(start.photoView));
      // The crop is also kept in default preferences under "image" as Base64 PNG bytes; decoding
      // them must give a picture of the same width.
      byte[] png = Base64.decode(PreferenceManager.getDefaultSharedPreferences(crop).getString("image", ""), Base64.DEFAULT);
      assertEquals(cropped.getWidth(), BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
   }

   @Test
   public void cancelledCropChangesNothing() throws Exception {
      // An 800x600 picture is cropped first, so there is a shown photo for the cancel to leave
      // alone.
      done(pick(800, 600));
      Bitmap first = start.photoBitmap;
      PhotoCropActivity crop = pick(1600, 1200);
      crop.findViewById(R.id.cancelButton).performClick();
      assertTrue(crop.isFinishing());
      shadowOf(start).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), null);
      // Cancel must leave both the field and the shown picture on the first crop's bitmap.
      assertSame(first, start.photoBitmap);
      assertSame(first, Pictures.shown(start.photoView));
   }

   @Test
   public void brightnessShowsThePhotoBrighterAndKeepsIt() throws Exception {
      done(pick(800, 600));
      int before = start.photoBitmap.getPixel(1, 1);
      start.findViewById(R.id.brightnessButton).performClick();
      SeekBar seekBar = (SeekBar)shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
      // The brightness bar runs 0 to 192 and opens at 64.
      assertEquals(192, seekBar.getMax());
      assertEquals(64, seekBar.getProgress());
      // setProgress calls the change listener straight away, so brightness 0 reaches appState with
      // no drag or release.
      seekBar.setProgress(0);
      assertEquals(0, start.appState.getBrightness());
      // The kept bitmap is untouched; only the shown picture is darker.
      assertEquals(before, start.photoBitmap.getPixel(1, 1));
      // Half as bright: red 255 shows as about 128.
      assertEquals(128, Color.red(Pictures.shown(start.photoView).getPixel(1, 1)), 3);
   }

   @Test
   public void brightnessBeforeAPhotoDoesNothing() {
      start.findViewById(R.id.brightnessButton).performClick();
      // With no photo yet, the button opens no dialog at all.
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
   }

   @Test
   public void nextDrawsThePhotoAsItShowsIntoTheFramesScreen() throws Exception {
      done(pick(800, 600));
      start.findViewById(R.id.nextButton).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      Bitmap drawn = start.appState.getBitmap();
      // The bitmap passed on is drawn from photoFrameLayout at its laid-out width, not taken from
      // the cropped bitmap.
      assertEquals(start.photoFrameLayout.getWidth(), drawn.getWidth());
      assertTrue(start.isFinishing());
      Intent next = shadowOf(start).getNextStartedActivity();
      FinaleActivity finale = Robolectric.buildActivity(FinaleActivity.class, next).setup().get();
      // The frames screen, started from the intent just sent, must show that same drawn bitmap
      // object.
      assertSame(drawn, Pictures.shown((android.widget.ImageView)finale.findViewById(R.id.photoView)));
   }
}
