/*
 * Builds both the list cell and the detail view for one data object. For the cell, it inflates a
 * fixed layout once, stores the child views in a CellPartViewHolder set as the view tag, and reads
 * them back on reuse. It then fills the name, description and icon and offers the command and
 * state placeholders to overridable hooks. For the detail view, it inflates the subclass-chosen
 * layout and fills the same header. It then builds either a configuration-driven generated part or
 * a subclass-specific part, as hasSpecificDetailPart decides. Every hook defaults to null or
 * false, so subclasses add only what they need.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.DetailViewGeneratedCommandBuilder;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.tools.TabletCellsAndDetailsViewsConfig;

/**
 * Classe abstraite permettant un comportement basique
 * pour DataObjectViewModel toutefois avec une gestion
 * prédéfini de ViewHolder.
 *
 *
 */


public abstract class BasicDataObjectViewBuilder<T extends DataObject> extends StandardModelViewBuilder<T> {

    // cache private
    private String descriptionCache = null;
    /**
     * Created after super() returns, so it can use the image, resource and name-resolver workers
     * that the parent provides.
     */
    private IconUtils iconUtils;

    public BasicDataObjectViewBuilder(T dataObject, ViewBuilderArgs args) {
        super(dataObject, args);
        iconUtils = new IconUtils(imageWorker, resourceWorker, resourceIdByNameResolver);
    }


    /**
     * Charge l'image de l'objet dans ImageView.
     */
    protected void loadDataObjectIcon(ImageView icon) {

        iconUtils.asyncloadDataObjectIcon(dataObject, icon);
    }

    /**
     * Retourne la description de l'objet (mise en cache au premier appel)
     */
    protected String getDescription() {

        // The first computed value is reused, so later changes to directParents are not reflected;
        // a null result is not cached and is computed again on the next call.
        if(descriptionCache ==null)
            descriptionCache = dataObject.getDescription(directParents);

        return descriptionCache;
    }

    // ########################################################################
    // ###################  CELLVIEW #########################
    // ########################################################################



    @Override
    protected View prepareCellPartForCellView(View rootView) {
        CellPartViewHolder viewHolder;
        // A ViewStub means the cell is bound for the first time. Any other view must be one this
        // method returned before, because its tag is cast to CellPartViewHolder.
        if (rootView instanceof ViewStub) {
            ((ViewStub) rootView).setLayoutResource(R.layout.tablet_devices_viewmodel_impl_basicdataobjectviewmodel);
            rootView = ((ViewStub) rootView).inflate();
            viewHolder = new CellPartViewHolder();
            viewHolder.deviceName = (TextView) rootView.findViewById(R.id.device_name);
            viewHolder.deviceDescription = (TextView) rootView.findViewById(R.id.device_description);
            viewHolder.image = (ImageView) rootView.findViewById(R.id.image);
            viewHolder.statePart = rootView.findViewById(R.id.state_part);
            viewHolder.commandPart = rootView.findViewById(R.id.command_part);
            rootView.setTag(viewHolder);
        } else {
            viewHolder = (CellPartViewHolder) rootView.getTag();
        }

        viewHolder.deviceName.setText(dataObject.objectName);
        viewHolder.deviceDescription.setText(getDescription());
        loadDataObjectIcon(viewHolder.image);

        // A non-null result replaces the holder entry, so the next rebinding passes the inflated
        // view instead of the stub, which Android can inflate only once.
        View result = prepareCommandPartForCellView(viewHolder.commandPart);
        if(result!=null)
            viewHolder.commandPart =result;

        result = prepareStatePartForCellView(viewHolder.statePart);
        if(result!=null)
            viewHolder.statePart = result;




        return rootView;
    }

    /**
     * Returning null keeps the placeholder; AbstractGeneratedDeviceViewBuilder overrides this with
     * configuration-driven controls.
     */
    protected View prepareCommandPartForCellView(View commandPartViewToReplace) {
        return null;
    }


    /**
     * Returning null keeps the placeholder; AbstractGeneratedDeviceViewBuilder also calls this
     * hook for its detail command-and-state stub.
     */
    protected View prepareStatePartForCellView(View statePartViewToReplace) {
        return null;
    }


    // ########################################################################
    // ###################  DETAILVIEW #########################
    // ########################################################################


