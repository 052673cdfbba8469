package com.dordador.love.frames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the saved JPEGs in name order; a tap opens FullDisplay at that picture.
 */
public class SavedActivity extends Activity {
   GridView gridView;

   // The one folder the pictures are saved in and listed from; it needs no permission.
   static File picturesFolder(Context context) {
      // Both FinaleActivity and this screen go through here, so saves and listing always meet.
      return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_saved);
      this.gridView = (GridView)this.findViewById(R.id.gridView);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Listed anew each time the screen shows, so a deleted picture is gone when it comes back.
      ArrayList<String> paths = new ArrayList<String>();
      File[] files = picturesFolder(this).listFiles();
      // Sorting by path puts frame_ names in the order they were saved.
      Arrays.sort(files);
      for(File file : files) {
         // Only the name is checked, so a .jpg that isn't a picture still gets a cell.
         if(file.getName().endsWith(".jpg")) {
            paths.add(file.getPath());
         }
      }

      // Each cell asks for a 100 by 100 thumbnail.
      this.gridView.setAdapter(new ThumbnailGridAdapter(this, paths, 100, 100));
      this.gridView.setOnItemClickListener((parent, view, position, id) -> {
         Intent intent = new Intent(this, FullDisplay.class);
         // The whole list goes along so FullDisplay can swipe through it.
         intent.putStringArrayListExtra("paths", paths);
         intent.putExtra("index", position);
         this.startActivity(intent);
      });
   }
}
