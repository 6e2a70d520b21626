package com.welvera.android.domovea.tablet.ui.common.multienergy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.view.DateTimePickerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Composant permettant la sélection d'une date.
 * 
 * 
 */

public class SelectDateTextView extends FrameLayout {

    /**
     * Interface permettant au composant de notifier le parent de la présence d'une nouvelle valeur.
     *
     */
    public interface Listener {
        /**
         * Appelé lorsque la valeur du composant change (= sélection d'une nouvelle valeur).
         * 
         * @param value
         *            La valeur sélectionnée.
         */
        public void onValueChanged(Calendar value);
    }

    // Le contexte
    private Context ctx;
    // Le TextView où apparaît la date
    private TextView valueText;
    // L'écouteur
    private Listener listener;

    /**
     * Last date chosen or set. Null means the hint is shown.
     */
    private Calendar value;

    /**
     * Optional bounds applied to the picker when it opens. Null leaves that side open.
     */
    private Calendar min;
    private Calendar max;

    /**
     * Constructeur.
     * 
     * @param context
     *            Le contexte.
     */
    public SelectDateTextView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Constructeur.
     * 
     * @param context
     *            Le contexte
     * @param attrs
     *            Les attributs définis dans le canvas XML.
     */
    public SelectDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Constructeur.
     * 
     * @param context
     *            Le contexte.
     * @param attrs
     *            Les attributs définis dans le canvas XML.
     * @param defStyle
     */
    public SelectDateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Permet d'initialiser le composant.
     * 
     * @param context
     *            Le contexte.
     * @param attrs
     *            Les attributs définis dans le canvas XML.
     */
    private void initView(Context context, AttributeSet attrs) {
        ctx = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View main = inflater.inflate(R.layout.common_multienergy_view_selectdatetextview, this);
        valueText = (TextView) main.findViewById(R.id.value_text);
    }

    /**
     * Permet de générer le callback associé au clic de l'utilisateur sur le composant.<br/>
     * Ce callback fait apparaître le DateTimerPicker
     * 
     * @return Le callback.
     */
    private OnClickListener getOnClickListener() {
        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                DateTimePickerDialog.OnDateTimeSetListener l = new DateTimePickerDialog.OnDateTimeSetListener() {

                    @Override
                    public void onDateTimeSet(TimePicker timeView, DatePicker dateView, Calendar calendar) {
                        updateValue(calendar);
                    }
                };

                // The dialog always opens on the current date and time, not on the stored value.
                // The picked calendar replaces the stored one as is.
                DateTimePickerDialog datePickerDialog = new DateTimePickerDialog(getContext(), l, Calendar.getInstance(),
                        true, false, Integer.valueOf(R.string.measure_reference_period_combobox_fixed_date));

                // Bounds are read each time the dialog opens, so a later setValue changes them for
                // the next opening.
                if (min != null) {
                    datePickerDialog.getDatePicker().setMinDate(min.getTimeInMillis());
                }

                if (max != null) {
                    datePickerDialog.getDatePicker().setMaxDate(max.getTimeInMillis());
                }

                datePickerDialog.show();
            }
        };
    }

    /**
     * Permet de mettre à jour l'affichage de la date, sélection de la date.
     * 
     * @param value
     *            La date sélectionnée.
     */
    private void updateValue(Calendar value) {
        // Unlike setValue, this path notifies the listener. The notification comes after the text
        // is updated, so the listener sees the new display.
        this.value = value;

        DateFormat df = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM);
        valueText.setTextColor(ctx.getResources().getColor(R.color.transparentBlack));
        valueText.setText(df.format(this.value.getTime()));

        // on notifie l'écouteur si besoin
        if (listener != null) {
            listener.onValueChanged(this.value);
        }
    }

    /**
     * Permet de définir la valeur affichée dans le composant.<br/>
     * <br/>
     * <b>Si la valeur est null</b>, le composant génère alors automatiquement un "hint" et
     * change la couleur du texte.
     * 
     * @param value
     *            La valeur à afficher.
     */
    public void setValue(Calendar value, Calendar min, Calendar max, boolean isClickable) {
        // Does not notify the listener. A null value shows the hint in grey. The click listener is
        // set on the text, not on the whole component, and isClickable false removes any previous
        // one.
        this.value = value;
        this.min = min;
        this.max = max;

        if (value != null) {
            DateFormat df = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM);
            valueText.setTextColor(ctx.getResources().getColor(R.color.transparentBlack));
            valueText.setText(df.format(value.getTime()));
        }
        else {
            // Sinon, on affiche le hint
            valueText.setTextColor(ctx.getResources().getColor(R.color.hintGrey));
            valueText.setText(ctx.getResources().getString(R.string.measure_comparison_select));
        }
        valueText.setOnClickListener(isClickable ? getOnClickListener() : null);
    }

    /**
     * Permet de définir l'écouteur.
     * 
     * @param l
     *            L'écouteur.
     */
    public void setListener(Listener l) {
        listener = l;
    }

}
