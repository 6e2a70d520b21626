/*
 * Backs a list of named rows that show a check mark when selected, and also acts as that list's
 * click listener. A click flips the row's isChecked flag in place, then applies the
 * single-selection and at-least-one rules and calls notifyDataSetChanged. That call both redraws
 * the rows and lets any registered DataSetObserver react to the new selection. The caller keeps
 * the same list it passed in, so it can read the flags after each change.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.List;

public class CheckableAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener {

    /**
     * Only the reference is stored, so clicks mutate the caller's view models directly.
     */
    private final List<CheckableViewModel> checkableViewModelList;
    private final boolean multiSelection;
    private final boolean atLeastOneChecked;

    public CheckableAdapter(Context context, List<CheckableViewModel> checkableViewModelList, boolean multiSelection, boolean atLeastOneChecked) {
        super(context);

        this.checkableViewModelList = checkableViewModelList;
        this.multiSelection = multiSelection;
        this.atLeastOneChecked = atLeastOneChecked;
    }

    @Override
    public int getCount() {
        return checkableViewModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return checkableViewModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from the view model, so the id handed to item click listeners is the
        // domain id rather than the position.
        return checkableViewModelList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        CheckableViewHolder checkableHolder = null;
        // A recycled row already carries its holder in its tag, so the child views are looked up
        // only when a new row is inflated.
        if (itemView == null) {
            checkableHolder = new CheckableViewHolder();
            itemView = inflater.inflate(R.layout.smartphone_settings_checkable_item, null);

            checkableHolder.displayName = (TextView) itemView.findViewById(R.id.display_name);
            checkableHolder.checkImage = (ImageView) itemView.findViewById(R.id.check_image);

            itemView.setTag(checkableHolder);
        } else {
            checkableHolder = (CheckableViewHolder) itemView.getTag();
        }

        CheckableViewModel viewModel = checkableViewModelList.get(position);

        checkableHolder.displayName.setText(viewModel.displayName);
        if (viewModel.isChecked) {
            checkableHolder.checkImage.setVisibility(View.VISIBLE);
            checkableHolder.checkImage.setImageResource(R.drawable.buttons_b_boxcheckpic);
        } else {
            // GONE makes an unchecked row take no space for the mark. The image resource is set
            // again each time a row is shown checked.
            checkableHolder.checkImage.setVisibility(View.GONE);
        }

        return itemView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View parent, int position, long id) {
        CheckableViewModel currentViewModel = checkableViewModelList.get(position);
        currentViewModel.isChecked = !currentViewModel.isChecked;

        // In single selection, once the clicked row becomes checked every other row is cleared, so
        // at most one stays checked.
        if (currentViewModel.isChecked && !multiSelection) {
            // reset all other
            for (CheckableViewModel viewModel : checkableViewModelList) {
                if (viewModel != currentViewModel) {
                    viewModel.isChecked = false;
                }
            }
        }

        // Unchecking may leave nothing checked. With exactly two rows the other row is then
        // checked, so a click toggles between them; with any other count the clicked row is
        // re-checked. Example with rows A (checked) and B: clicking A unchecks it, the count is 0
        // and the size is 2, so B becomes checked.
        if (!currentViewModel.isChecked && atLeastOneChecked) {
            // check at least one
            int checkedCount = 0;
            for (CheckableViewModel viewModel : checkableViewModelList) {
                if (viewModel.isChecked) {
                    checkedCount++;
                }
            }
            if (checkedCount == 0) {
                if (checkableViewModelList.size() == 2) {
                    for (CheckableViewModel viewModel : checkableViewModelList) {
                        if (viewModel != currentViewModel) {
                            viewModel.isChecked = true;
                        }
                    }
                } else {
                    currentViewModel.isChecked = true;
                }
            }
        }

        // This fires even when the click ends with the same state as before, for example when a
        // lone checked row is re-checked. Observers must therefore read the flags rather than
        // assume a change.
        notifyDataSetChanged();
    }

    public static class CheckableViewHolder {
        public TextView displayName;
        public ImageView checkImage;
    }

    public static class CheckableViewModel {
        public int id;
        public String displayName;
        public boolean isChecked;

        public CheckableViewModel(int id, String displayName, boolean isChecked) {
            this.id = id;
            this.displayName = displayName;
            this.isChecked = isChecked;
        }
    }

}
