package com.dordador.love.frames;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns horizontal flings into navigation: moving the finger left more than 50 pixels shows the
 * next image, and moving it right shows the previous one.
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
   final FullDisplay owner;

   SwipeGestureListener(FullDisplay display) {
      this.owner = display;
   }

   @Override
   public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
      // Example: start x 300 and end x 200 gives 100 > 50, so showNext runs. A 30-pixel move does
      // nothing, yet the event is still consumed.
      if(start.getX() - end.getX() > 50.0F) {
         this.owner.showNext();
      } else if(end.getX() - start.getX() > 50.0F) {
         this.owner.showPrevious();
      }

      return true;
   }
}
