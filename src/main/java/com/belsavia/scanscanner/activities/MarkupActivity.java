/*
 * Lets the user paint a markup mask over one page of the temporary document and saves that mask as
 * a PNG. onCreate reads the page position from the intent and loads that page's cropped bitmap,
 * rotation and current mask into a Markup drawing on the ScaleImage. Colour chips, erase, clear
 * and an alpha slider change the Markup's pen, and the chosen colour id is kept in shared
 * preferences. Saving writes the mask to a new file, records its path for the page and closes.
 * While a save runs, the image view is disabled, and back and menu actions check that state.
 */
package com.belsavia.scanscanner.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.adapters.ColorMenuListAdapter;
import com.belsavia.scanscanner.adapters.PhotoPreviewHolder;
import com.belsavia.scanscanner.customview.ScaleImage;
import com.belsavia.scanscanner.utils.AlertUtilsKotlin;
import com.belsavia.scanscanner.utils.BitmapUtils;
import com.belsavia.scanscanner.utils.Markup;
import com.belsavia.scanscanner.utils.SaveOrDiscardActivity;
import com.belsavia.scanscanner.utils.SharedPreferencesUtils;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.dbutils.ImageDB;

import peldatec.com.darthkilerslider.DarthkilerSlider;
import peldatec.com.roundbackground.RoundBackgroundLayout;

import java.util.ArrayList;
import java.util.Random;

public class MarkupActivity extends SaveOrDiscardActivity {

    RecyclerView recyclerView;
    ScaleImage scaleImage;
    ImageButton eraseButton;
    TextView alphaText;
    DarthkilerSlider alphaSeekBar;
    RoundBackgroundLayout alphaButton;
    FrameLayout loading;

    Markup markup;

    ArrayList<ColorMenuListAdapter.ColorItem> colors;

    ColorMenuListAdapter adapter;

    int currentImagePosition;

    private ArrayList<ColorMenuListAdapter.ColorItem> getColorsList()
    {
        ArrayList<ColorMenuListAdapter.ColorItem> list = new ArrayList<>();
        // The colorID values equal the list indices here, and the saved preference refers to these
        // ids, so a saved id with no match falls back to position 1.
        list.add(new ColorMenuListAdapter.ColorItem(0, Color.WHITE));

        list.add(new ColorMenuListAdapter.ColorItem(1, Color.BLACK));
        list.add(new ColorMenuListAdapter.ColorItem(2, ContextCompat.getColor(this, R.color.colorAccent)));
        list.add(new ColorMenuListAdapter.ColorItem(3, ContextCompat.getColor(this, R.color.markupColorGreen)));
        return list;
    }

    private String getNewMaskPath()
    {
        // Millisecond time plus a random number from 0 to 99 gives each save a new file name
        // instead of overwriting an earlier mask.
        return getFilesDir() + "/markup" + System.currentTimeMillis() + new Random().nextInt(100) + ".png";
    }

    private int getSelectedColorPosition()
    {
        // Finds the list position of the stored colour id, with id 1 as the default; for example,
        // a stored id 3 returns position 3, the green item, and an unknown id returns position 1,
        // black.
        int id = SharedPreferencesUtils.getInstance(this).getInt("markup_selected_color_id", 1);
        for(int i = 0; i < colors.size(); i++)
        {
            if(colors.get(i).colorID == id)
            {
                return i;
            }
        }
        return 1;
    }

