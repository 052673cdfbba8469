package com.dordador.love.frames;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped frame and shows it. The frame index goes into FinaleActivity and appState,
 * and the frame's full image goes into frameView.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {
   final FinaleActivity owner;

   GalleryItemClickListener(FinaleActivity activity) {
      this.owner = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.owner.selectedFrame = position;
      this.owner.appState.setFrameIndex(this.owner.selectedFrame);
      // frameImages is indexed by the same position as the thumbnails. It needs an entry for every
      // thumbnail, or this throws ArrayIndexOutOfBoundsException.
      this.owner.frameView.setImageResource(this.owner.frameImages[this.owner.selectedFrame]);
   }
}
