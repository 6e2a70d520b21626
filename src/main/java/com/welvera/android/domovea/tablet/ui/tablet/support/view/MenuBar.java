package com.welvera.android.domovea.tablet.ui.tablet.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welvera.android.domovea.tablet.R;

import java.util.EnumMap;
import java.util.Map;

/**
 * Permanent menu bar of the tablet screens. It holds one button per main screen, an icon over its
 * label, and marks the button of the screen being shown. The orientation comes from the layout.
 */
public class MenuBar extends LinearLayout {

    /**
     * The menu items, in the order of their buttons.
     */
    public enum Item {
        DASHBOARD(R.drawable.buttons_picmenudashboard, R.string.dashboard_key),
        DEVICES(R.drawable.buttons_picmenugroup, R.string.devices_key),
        FAVORITES(R.drawable.buttons_picmenufav, R.string.favorites_key),
        SECURITY(R.drawable.buttons_picmenusecurity, R.string.security_key),
        SEQUENCES(R.drawable.buttons_picmenusequence, R.string.sequences_key),
        CAMERAS(R.drawable.buttons_picmenucamera, R.string.cameras_key),
        ENERGY(R.drawable.picmenuenergy, R.string.energy_key);

        private final int drawableId;
        private final int labelId;

        Item(int drawableId, int labelId) {
            this.drawableId = drawableId;
            this.labelId = labelId;
        }
    }

    /**
     * Told which item the user pressed.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(Item item);
    }

    private final Map<Item, Button> buttons = new EnumMap<Item, Button>(Item.class);

    private OnMenuItemClickListener onMenuItemClickListener;

    public MenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        createButtons();
    }

    private void createButtons() {
        final int width = getResources().getDimensionPixelSize(R.dimen.tablet_menu_button_width);
        final int height = getResources().getDimensionPixelSize(R.dimen.tablet_menu_button_height);
        final int margin = getResources().getDimensionPixelSize(R.dimen.tablet_menu_button_margin);

        for (final Item item : Item.values()) {
            Button button = new Button(getContext(), null, 0, R.style.TabletMenuButton);
            button.setText(item.labelId);
            button.setContentDescription(getResources().getString(item.labelId));
            button.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableId, 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after the buttons.
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(item);
                    }
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.setMargins(margin, margin, margin, margin);
            addView(button, params);
            buttons.put(item, button);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Shows or hides the button of an item; hidden buttons take no room.
     */
    public void setItemVisible(Item item, boolean visible) {
        buttons.get(item).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDashboardSelected() {
        setSelected(Item.DASHBOARD);
    }

    public void setDevicesSelected() {
        setSelected(Item.DEVICES);
    }

    public void setFavoriteSelected() {
        setSelected(Item.FAVORITES);
    }

    public void setSecuritySelected() {
        setSelected(Item.SECURITY);
    }

    public void setSequenceSelected() {
        setSelected(Item.SEQUENCES);
    }

    public void setCameraSelected() {
        setSelected(Item.CAMERAS);
    }

    public void setEnergySelected() {
        setSelected(Item.ENERGY);
    }

    /**
     * Marks one item as the current screen: its button gets the light effect behind it and the
     * others lose it.
     */
    private void setSelected(Item selectedItem) {
        for (Map.Entry<Item, Button> entry : buttons.entrySet()) {
            boolean selected = entry.getKey() == selectedItem;
            Button button = entry.getValue();
            button.setSelected(selected);
            if (selected) {
                button.setBackgroundResource(R.drawable.tablet_menu_button_light_effect);
            } else {
                button.setBackground(null);
            }
        }
    }
}
