package com.welvera.android.domovea.tablet.ui.smartphone.dashboard;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;

import java.util.ArrayList;
import java.util.List;

/** La classe Adapter de la liste du tableau de bord. La sélection/désélection d'un bouton s'effectue via cet adaptateur. */
public class DashboardAdapter extends DomoveaAdapter implements ListAdapter, AdapterView.OnItemClickListener {

    private static final String TAG = DashboardAdapter.class.getSimpleName();

    /** La valeur NO_SELECTION (-1) représentant l'absence de sélection */
    public static final int NO_SELECTION = -1;

    /** Mon modèle avec la liste des viewModels pour afficher les devices du tableau de bord */
    private final List<ModelViewBuilder> dataObjectViewModelList = new ArrayList<ModelViewBuilder>();

    /** la position du bouton sélectionné ou NO_SELECTION si rien de sélectionné */
    private int selectedItemPosition = -1;

    public DashboardAdapter(Context context) {
	super(context);
    }

    /** Assigne la liste des devices à afficher et force le rafraichissement de l'affichage */
    public void setModel(List<ModelViewBuilder> data) {
	dataObjectViewModelList.clear();
	dataObjectViewModelList.addAll(data);
	notifyDataSetChanged();
	// Reset after a new model because an index from the old list could point at a different
	// device.
	selectedItemPosition = NO_SELECTION;
    }

    @Override
    public int getCount() {
	return dataObjectViewModelList.size();
    }

    @Override
    public Object getItem(int position) {
	return dataObjectViewModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
	// Ids are plain positions, so they are not stable across setModel.
	return position;
    }

    @Override
    public int getItemViewType(int position) {
	ModelViewBuilder model = (ModelViewBuilder) getItem(position);
	// Must return a value from 0 to 42. ListView requires every type to be below getViewTypeCount.
	return model.getViewModelType();
    }

    @Override
    public int getViewTypeCount() {
	// nombre total de types de viewModel
	return DataObjectViewBuilderTypeEnum.MAX_VIEWMODEL_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(position);
	// The first and last flags let a cell style the list ends. With a single item, both are true.
	return deviceViewModel.prepareCellView(inflater, convertView, position == 0, position == getCount() - 1);
    }

    /**
     * The parent is cast to ListView, so this listener only works on a ListView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

	final ListView listView = (ListView) parent;

	/* je regarde si l'item précédemment sélectionné est différent de celui dont l'utilisateur veut sélectionné. Si c'est le cas, sa méthode de désélection est appelée */
	if (selectedItemPosition != NO_SELECTION && selectedItemPosition != position) {
	    ModelViewBuilder previousSelectedDeviceViewModel = (ModelViewBuilder) getItem(selectedItemPosition);
	    // je regarde si le viewModel est en ce moment visible ou non
	    if (selectedItemPosition >= listView.getFirstVisiblePosition() && selectedItemPosition <= listView.getLastVisiblePosition()) {
		// Si oui, je l'appelle la méthode de sa désélection « visible »
		View previousSelectedDeviceView = listView.getChildAt(selectedItemPosition - listView.getFirstVisiblePosition());
		previousSelectedDeviceViewModel.handleVisibleUnselection(previousSelectedDeviceView, listView);
	    } else {
		// Sinon, je dois appeler sa méthode de désélection « invisible »
		previousSelectedDeviceViewModel.handleInvisibleUnselection();
	    }
	}

	/* et enfin au viewModel de gérer la sélection sur sa vue */
	ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(position);
	// The return value decides the new selection, so a second click on the selected item clears
	// it.
	boolean isSelected = deviceViewModel.handleVisibleToggleSelection(view, listView);

	/* je mets à jour la position sélectionnée (surprise !) */
	if (isSelected) {
	    selectedItemPosition = position;
	} else {
	    selectedItemPosition = NO_SELECTION;
	}

	/* et je scroll jusqu'au bon élément à partir d'Ice Cream Sandwich */
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	    /* et avec un peu de retard */
	    listView.postDelayed(new Runnable() {
		@Override
		public void run() {
		    listView.smoothScrollToPosition(position);
		}
	    }, 100);
	}
    }

    /** Retourne la position sélectionnée pour la restaurer en cas d'un changement de configuration ou un autre événement qui tue inopiné l'application.
     * 
     * @return La position sélectionnée */
    public int getSelectedItemPosition() {
	return this.selectedItemPosition;
    }

    /** Permet de reinitialiser la position sélectionnée (voir plus haut).
     * 
     * @param selectedItemPosition La position sélectionnée */
    public void restoreSelectedItemPosition(int selectedItemPosition) {
	// The position is stored before the lookup and cleared again when no item exists there.
	// Restoring NO_SELECTION (-1) also throws here and only logs a warning.
	this.selectedItemPosition = selectedItemPosition;
	try {
	    ModelViewBuilder deviceViewModel = (ModelViewBuilder) getItem(selectedItemPosition);
	    deviceViewModel.setSelected();
	} catch (IndexOutOfBoundsException e) {
	    this.selectedItemPosition = NO_SELECTION;
	    Log.w(TAG, "Can't restore selected item, position don't exist anymore : " + selectedItemPosition);
	}
    }
}