    private void hideSeekBar()
    {
        alphaSeekBar.setVisibility(View.GONE);
        alphaText.setTextColor(Color.WHITE);
        alphaButton.setColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

    private void onCLick(View v)
    {
        switch (v.getId())
        {
            case R.id.eraseButton:
            {
                markup.setEraseMode();
                // Position -1 clears the highlighted colour chip, so only the erase button shows
                // as selected.
                adapter.setCurrentSelectedPosition(-1);
                eraseButton.setSelected(true);
                break;
            }
            case R.id.alphaButton:
            {
                // The alpha button toggles the slider; show and hide also swap the button between
                // an accent background and accent text.
                if(alphaSeekBar.getVisibility() == View.VISIBLE)
                {
                    hideSeekBar();
                }
                else
                {
                    showSeekBar();
                }
                break;
            }
            case R.id.clearButton:
            {
                markup.clearAll();
                break;
            }
        }
    }

    private void onClick(int position)
    {

        // Stores the colour's id, not its position, because getSelectedColorPosition looks the
        // choice up by id.
        SharedPreferencesUtils.getInstance(this).putInt("markup_selected_color_id", colors.get(position).colorID).apply();
        markup.setColor(colors.get(position).color);
        eraseButton.setSelected(false);
    }

    private void save()
    {
        // Disabling the image view doubles as the busy flag that onBackPressed and
        // onOptionsItemSelected check, so no second save or discard can start while the mask is
        // being written.
        scaleImage.setEnabled(false);
        loading.setVisibility(View.VISIBLE);
        String mask = getNewMaskPath();
        BitmapUtils.saveBitmap(this, markup.getMaskBitmap(), mask, true, () ->
        {
            // The mask path is recorded for this page only after the bitmap has been written; then
            // the activity closes through saveAndClose.
            TmpDocument.setMaskPath(this, mask, currentImagePosition);
            saveAndClose();
        }, () ->
        {
            // On failure the busy state is undone, so the user can retry or discard.
            loading.setVisibility(View.GONE);
            scaleImage.setEnabled(true);
            AlertUtilsKotlin.showAlert(this, AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE);
        });

    }

    private void setActionBar(){
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.markup));
            getSupportActionBar().setBackgroundDrawable(getDrawable(R.drawable.top_base));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cancel_ic);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setAlphaText(int progress)
    {
        alphaText.setText(String.format(getString(R.string.format_markup_alpha), progress));
        // percent (0-100) to alpha (0-255)
        markup.setAlpha(Math.round(progress * 2.55f));
    }

    private void setRecyclerView()
    {
        colors = getColorsList();
        adapter = new ColorMenuListAdapter(this, colors);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter.setColorClickListener(this::onClick);
        adapter.setCurrentSelectedPosition(getSelectedColorPosition());
        recyclerView.setAdapter(adapter);
    }

    private void showSeekBar()
    {
        alphaSeekBar.setVisibility(View.VISIBLE);
        alphaText.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        alphaButton.setColor(Color.TRANSPARENT);
    }

    @Override
    public void onBackPressed()
    {
        // Back does nothing while a save is in progress.
        if(!scaleImage.isEnabled())
        {
            return;
        }

        // An open alpha slider is closed first, and only the next back press leaves the screen.
        if(alphaSeekBar.getVisibility() == View.VISIBLE)
        {
            hideSeekBar();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markup);
        setActionBar();

        recyclerView = findViewById(R.id.colorsRecyclerView);
        scaleImage = findViewById(R.id.scaleImage);
        eraseButton = findViewById(R.id.eraseButton);
        alphaText = findViewById(R.id.alphaText);
        alphaSeekBar = findViewById(R.id.alphaSeekBar);
        alphaButton = findViewById(R.id.alphaButton);
        loading = findViewById(R.id.loading);

        eraseButton.setOnClickListener(this::onCLick);
        alphaButton.setOnClickListener(this::onCLick);
        findViewById(R.id.clearButton).setOnClickListener(this::onCLick);

        // Must run before the colour lookup below, because it builds the colors list.
        setRecyclerView();
        currentImagePosition = getIntent().getIntExtra("current_image_position", -1);
        // Without the intent extra there is no page to edit, and throw null ends in a
        // NullPointerException.
        if(currentImagePosition == -1)
        {
            throw null;
        }

        ImageDB imageDB = TmpDocument.getImages(this).get(currentImagePosition);
        int rotation = TmpDocument.getRotations(this).get(currentImagePosition);

        // Markup must exist before the slider's callback is set up, because that callback calls
        // setAlpha on it.
        markup = new Markup();
        Bitmap bitmap = BitmapUtils.getCroppedBitmap(imageDB, true, false, true);
        markup.onCreate(this, scaleImage, bitmap, imageDB.getMaskPath());
        markup.setColor(colors.get(getSelectedColorPosition()).color);

        alphaSeekBar.setDarthkilerSliderCallback(new DarthkilerSlider.DarthkilerSliderCallback(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                setAlphaText(progress);
            }
        });

        // The callback is registered above first, so a progress report from this call goes through
        // setAlphaText and applies alpha 128.
        alphaSeekBar.setProgress(50);
        PhotoPreviewHolder.setDefaultRotationAndScale(scaleImage, markup.getMaskBitmap(), rotation);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(!scaleImage.isEnabled())
        {
            // While saving, menu items go straight to the default handling, without discarding or
            // saving again.
            return super.onOptionsItemSelected(item);
        }

        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                // The home arrow, shown as a cancel icon, leaves without keeping the markup.
                discardAndClose();
                break;
            }
            case R.id.done_menu_done:
            {
                save();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
