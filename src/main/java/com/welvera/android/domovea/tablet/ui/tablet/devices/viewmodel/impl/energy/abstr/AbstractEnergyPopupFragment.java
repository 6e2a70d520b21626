/*
 * A dialog fragment base that inflates one shared popup layout, lets a subclass fill its content
 * stub and register up to three action buttons, and wires a close button and title text.
 * onCreateDialog centers the window first; onCreateView then calls createContentView and
 * buildPopupButtons and copies the registered buttons onto the layout; onViewCreated hides the
 * title bar, makes the window background transparent and hooks up closing and the title from
 * getTitle.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.energy.abstr;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractEnergyPopupFragment extends DialogDomoveaFragment {

    private Button button1;
    private Button button2;
    private Button button3;

    /**
     * Null until the first addButton call. Only entries 0 to 2 are ever applied to buttons, so any
     * further entries are stored but have no effect.
     */
    private List<PopupButtonConfig> buttonsConfig;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.common_devices_devicedetailfragment_energy_popup_dialog,
                null);
        ViewStub stub = (ViewStub) view.findViewById(R.id.content);
        this.button1 = (Button) view.findViewById(R.id.button_1);
        this.button2 = (Button) view.findViewById(R.id.button_2);
        this.button3 = (Button) view.findViewById(R.id.button_3);
        createContentView(inflater, stub);

        // This has to run before the checks below. Buttons added after onCreateView has returned
        // are never copied onto the layout.
        buildPopupButtons();

        // Each slot is filled only if enough entries exist. For example, with two entries button1
        // and button2 get text, become VISIBLE and get their listeners, while button3 keeps
        // whatever visibility the layout gives it.
        if (buttonsConfig != null && buttonsConfig.size() >= 1) {
            button1.setText(buttonsConfig.get(0).text);
            button1.setVisibility(View.VISIBLE);
            button1.setOnClickListener(buttonsConfig.get(0).listener);
        }

        if (buttonsConfig != null && buttonsConfig.size() >= 2) {
            button2.setText(buttonsConfig.get(1).text);
            button2.setVisibility(View.VISIBLE);
            button2.setOnClickListener(buttonsConfig.get(1).listener);
        }

        if (buttonsConfig != null && buttonsConfig.size() >= 3) {
            button3.setText(buttonsConfig.get(2).text);
            button3.setVisibility(View.VISIBLE);
            button3.setOnClickListener(buttonsConfig.get(2).listener);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Drops the title bar and paints the window background transparent, so only the inflated
        // layout is drawn over what lies behind the dialog.
        getDialog()
                .requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        view.findViewById(R.id.close_button).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

        ((TextView) view.findViewById(R.id.title_text)).setText(getTitle());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();

        // A fresh LayoutParams replaces the window's attributes. Only gravity is set, so every
        // other field keeps its LayoutParams default.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        return dialog;
    }

    /**
     * Creates the list lazily with room for three entries. Call order decides the slot, so the
     * first call fills button1.
     */
    public void addButton(String text, View.OnClickListener listener) {
        if (this.buttonsConfig == null)
            this.buttonsConfig = new ArrayList<>(3);
        this.buttonsConfig.add(new PopupButtonConfig(text, listener));
    }

    protected abstract String getTitle();

    protected abstract void createContentView(LayoutInflater inflater,
                                              ViewStub viewStub);

    protected abstract void buildPopupButtons();

    /**
     * Pairs a button label with its click listener until onCreateView applies them.
     */
    private class PopupButtonConfig {
        private final String      text;
        private final View.OnClickListener listener;

        public PopupButtonConfig(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
