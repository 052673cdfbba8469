/*
 * Finds the launcher activity through the package manager, starts it as a launcher intent would,
 * and draws its window's decor view into a bitmap saved as a PNG.
 */
package com.dordador.love.frames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher would and saves what its first screen shows as
 * target/start-screen.png. Run by name: mvn test -Dtest=StartScreenExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenExample {
   @Test
   public void start() throws Exception {
      Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dordador.love.frames");
      // Loads the class the launch intent names, so the test follows whichever activity the
      // manifest marks as launcher.
      Class<?> launcher = Class.forName(launch.getComponent().getClassName());
      // asSubclass throws ClassCastException if that class is not an Activity.
      Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
      View screen = activity.getWindow().getDecorView();
      // The decor view has a size only because setup() laid it out; zero sizes would make
      // createBitmap throw.
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(bitmap));
      // The path is relative to the working directory, and the target folder must already exist or
      // FileOutputStream throws.
      try(FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Saved target/start-screen.png of " + launcher.getSimpleName());
   }
}
