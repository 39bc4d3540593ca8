/*
 * Edits one image's brightness, contrast, saturation and colour effect with a live preview.
 * onCreate loads the cropped image as originalBitmap and draws into a mutable copy shown by the
 * ImageView. It takes the starting values from the image's stored ones or from saved state. Seek
 * bars and the effect menu change the current values, and each change redraws the copy through
 * ImageFilters.applyEffects. Without premium, releasing a seek bar reverts it to the value it had
 * when the drag began and opens the subscription banner. Done writes the four current values back
 * to TmpDocument at the image's position.
 */
package com.belsavia.scanscanner.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.banner.OpenTypes;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity;
import com.belsavia.scanscanner.adapters.FilterMenuListAdapter;
import com.belsavia.scanscanner.adapters.PhotoPreviewHolder;
import com.belsavia.scanscanner.billing.BillingRepository;
import com.belsavia.scanscanner.utils.BitmapUtils;
import com.belsavia.scanscanner.utils.FilterMenuItem;
import com.belsavia.scanscanner.utils.ImageFilters;
import com.belsavia.scanscanner.utils.SaveOrDiscardActivity;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.Utils;
import com.belsavia.scanscanner.utils.dbutils.ImageDB;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FilterActivity extends Hilt_FilterActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Checked when a seek bar drag ends to decide whether the adjustment is kept.
     */
    @Inject
    BillingRepository billingRepository;

    /**
     * originalBitmap is the source for every redraw, and currentBitmap is the mutable copy the
     * canvas paints and the ImageView shows.
     */
    Bitmap originalBitmap, currentBitmap;

    int currentImagePosition, currentRotation;

    ImageView editableImage;
    SeekBar contrastSeekBar, brightnessSeekBar, saturationSeekBar;

    /**
     * Reused on every redraw; saturationColorMatrix is rebuilt whenever currentSaturation changes.
     */
    ColorMatrix colorMatrix, saturationColorMatrix;

    Paint paint;

    Canvas canvas;

    /**
     * Default values come from the stored image, and current values are what the sliders and menu
     * have set.
     */
    int defaultBrightness, currentBrightness;

    float defaultContrast, currentContrast, defaultSaturation, currentSaturation;

    int defaultEffectType, currentEffectType;

    /**
     * Values captured when a drag starts and restored when a non-premium drag ends; -1 means no
     * drag has been seen yet.
     */
    private float tmpContrast = -1;
    private int tmpBrightness = -1;
    private float tmpSaturation = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        setActionBar();
        editableImage = findViewById(R.id.editableImage);
        contrastSeekBar = findViewById(R.id.contrastSeekBar);
        brightnessSeekBar = findViewById(R.id.brightnessSeekBar);
        saturationSeekBar = findViewById(R.id.saturationSeekBar);
        currentImagePosition = getIntent().getIntExtra("current_image_position", -1);
        // A missing extra yields -1, and creation stops with a NullPointerException.
        if (currentImagePosition == -1) {
            throw new NullPointerException();
        }
        ImageDB imageDB = TmpDocument.getImages(this).get(currentImagePosition);
        currentRotation = TmpDocument.getRotations(this).get(currentImagePosition);
        originalBitmap = BitmapUtils.getCroppedBitmap(imageDB, false, false, true);
        // A Canvas needs a mutable bitmap, so the copy is requested as mutable.
        currentBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        editableImage.setImageBitmap(currentBitmap);
        RecyclerView recyclerView = findViewById(R.id.menuRecyclerView);
        FilterMenuListAdapter adapter = initFilterMenu(recyclerView);
        colorMatrix = new ColorMatrix();
        saturationColorMatrix = new ColorMatrix();
        paint = new Paint();
        // The canvas wraps the same bitmap the ImageView displays, so drawing into it and
        // invalidating refreshes the preview.
        canvas = new Canvas(currentBitmap);
        getDefaultValues(imageDB);
        // Defaults must be read first, because a fresh start copies them into the current values.
        getCurrentValues(savedInstanceState);
        contrastSeekBar.setOnSeekBarChangeListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        saturationSeekBar.setOnSeekBarChangeListener(this);
        // Programmatic setProgress reports fromUser false, so onProgressChanged ignores these
        // calls, and the redraw happens inside setCurrentValuesForSeekBars.
        setCurrentValuesForSeekBars();
        adapter.setDefaultSelected(currentEffectType);
        findViewById(R.id.resetButton).setOnClickListener(view -> reset());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                discardAndClose();
                break;
            case R.id.done_menu_done:
                saveAndClose();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getCurrentValues(Bundle savedInstanceState) {
        // A fresh start takes the image's stored values; after recreation the saved ones are used.
        if (savedInstanceState == null) {
            currentBrightness = defaultBrightness;
            currentContrast = defaultContrast;
            currentSaturation = defaultSaturation;
            currentEffectType = defaultEffectType;
        } else {
            currentBrightness = savedInstanceState.getInt("currentBrightness");
            currentContrast = savedInstanceState.getFloat("currentContrast");
            currentSaturation = savedInstanceState.getFloat("currentSaturation");
            currentEffectType = savedInstanceState.getInt("currentEffectType");
        }
        // The rotation is passed to the view helper; the bitmap itself is not rotated here.
        PhotoPreviewHolder.setDefaultRotationAndScale(editableImage, originalBitmap, currentRotation);
    }

    private void getDefaultValues(ImageDB imageDB) {
        defaultBrightness = imageDB.getBrightness();
        defaultContrast = imageDB.getContrast();
        defaultSaturation = imageDB.getSaturation();
        defaultEffectType = imageDB.getType();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match those read in getCurrentValues.
        outState.putInt("currentBrightness", currentBrightness);
        outState.putFloat("currentContrast", currentContrast);
        outState.putFloat("currentSaturation", currentSaturation);
        outState.putInt("currentEffectType", currentEffectType);
    }

    private FilterMenuListAdapter initFilterMenu(RecyclerView menu) {
        // Effect types: 0 none, 1 grayscale, 2 sepia, 3 invert, 4 black and white
        List<FilterMenuItem> filterMenuItems = new ArrayList<>();
        // Items are added in display order, so their effect numbers are not sequential.
        filterMenuItems.add(new FilterMenuItem(0, getString(R.string.no_filter)));
        filterMenuItems.add(new FilterMenuItem(3, getString(R.string.invert)));
        filterMenuItems.add(new FilterMenuItem(1, getString(R.string.grayscale)));
        filterMenuItems.add(new FilterMenuItem(4, getString(R.string.black_and_white)));
        filterMenuItems.add(new FilterMenuItem(2, getString(R.string.sepia)));
        menu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        FilterMenuListAdapter menuListAdapter = new FilterMenuListAdapter(this, filterMenuItems);
        menuListAdapter.setFilterClickListener(this::onFilterChange);
        menu.setAdapter(menuListAdapter);
        return menuListAdapter;
    }

    public void onFilterChange(int type) {
        // Picking a new effect first resets the three adjustments to neutral, so slider changes
        // are lost; picking the current effect does nothing.
        if (currentEffectType != type) {
            reset();
            currentEffectType = type;
            drawBitmapWithEffects();
        }
    }

    public void onContrastChange(float contrast) {
        // Skips the redraw when the value is unchanged.
        if (contrast != currentContrast) {
            currentContrast = contrast;
            drawBitmapWithEffects();
        }
    }

    public void onBrightnessChange(int brightness) {
        if (brightness != currentBrightness) {
            currentBrightness = brightness;
            drawBitmapWithEffects();
        }
    }

    public void onSaturationChange(float saturation) {
        if (saturation != currentSaturation) {
            currentSaturation = saturation;
            // Saturation goes through its own matrix, so the matrix is rebuilt before drawing;
            // contrast and brightness are passed as plain values.
            saturationColorMatrix.setSaturation(currentSaturation);
            drawBitmapWithEffects();
        }
    }

    void drawBitmapWithEffects() {
        // Passes the original together with the target copy and canvas, then invalidates the view
        // so the repainted copy shows.
        ImageFilters.applyEffects(originalBitmap, currentBitmap, canvas, currentContrast, currentBrightness, currentSaturation, currentEffectType,
                colorMatrix, saturationColorMatrix, paint);
        editableImage.invalidate();
    }

    private void reset() {
        // Neutral values are brightness 0, contrast 1 and saturation 1; the effect type is kept,
        // so the reset button leaves the chosen filter in place.
        currentBrightness = 0;
        currentContrast = 1;
        currentSaturation = 1;
        setCurrentValuesForSeekBars();
    }

    private void setCurrentValuesForSeekBars() {
        // Inverse of onProgressChanged: contrast 1.0 sits at progress 100 and brightness 0 at
        // progress 200.
        contrastSeekBar.setProgress((int) (currentContrast * 100));
        brightnessSeekBar.setProgress(currentBrightness + 200);
        saturationSeekBar.setProgress((int) (currentSaturation * 100));
        // Needed because callers set currentSaturation directly, bypassing onSaturationChange.
        saturationColorMatrix.setSaturation(currentSaturation);
        drawBitmapWithEffects();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    private void setActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.filters));
            getSupportActionBar().setBackgroundDrawable(getDrawable(R.drawable.top_base));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cancel_ic);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic updates are ignored, so setCurrentValuesForSeekBars does not trigger a
        // second round of changes.
        if (fromUser) {
            switch (seekBar.getId()) {
                case R.id.contrastSeekBar:
                    // Example: progress 150 gives contrast 1.5.
                    onContrastChange((float) progress / 100);
                    break;
                case R.id.brightnessSeekBar:
                    // Brightness is offset by 200: progress 250 gives +50 and progress 0 gives
                    // -200.
                    onBrightnessChange(progress - 200);
                    break;
                case R.id.saturationSeekBar:
                    onSaturationChange((float) progress / 100);
                    break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Snapshot per bar, so onStopTrackingTouch can restore it.
        switch (seekBar.getId()) {
            case R.id.contrastSeekBar:
                tmpContrast = currentContrast;
                break;
            case R.id.brightnessSeekBar:
                tmpBrightness = currentBrightness;
                break;
            case R.id.saturationSeekBar:
                tmpSaturation = currentSaturation;
                break;
        }
    }

    // Non-premium users get the previous value restored and the subscription banner shown
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Premium users keep the value already applied while dragging. Otherwise, contrast 1.0
        // dragged to 1.5 previews at 1.5 and then snaps back to 1.0 on release.
        if (!billingRepository.isPremiumVersion()) {
            switch (seekBar.getId()) {
                case R.id.contrastSeekBar:
                    currentContrast = tmpContrast;
                    break;
                case R.id.brightnessSeekBar:
                    currentBrightness = tmpBrightness;
                    break;
                case R.id.saturationSeekBar:
                    currentSaturation = tmpSaturation;
                    break;
            }
            // Moves the thumb back and redraws with the restored value before the banner opens.
            setCurrentValuesForSeekBars();
            openSubscriptionBanner();
        }
    }

    private void openSubscriptionBanner() {
        Intent intent = new Intent(this, SubscriptionBannerActivity.class);
        // The banner receives the opener type under the openedType extra.
        intent.putExtra("openedType", OpenTypes.FILTER);
        Utils.startActivity(this, intent);
    }

    @Override
    public void saveAndClose() {
        super.saveAndClose();
        // Stores the four current values for this image position in TmpDocument.
        TmpDocument.setValues(this, currentBrightness, currentContrast, currentSaturation, currentEffectType, currentImagePosition);
    }

    @Override
    public void discardAndClose() {
        super.discardAndClose();
    }

    @Override
    public void onDiscardSuccessful() {
        super.onDiscardSuccessful();
    }

}
