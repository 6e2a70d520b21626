/*
 * Custom FrameLayout that shows the current tariff level by clipping a front image drawn over a
 * background image. Each constructor inflates the inner layout, then reads the optional
 * backDrawable and frontDrawable attributes. setTariffNumber sets the clip level as a share of the
 * tariff count. When no attributes supply the drawables, setTariffDrawables must be called before
 * setTariffNumber, because the level can only be set on a ClipDrawable.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.tools.CompatibilityHelper;

/**
 * Vue tarifiaire
 */
public class TariffView extends FrameLayout {

    private static final String TAG = TariffView.class.getSimpleName();

    private ImageView tariffDrawable;

    public TariffView(Context context) {
        super(context);
        this.initView(context, null, 0);
    }

    public TariffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs, 0);
    }

    public TariffView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent and then added as this view's child, so the root's
        // XML layout_* attributes are not applied.
        View layout = inflater.inflate(R.layout.common_device_viewmodel_impl_energy_tariffview, null);
        tariffDrawable = (ImageView) layout.findViewById(R.id.tariff_image);
        this.addView(layout);
        // Passes defStyle as the default style attribute. The drawables are applied only when both
        // the back and front drawables are given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TariffView, defStyle, 0);
        if (a != null) {
            Drawable background = a.getDrawable(R.styleable.TariffView_backDrawable);
            Drawable foreground = a.getDrawable(R.styleable.TariffView_frontDrawable);
            if (background != null && foreground != null) {
                // If the front drawable is not a ClipDrawable, a warning is logged and both
                // drawables are ignored, since setTariffNumber casts the image drawable to
                // ClipDrawable.
                if (!(foreground instanceof ClipDrawable)) {
                    Log.w(TAG, "TariffView front drawable must be a ClipDrawable");
                } else {
                    this.setTariffDrawables(background, (ClipDrawable) foreground);
                }
            }
            // Returns the TypedArray to the framework; it must not be read after this call.
            a.recycle();
        }
    }

    /**
     * Définit le tarif en cours
     *
     * @param tariffNumber  Niveau du tarif en cours
     * @param tariffsNumber Nombre de tarifs
     */
    public void setTariffNumber(int tariffNumber, int tariffsNumber) {
        // The cast throws ClassCastException if the image drawable is not a ClipDrawable, set
        // either through the attributes or through setTariffDrawables.
        ClipDrawable clipDrawable = (ClipDrawable) tariffDrawable.getDrawable();
        // ClipDrawable levels run from 0 to 10000. Tariff 2 of 3 gives 2*10000/3 = 6666 with
        // integer division, so about two thirds of the front image shows. A tariffsNumber of 0
        // throws ArithmeticException.
        clipDrawable.setLevel(tariffNumber * 10000 / tariffsNumber);
    }

    /**
     * Définit les drawables pour les icones de tarif
     *
     * @param back  Le drawable de fond
     * @param front le drawable clipable de dessus
     */
    public void setTariffDrawables(Drawable back, ClipDrawable front) {
        // The back drawable becomes the view background, and the clipped front drawable is the
        // image drawn on top of it.
        CompatibilityHelper.setBackground(tariffDrawable, back);
        tariffDrawable.setImageDrawable(front);
    }

}