    protected View prepareCommandAndStatePartForDetailView(ViewStub commandAndStateStub) {

        // The default adds nothing, so the stub stays uninflated; the return value is ignored by
        // prepareDetailView.
        return null;
    }

    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub detailStub) {
        return null;
    }



    @Override
    public View prepareDetailView(LayoutInflater inflater, ViewStub detailStub, Runnable onCloseRunnable) {
        // The parent's result is discarded; this method inflates its own root from the same stub.
        super.prepareDetailView(inflater, detailStub,onCloseRunnable);
        final View rootView;
        // Subclasses may swap the layout, but it must still contain every id looked up below, or
        // the casts and setText calls fail.
        detailStub.setLayoutResource(getDetailViewLayoutRessourceId());
        rootView = detailStub.inflate();

        final ImageView icon = (ImageView) rootView.findViewById(R.id.deviceDetailIcon);
        final TextView deviceDetailName = (TextView) rootView.findViewById(R.id.deviceDetailName);
        final TextView deviceDetailDescription = (TextView) rootView.findViewById(R.id.deviceDetailDescription);
        final ViewStub commandAndStateStub = (ViewStub) rootView.findViewById(R.id.deviceDetailCommandAndStatePart);
        final ViewStub detailviewStub = (ViewStub) rootView.findViewById(R.id.deviceDetailPart);

        deviceDetailName.setText(dataObject.objectName);
        deviceDetailDescription.setText(getDescription());
        loadDataObjectIcon(icon);

        prepareCommandAndStatePartForDetailView(commandAndStateStub);


        // Objects without a specific part get the generated, configuration-driven section; the
        // others get the subclass hook.
        if (!hasSpecificDetailPart()) {
            prepareGeneratedDetailPartForDetailView(inflater, detailviewStub);
        }else {
            prepareDetailPartForDetailView(inflater, detailviewStub);
        }

        return rootView;
    }

    /**
     * Identifiant du layout de la vue détail
     * @return
     */
    protected int getDetailViewLayoutRessourceId() {
        return R.layout.tablet_devices_viewmodel_impl_basicdetailview;
    }

    /**
     * False by default, which routes the detail view through the generated path and lets cells
     * build generated command parts.
     */
    protected boolean hasSpecificDetailPart() {
        return false;
    }

    /**
     * Inflates a fixed layout with four stubs and inflates the generated part before the
     * configuration is loaded. With a null configuration it returns null, and the specific and
     * bottom stubs stay uninflated. Otherwise it loads the configuration into the generated view,
     * then the specific part, then the generic bottom controls, then the custom bottom part, in
     * that order.
     */
    private View prepareGeneratedDetailPartForDetailView(
            LayoutInflater inflater, ViewStub detailViewStub) {


        detailViewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_abstractgenerateddevices_detailpart_viewmodel);
        final View detailView = detailViewStub.inflate();
        final ViewStub generatedPartViewStub = (ViewStub) detailView.findViewById(R.id.generatedPart);
        final ViewStub specificPartViewStub = (ViewStub) detailView.findViewById(R.id.specificPart);

        final ViewStub bottomGeneratedControlViewStub = (ViewStub) detailView.findViewById(R.id.bottomGeneratedPart);
        final ViewStub bottomCustomControlViewStub = (ViewStub)detailView.findViewById(R.id.bottom_custom_part);


        // Prepare generator
        DetailViewGeneratedCommandBuilder detailViewGeneratedCommandBuilder =
                new DetailViewGeneratedCommandBuilder(
                        resources,
                        statusService,
                        resourceService,
                        statusListener,
                        dataObject
                );

        // Inflate the corresponding view
        View result = detailViewGeneratedCommandBuilder.inflateDetailView(generatedPartViewStub);

        //----------
        // Elements haut de widget detail du device
        //----------
        // Load config
        TabletCellsAndDetailsViewsConfig config = getTabletConfigurationViews(true);

        if (config == null) {
            result = null;
            // INVISIBLE hides the whole detail section but keeps its layout space, unlike GONE.
            detailView.setVisibility(View.INVISIBLE);
        } else {

            // Load data
            detailViewGeneratedCommandBuilder.loadDetailViewFromConfiguration(result, config);

            // Inflate then render
            prepareSpecificDetailPartForDetailView(specificPartViewStub);
            // Elements bas de widget detail du device
            detailViewGeneratedCommandBuilder.loadBottomGenericViewFromConfig(bottomGeneratedControlViewStub, config);
            //customize bas du bottom
            prepareBottomSpecificDetailPartForDetailView(bottomCustomControlViewStub);

        }

        // Callers in this class ignore this value.
        return result;
    }

    /**
     * The flag is true when the detail view asks and false when the cell asks; returning null
     * disables both generated sections.
     */
    protected TabletCellsAndDetailsViewsConfig getTabletConfigurationViews(boolean isDetailPhone) {
        return null;
    }

    /**
     * Appelé lorsqu il y a un element générique entre le detail part
     * @param specificPartViewStub
     * @return
     */
    protected View prepareSpecificDetailPartForDetailView(ViewStub specificPartViewStub) {

        // The default leaves the specific stub uninflated; it is reached only when a configuration
        // exists.
        return null;
    }

    //########################################################
    protected View prepareBottomSpecificDetailPartForDetailView(ViewStub specificBottomPartViewStub) {
        // Called last in the generated path, after the generic bottom controls are loaded from the
        // configuration.
        return null;
    }

    /**
     * Plain field holder kept in the cell root's tag so that reused cells skip findViewById
     * lookups.
     */
    public static class CellPartViewHolder {
        public ImageView image;
        public TextView deviceName;
        public TextView deviceDescription;
        public View statePart;
        public View commandPart;
    }
}
