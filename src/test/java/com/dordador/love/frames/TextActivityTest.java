/*
 * Tests the text screen, which is opened as the frames screen opens it. The Text button's intent
 * starts it on a black picture. Each test types text and works the colour, size, bold, apply,
 * capture and next controls. It then checks the preview view and the bitmap shown in resultImage.
 * Some tests resume the frames screen to see the picture handed back through appState. finale
 * stays paused while the text screen runs and is resumed only to check the result, as when the
 * user returns to it.
 */
package com.dordador.love.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
   ActivityController<FinaleActivity> finale;
   TextActivity text;

   /** Opens the text screen from the frames screen's Text button, as the app does. */
   @Before
   public void openFromTheFramesScreen() {
      finale = Robolectric.buildActivity(FinaleActivity.class).setup();
      // Gives appState a black picture built by FinaleActivityTest.picture, so light text shows up
      // in the pixel counts.
      finale.get().appState.setBitmap(FinaleActivityTest.picture(Color.BLACK));
      // Takes the frames screen through pause and resume again after its bitmap is set, before its
      // Text button is clicked.
      finale.pause().resume();
      finale.get().findViewById(R.id.textButton).performClick();
      finale.pause();
      // Builds the text screen from the intent the frames screen started, so it receives what that
      // screen passes.
      text = Robolectric.buildActivity(TextActivity.class, shadowOf(finale.get()).getNextStartedActivity()).setup().get();
   }

   /** Counts the pixels of a colour in the middle of a bitmap, where the text stands. */
   static int count(Bitmap bitmap, int color) {
      int found = 0;
      // Scans the middle half of the width and 30 rows around the middle height; on a 320-wide
      // bitmap that is 160 columns by 30 rows, at most 4800 pixels.
      for(int x = bitmap.getWidth() / 4; x < bitmap.getWidth() * 3 / 4; x++) {
         for(int y = bitmap.getHeight() / 2 - 15; y < bitmap.getHeight() / 2 + 15; y++) {
            found += Pictures.near(bitmap.getPixel(x, y), color) ? 1 : 0;
         }
      }
      return found;
   }

   @Test
   public void showsTheFramedPictureUnderThePreview() {
      // The preview image must show the appState edit bitmap itself.
      assertSame(text.appState.getEditBitmap(), Pictures.shown(text.resultImage));
   }

   @Test
   public void writesTheTextInTheChosenColourSizeAndWeight() {
      text.inputText.setText("Hi");
      text.findViewById(R.id.colorButton).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      // Saturation and brightness at their full, on the starting hue: red.
      View square = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
      long now = SystemClock.uptimeMillis();
      // x 10000 lies far past the square's right edge and y 0 on its top edge, the corner the
      // comment above describes.
      square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10000, 0, 0));
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      // Runs the work the OK button posted, so textColor holds the chosen colour before it is
      // checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(Color.RED, text.textColor);
      SeekBar size = (SeekBar)text.findViewById(R.id.sizeSeekBar);
      size.setProgress(60);
      // The size listener's stop-tracking callback is called by hand, as a finger lifting would
      // call it; setProgress alone does not.
      shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
      text.boldButton.performClick();
      // Turning bold on switches the button to the ic_boldss drawable.
      assertEquals(R.drawable.ic_boldss, shadowOf(text.boldButton.getDrawable()).getCreatedFromResId());
      text.findViewById(R.id.applyButton).performClick();
      assertEquals("Hi", text.previewText.getText().toString());
      assertEquals(Color.RED, text.previewText.getCurrentTextColor());
      // getTextSize returns pixels, so size 60 must come back as 60 within 0.1.
      assertEquals(60f, text.previewText.getTextSize(), 0.1f);
      assertTrue(text.previewText.getTypeface().isBold());
      text.findViewById(R.id.captureButton).performClick();
      // Capture draws the preview text onto the shown picture, so over 100 red pixels must appear
      // in its middle.
      assertTrue(count(Pictures.shown(text.resultImage), Color.RED) > 100);
      // After a capture the editor panel is hidden; Edit shows it again and Hide hides it.
      assertEquals(View.INVISIBLE, text.editorPanel.getVisibility());
      text.findViewById(R.id.editButton).performClick();
      assertEquals(View.VISIBLE, text.editorPanel.getVisibility());
      text.findViewById(R.id.hideButton).performClick();
      assertEquals(View.INVISIBLE, text.editorPanel.getVisibility());
   }

   @Test
   public void boldOffAgainGivesTheNormalWeight() {
      text.boldButton.performClick();
      text.boldButton.performClick();
      assertEquals(R.drawable.ic_bolds, shadowOf(text.boldButton.getDrawable()).getCreatedFromResId());
      Typeface typeface = text.previewText.getTypeface();
      // A TextView may report a null typeface, which counts as normal weight here.
      assertTrue(typeface == null || !typeface.isBold());
   }

   @Test
   public void nextPutsTheTextOnTheFramesScreensPicture() {
      text.inputText.setText("Hi");
      text.findViewById(R.id.applyButton).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      text.findViewById(R.id.nextButton).performClick();
      // Next with text marks the text interstitial as shown in appState.
      assertTrue(text.appState.isTextAdShown());
      assertTrue(text.isFinishing());
      // Resuming the frames screen, as when the text screen finishes, lets it show the picture the
      // text screen left.
      finale.resume();
      Bitmap shown = Pictures.shown((ImageView)finale.get().findViewById(R.id.photoView));
      assertEquals(text.textLayout.getWidth(), shown.getWidth());
      // No colour was chosen, so the text is counted as white against the black picture from
      // setup.
      assertTrue(count(shown, Color.WHITE) > 50);
   }

   @Test
   public void emptyTextAfterTheAdWasShownFinishesAtOnce() {
      text.appState.setTextAdShown(true);
      text.findViewById(R.id.applyButton).performClick();
      assertEquals("", text.previewText.getText().toString());
      text.findViewById(R.id.nextButton).performClick();
      assertTrue(text.isFinishing());
      // The interstitial was not used.
      assertTrue(text.interstitialAd.isLoaded());
      // With empty text nothing white is drawn onto the appState bitmap.
      assertEquals(0, count(text.appState.getBitmap(), Color.WHITE));
   }
}
