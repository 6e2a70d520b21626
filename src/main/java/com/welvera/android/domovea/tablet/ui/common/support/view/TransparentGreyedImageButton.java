/*
 * Shows an image together with a darkened copy of it, used for the pressed and disabled looks.
 * initDrawables takes the bitmap behind a bitmap or state-list drawable and draws it through a
 * colour matrix into a new bitmap. It stores that copy in disabled and a state list in
 * defaultStateDrawable, and setEnabled switches the displayed image between those two fields.
 * Other drawable types are shown unchanged and clear defaultStateDrawable. The button never
 * handles touches itself.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class TransparentGreyedImageButton extends ImageButton {

    /**
     * The default state drawable
     */
    private StateListDrawable defaultStateDrawable;

    /**
     * The disabled bitmap
     */
    private BitmapDrawable disabled;

    public TransparentGreyedImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TransparentGreyedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentGreyedImageButton(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Every image set here goes through initDrawables, which rebuilds the greyed copy from
        // it; images swapped by setEnabled do not.
        initDrawables(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        // Resource images take the same path as setImageDrawable, so they get a darkened copy too.
        Drawable drawable = getResources().getDrawable(resId);
        initDrawables(drawable);
    }

    private void initDrawables(Drawable drawable) {
        BitmapDrawable bitmapDrawable;

        // In the layout editor nothing is set, not even the original image.
        if (!isInEditMode()) {
            // Cleared first so that a plain bitmap gets a fresh state list below instead of states
            // being added to the previous one.
            defaultStateDrawable = null;

            if (drawable instanceof StateListDrawable) { // Get the default bitmap drawable

                defaultStateDrawable = (StateListDrawable) drawable;
                // The list's drawable for its current state is the source; it must be a
                // BitmapDrawable or this cast throws ClassCastException.
                bitmapDrawable = (BitmapDrawable) defaultStateDrawable.getCurrent();
            } else if (drawable instanceof BitmapDrawable) {
                bitmapDrawable = (BitmapDrawable) drawable;
            } else {
                Log.w(getClass().getSimpleName(), "this view only handles bitmap or state-list drawables");
                super.setImageDrawable(drawable);
                return;
            }

            Bitmap bitmap = bitmapDrawable.getBitmap();

            // Transparent grey disabled color filter
            Bitmap disabledBitmap = Bitmap.createBitmap(bitmapDrawable.getMinimumWidth(), bitmapDrawable.getMinimumHeight(), Bitmap.Config.ARGB_8888);
            // ARGB_8888 gives the copy an alpha channel, so the source's transparency survives the
            // drawing.
            Canvas canvas = new Canvas(disabledBitmap);

            Paint paint = new Paint();
            // Each colour channel is multiplied by this factor: a red value of 200 becomes about
            // 76, and white (255) becomes about 97.
            float coef = 0.38039215686274508f;

            // Row-major 4×5 matrix: the first three rows scale red, green and blue by coef with no
            // offset, and the last row copies alpha, so transparent pixels stay transparent.
            float[] mat = new float[]{
                    coef, 0, 0, 0, 0,
                    0, coef, 0, 0, 0,
                    0, 0, coef, 0, 0,
                    0, 0, 0, 1, 0};

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(mat);

            paint.setColorFilter(filter);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            disabled = new BitmapDrawable(getContext().getResources(), disabledBitmap);

            // Add the transparent grey disabled state to the state list drawable
            if (defaultStateDrawable == null) {
                defaultStateDrawable = new StateListDrawable();
                // A state list uses the first entry that matches, so this pressed entry must come
                // before the catch-all empty state set that shows the original.
                defaultStateDrawable.addState(new int[]{android.R.attr.state_pressed}, disabled);
                defaultStateDrawable.addState(new int[]{}, bitmapDrawable);
            } else {
                // These entries go after the ones the list already has, so they only apply where
                // none of the original entries match.
                defaultStateDrawable.addState(new int[]{android.R.attr.state_pressed}, disabled);
                defaultStateDrawable.addState(new int[]{}, disabled);
            }

            // Calling the superclass method avoids re-entering this class's override.
            super.setImageDrawable(defaultStateDrawable);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // While disabled, the darkened copy alone is shown; enabling restores the state list. Both
        // fields stay null until an image has been set.
        if (!enabled) {
            super.setImageDrawable(disabled);
        } else {
            super.setImageDrawable(defaultStateDrawable);
        }
    }

    /**
     * Returning false without calling the superclass skips ImageButton's own press and click
     * handling and leaves the event to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
