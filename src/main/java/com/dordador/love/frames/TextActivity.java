/*
 * Lets the user type text over the picture that FinaleActivity placed in AppState's edit bitmap,
 * and style it with colour, size and bold. isBold, textColor and textSize hold the style; the
 * listeners change them and applyText reads them. applyText copies the input and the style into
 * previewText. finishTextEditing then draws textLayout, exactly as it shows, into a new bitmap,
 * stores it as AppState's picture and finishes. An interstitial is loaded in onCreate.
 */
package com.dordador.love.frames;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class TextActivity extends Activity {
   AppState appState;
   AdView adView;
   InterstitialAd interstitialAd;
   FrameLayout textLayout;
   ImageView resultImage;
   TextView previewText;
   EditText inputText;
   View editorPanel;
   ImageButton boldButton;
   boolean isBold;
   /**
    * White until the colour button changes it.
    */
   int textColor = Color.WHITE;
   /**
    * In scaled pixels, as TextView.setTextSize(float) reads it; it is also where the size seek bar
    * starts.
    */
   int textSize = 30;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_text);
      this.appState = (AppState)this.getApplication();
      this.adView = (AdView)this.findViewById(R.id.adView);
      this.adView.setAdListener(new TextAdListener(this));
      this.adView.loadAd();
      this.interstitialAd = new InterstitialAd();
      this.interstitialAd.setAdListener(new TextAdClosedListener(this));
      this.loadInterstitial();
      this.textLayout = (FrameLayout)this.findViewById(R.id.textLayout);
      this.resultImage = (ImageView)this.findViewById(R.id.resultImage);
      this.resultImage.setImageBitmap(this.appState.getEditBitmap());
      this.previewText = (TextView)this.findViewById(R.id.previewText);
      this.inputText = (EditText)this.findViewById(R.id.inputText);
      this.editorPanel = this.findViewById(R.id.editorPanel);
      this.boldButton = (ImageButton)this.findViewById(R.id.boldButton);
      this.boldButton.setOnClickListener(new BoldToggleListener(this));
      SeekBar sizeSeekBar = (SeekBar)this.findViewById(R.id.sizeSeekBar);
      sizeSeekBar.setProgress(this.textSize);
      sizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
      this.findViewById(R.id.colorButton).setOnClickListener(new ColorPickClickListener(this));
      this.findViewById(R.id.applyButton).setOnClickListener(new ApplyClickListener(this));
      this.findViewById(R.id.hideButton).setOnClickListener(new HideClickListener(this));
      this.findViewById(R.id.captureButton).setOnClickListener(new CaptureClickListener(this));
      this.findViewById(R.id.editButton).setOnClickListener(new VisibilityToggleListener(this));
      this.findViewById(R.id.nextButton).setOnClickListener(new TextNextClickListener(this));
   }

   void loadInterstitial() {
      this.interstitialAd.loadAd();
   }

   // Puts the typed text on the picture in the chosen colour, size and weight; show false hides it.
   void applyText(boolean show) {
      // The input is copied as it stands each time, so edits to it show only after the next apply.
      this.previewText.setText(this.inputText.getText().toString());
      this.previewText.setTextColor(this.textColor);
      this.previewText.setTextSize((float)this.textSize);
      this.previewText.setTypeface(null, this.isBold ? Typeface.BOLD : Typeface.NORMAL);
      // INVISIBLE keeps the text's space in the layout, and invisible text is not drawn when
      // finishTextEditing captures textLayout.
      this.previewText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
   }

   // The picture with its text becomes the app's picture, which FinaleActivity shows on return.
   void finishTextEditing() {
      // textLayout must already be laid out; a zero width or height makes createBitmap throw.
      Bitmap bitmap = Bitmap.createBitmap(this.textLayout.getWidth(), this.textLayout.getHeight(), Bitmap.Config.ARGB_8888);
      this.textLayout.draw(new Canvas(bitmap));
      this.appState.setBitmap(bitmap);
      this.finish();
   }
}
