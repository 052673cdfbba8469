/*
 * Robolectric tests of the saved pictures: the grid in SavedActivity with its thumbnails, and
 * viewing, swiping and deleting in FullDisplay. Each test starts with frame_0 to frame_2 as 1000
 * by 800 red, green and blue JPEGs in SavedActivity.picturesFolder. Beside them sit a frame_3.jpg
 * that holds text and a notes.txt. AsyncTask work runs through an executor that the test sets, and
 * the main looper is idled so that results posted back reach the views. Colours are checked with
 * Pictures.near at pixel (5, 5).
 */
package com.dordador.love.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {
   static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
   ActivityController<SavedActivity> saved;
   GridView grid;
   File folder;

   /** Three saved pictures, one file that isn't a picture and one that isn't a JPEG. */
   @Before
   public void savePictures() throws Exception {
      // Background work runs at once on the calling thread, while results still go through the
      // main looper.
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
      folder = SavedActivity.picturesFolder(RuntimeEnvironment.getApplication());
      for(int i = 0; i < COLORS.length; i++) {
         Pictures.write(new File(folder, "frame_" + i + ".jpg"), 1000, 800, COLORS[i], COLORS[i]);
      }

      // Named .jpg, so it is listed and sorts last, but its bytes decode to no picture.
      try(FileOutputStream out = new FileOutputStream(new File(folder, "frame_3.jpg"))) {
         out.write("not a picture".getBytes());
      }
      // Dropped by SavedActivity's .jpg filter.
      new File(folder, "notes.txt").createNewFile();
      saved = Robolectric.buildActivity(SavedActivity.class).setup();
      grid = saved.get().gridView;
   }

   ImageView cell(int position, ImageView recycled) {
      // Asks the adapter for a cell as GridView would; a non-null recycled view stands for a cell
      // being reused.
      return (ImageView)grid.getAdapter().getView(position, recycled, grid);
   }

   FullDisplay view(int position) {
      grid.performItemClick(null, position, position);
      // The click starts FullDisplay with the paths and the index, and that intent builds the
      // display.
      Intent intent = shadowOf(saved.get()).getNextStartedActivity();
      FullDisplay display = Robolectric.buildActivity(FullDisplay.class, intent).setup().get();
      // Lets the decoded bitmap reach the image view.
      shadowOf(Looper.getMainLooper()).idle();
      return display;
   }

   @Test
   public void browseShowsEachJpegAndABlankForOneThatIsNoPicture() {
      // Three pictures plus frame_3.jpg; notes.txt is not listed.
      assertEquals(4, grid.getAdapter().getCount());
      for(int i = 0; i < COLORS.length; i++) {
         ImageView cell = cell(i, null);
         shadowOf(Looper.getMainLooper()).idle();
         assertTrue(Pictures.near(Pictures.shown(cell).getPixel(5, 5), COLORS[i]));
      }

      ImageView blank = cell(3, null);
      shadowOf(Looper.getMainLooper()).idle();
      // No bitmap comes from the text file, so the cell keeps its AsyncDrawable.
      assertTrue(blank.getDrawable() instanceof AsyncDrawable);
      // Scrolling through many pictures leaves no file open.
      int open = new File("/proc/self/fd").list().length;
      for(int i = 0; i < 20; i++) {
         // i % 4 cycles through all four files, including the unreadable one.
         ThumbnailGridAdapter.decodeSampledBitmap(new File(folder, "frame_" + i % 4 + ".jpg"), 100, 100);
      }
      // The slack of 10 allows for descriptors opened elsewhere; 20 leaked streams would go past
      // it.
      assertTrue(new File("/proc/self/fd").list().length < open + 10);
   }

   @Test
   public void recycledCellDropsTheLoadOfItsPreviousPicture() {
      List<Runnable> pending = new ArrayList<Runnable>();
      // From here on, tasks are held in pending instead of being run.
      ShadowPausedAsyncTask.overrideExecutor(pending::add);
      ImageView cell = cell(0, null);
      // The same cell is reused for position 1, green, while the red load is still pending.
      cell(1, cell);
      // Even when the first load would end last, the cell keeps the second picture.
      Collections.reverse(pending);
      // Runs the green load first and the red one last.
      pending.forEach(Runnable::run);
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(Pictures.near(Pictures.shown(cell).getPixel(5, 5), Color.GREEN));
   }

   @Test
   public void tappedThumbnailOpensThePictureSampledToTheScreen() {
      FullDisplay display = view(1);
      Bitmap shown = Pictures.shown(display.imageView);
      assertTrue(Pictures.near(shown.getPixel(5, 5), Color.GREEN));
      // A 1000-wide file shown 500 wide was decoded at half size.
      assertEquals(500, shown.getWidth());
   }

   /**
    * A horizontal stroke at y 200 over 100 ms; going from 50 to 300 moves right, and from 300 to
    * 50 moves left.
    */
   void fling(FullDisplay display, float fromX, float toX) {
      long now = SystemClock.uptimeMillis();
      display.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 200, 0));
      display.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
      display.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 200, 0));
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void swipeShowsTheNextAndPreviousPictureAndStopsAtEitherEnd() {
      FullDisplay display = view(0);
      // A rightward fling asks for the previous picture, and at index 0 nothing changes.
      fling(display, 50, 300);
      assertEquals(0, display.currentIndex);
      // A leftward fling moves to index 1, green.
      fling(display, 300, 50);
      assertTrue(Pictures.near(Pictures.shown(display.imageView).getPixel(5, 5), Color.GREEN));
      fling(display, 300, 50);
      fling(display, 300, 50);
      // These reach indexes 2 and 3, then stay at 3, the last of four.
      fling(display, 300, 50);
      assertEquals(3, display.currentIndex);
      // One step back, to index 2, blue.
      fling(display, 50, 300);
      assertTrue(Pictures.near(Pictures.shown(display.imageView).getPixel(5, 5), Color.BLUE));
   }

   void assertDeleted(FullDisplay display) {
      display.findViewById(R.id.deleteButton).performClick();
      // The picture at index 1 is frame_1.jpg, and its file is gone.
      assertFalse(new File(folder, "frame_1.jpg").exists());
      assertTrue(display.isFinishing());
      assertEquals(SavedActivity.class.getName(), shadowOf(display).getNextStartedActivity().getComponent().getClassName());
      // The screen left behind lists the pictures anew when it comes back.
      saved.pause().resume();
      ListAdapter adapter = grid.getAdapter();
      // frame_0, frame_2 and frame_3 remain.
      assertEquals(3, adapter.getCount());
      assertFalse(adapter.getItem(1).toString().endsWith("frame_1.jpg"));
   }

   @Test
   public void deleteAfterTheAd() {
      FullDisplay display = view(1);
      // The ad loaded in onCreate is ready, so the delete goes through it.
      assertTrue(display.interstitialAd.isLoaded());
      assertDeleted(display);
   }

   @Test
   public void deleteWithNoAdLoaded() {
      FullDisplay display = view(1);
      // An ad that never loaded, so the delete must go through without it.
      display.interstitialAd = new InterstitialAd();
      assertDeleted(display);
   }
}
