/*
 * Robolectric tests of FinaleActivity. Each one starts with a 50 by 50 yellow picture in AppState
 * and an activity taken through setup(). They check that the picture is reread on resume, and that
 * a tapped frame goes over the picture and into AppState. They also check that save writes the
 * framed layout as a JPEG and opens SavedActivity, that frames and save still work with no loaded
 * ad, and that share offers a file in the pictures folder. The last checks that the text button
 * hands the framed picture to TextActivity. Colours are compared with Pictures.near because JPEG
 * shifts them.
 */
package com.dordador.love.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FinaleActivityTest {
   AppState appState;
   ActivityController<FinaleActivity> controller;
   FinaleActivity finale;

   @Before
   public void startWithAPicture() {
      // The test runner's application, which is the same AppState that the activity reads.
      appState = (AppState)RuntimeEnvironment.getApplication();
      appState.setBitmap(picture(Color.YELLOW));
      // setup() runs create, start and resume, so onResume has already shown the picture and the
      // views can be drawn.
      controller = Robolectric.buildActivity(FinaleActivity.class).setup();
      finale = controller.get();
   }

   static Bitmap picture(int color) {
      Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(color);
      return bitmap;
   }

   ImageView photoView() {
      return (ImageView)finale.findViewById(R.id.photoView);
   }

   @Test
   public void showsThePictureAgainWhenTheScreenComesBack() {
      // assertSame proves that the view holds the AppState bitmap object itself.
      assertSame(appState.getBitmap(), Pictures.shown(photoView()));
      appState.setBitmap(picture(Color.CYAN));
      // Pausing and resuming reruns onResume, which must pick up the cyan picture.
      controller.pause().resume();
      assertSame(appState.getBitmap(), Pictures.shown(photoView()));
   }

   @Test
   public void framesPanelPutsTheTappedFrameOverThePictureAndKeepsIt() {
      finale.findViewById(R.id.framesButton).performClick();
      // The first click shows the frames interstitial, and the flag in AppState is set.
      assertTrue(appState.isFramesAdShown());
      assertEquals(View.VISIBLE, finale.framesPanel.getVisibility());
      Gallery gallery = (Gallery)finale.findViewById(R.id.framesGallery);
      assertEquals(3, gallery.getCount());
      // Position 2 is the third frame, frame_blue.
      gallery.performItemClick(null, 2, 2);
      assertEquals(2, appState.getFrameIndex());
      assertEquals(R.drawable.frame_blue, shadowOf(finale.frameView.getDrawable()).getCreatedFromResId());
      // The ad was shown once: now the button only hides the panel.
      finale.findViewById(R.id.framesButton).performClick();
      assertEquals(View.INVISIBLE, finale.framesPanel.getVisibility());
      // A second, fresh activity reads the index back from AppState.
      FinaleActivity again = Robolectric.buildActivity(FinaleActivity.class).setup().get();
      assertEquals(R.drawable.frame_blue, shadowOf(again.frameView.getDrawable()).getCreatedFromResId());
   }

   @Test
   public void saveWritesTheFramedPictureAndOpensTheSavedPictures() {
      finale.findViewById(R.id.saveButton).performClick();
      assertTrue(appState.isSaveAdShown());
      File[] saved = SavedActivity.picturesFolder(finale).listFiles();
      // One file means that a single click wrote exactly one picture.
      assertEquals(1, saved.length);
      Bitmap written = BitmapFactory.decodeFile(saved[0].getPath());
      // The file has the layout's width, not the 50-pixel width of the photo.
      assertEquals(finale.photoLayout.getWidth(), written.getWidth());
      // The red frame at the edge, the yellow picture in the middle.
      assertTrue(Pictures.near(written.getPixel(2, written.getHeight() / 2), Color.rgb(0xD3, 0x2F, 0x2F)));
      assertTrue(Pictures.near(written.getPixel(written.getWidth() / 2, written.getHeight() / 2), Color.YELLOW));
      assertTrue(ShadowToast.getTextOfLatestToast().contains(saved[0].getPath()));
      assertEquals(SavedActivity.class.getName(), shadowOf(finale).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void withoutALoadedAdFramesAndSaveGoStraightOn() {
      // Fresh InterstitialAd objects have never loaded, so there is nothing to show.
      finale.framesInterstitial = new InterstitialAd();
      finale.saveInterstitial = new InterstitialAd();
      finale.findViewById(R.id.framesButton).performClick();
      assertEquals(View.VISIBLE, finale.framesPanel.getVisibility());
      finale.findViewById(R.id.saveButton).performClick();
      // With no ad shown neither flag is set, yet the panel still opened and the file was still
      // written.
      assertFalse(appState.isFramesAdShown() || appState.isSaveAdShown());
      assertEquals(1, SavedActivity.picturesFolder(finale).listFiles().length);
   }

   @Test
   public void shareOffersTheWrittenFile() {
      finale.findViewById(R.id.shareButton).performClick();
      Intent chooser = shadowOf(finale).getNextStartedActivity();
      // The chooser carries the real ACTION_SEND intent as its EXTRA_INTENT.
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      // The stream Uri's path is read as a file path, and it must name a written file in the
      // pictures folder.
      File file = new File(((Uri)send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
      assertTrue(file.isFile());
      assertEquals(SavedActivity.picturesFolder(finale), file.getParentFile());
      // Unlike save, share starts nothing after the chooser.
      assertNull(shadowOf(finale).getNextStartedActivity());
   }

   @Test
   public void textButtonHandsTheFramedPictureToTheTextScreen() {
      finale.findViewById(R.id.textButton).performClick();
      Bitmap edit = appState.getEditBitmap();
      // The edit bitmap has the layout's height, so it is the drawn layout rather than the
      // 50-pixel photo.
      assertEquals(finale.photoLayout.getHeight(), edit.getHeight());
      assertTrue(Pictures.near(edit.getPixel(2, edit.getHeight() / 2), Color.rgb(0xD3, 0x2F, 0x2F)));
      assertEquals(TextActivity.class.getName(), shadowOf(finale).getNextStartedActivity().getComponent().getClassName());
   }
}
