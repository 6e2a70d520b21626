package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.DetailDialogCloseListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.FragmentLifeCycleListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.support.animation.AnimationFactory;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeviceWithMeasureViewBuilder extends DeviceViewBuilder implements DetailDialogCloseListener,FragmentLifeCycleListener {
	
	protected static final int NB_PAGE_MAX=2;
	
	protected static final int FADE_ANIMATION_DURATION_MS=0;
	/**
	 * 1000*60*15 = 900000 ms, i.e. 15 minutes between two calls of timeMeasureUpdaterDidLaunch.
	 */
	private static final long REFRESH_TIME_DELAY_MS=1000*60*15;
	
	protected Integer currentPageId;
	protected Integer lastPageId;
	
	/**
	 * new Handler() binds to the Looper of the thread that builds this object, so the builder must
	 * be created on a thread with a Looper, normally the UI thread.
	 */
	private Handler handler=new Handler();
	protected Map<Integer, LazyLoadableView> pages=new HashMap<Integer, LazyLoadableView>(NB_PAGE_MAX);	
	
	/**
	 * The runnable posts itself again after every run, so the updates continue until
	 * removeCallbacks(timeUpdater) is called.
	 */
	private Runnable timeUpdater=new Runnable(){
		@Override
		public void run() {
			timeMeasureUpdaterDidLaunch();
			handler.postDelayed(timeUpdater,REFRESH_TIME_DELAY_MS);		
		}
	};
	
	
	public AbstractDeviceWithMeasureViewBuilder(Device dataObject,ViewBuilderArgs args) {
		super(dataObject,args);
	}
	
	/**
	 * permet d'afficher la vue designee par son "id"
	 * @param newPageId
	 */
	public void showPage(Integer newPageId){
		// lastPageId takes the old current id before it is overwritten, so showPreviousPage goes
		// back to the previous page, and calling it again returns to the newer one.
		lastPageId=currentPageId;
		currentPageId=newPageId;
		View fadeInView=null,fadeOutView=null;
		for(Integer pageId:pages.keySet()){
			if(pageId.equals(newPageId)){
				//on traite la page qui doit etre rend
				View pageTobeVisible=pages.get(pageId).getView();
				if(pageTobeVisible.getVisibility()!=View.VISIBLE){
					if(fadeInView!=null){
						Log.e(TAG,"FadeInView already set");
						continue;
					}
					//la vue doit etre affiche
					fadeInView=pageTobeVisible;
				}
			}else{
				//on traite la page qui doit etre cache
				if(pageId.equals(lastPageId)){
					View pageTobeInvisible=pages.get(pageId).getView();					
					if(pageTobeInvisible.getVisibility()!=View.GONE){
						if(fadeOutView!=null){
							Log.e(TAG,"FadeOutView already set");
							continue;
						}
						//on rend la vue invisible
						fadeOutView=pageTobeInvisible;
					}
				}
			}
		}
		//si on a definit une vue a cache, on la cache
		if(fadeOutView!=null){
			final View finalFadeOutView=fadeOutView;
			// FADE_ANIMATION_DURATION_MS is 0, so the switch is effectively immediate, but
			// visibility still changes only in the listeners.
			Animation fadeOutAnimation = AnimationFactory.fadeOutAnimation(FADE_ANIMATION_DURATION_MS, finalFadeOutView);
			fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {				
				@Override
				public void onAnimationStart(Animation animation) {}				
				@Override
				public void onAnimationRepeat(Animation animation) {}				
				@Override
				public void onAnimationEnd(Animation animation) {
					// GONE is set at the end, so the view stays visible while it fades out.
					finalFadeOutView.setVisibility(View.GONE);
				}
			});
			fadeOutView.startAnimation(fadeOutAnimation);
		}
		//si on a definit une vue a rend visible, on la rend visible
		if(fadeInView!=null){
			final View finalFadeInView=fadeInView;
			Animation fadeInAnimation = AnimationFactory.fadeInAnimation(FADE_ANIMATION_DURATION_MS, finalFadeInView);
			fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {				
				@Override
				public void onAnimationStart(Animation animation) {
					// VISIBLE is set at the start, otherwise the fade-in would play on a hidden
					// view.
					finalFadeInView.setVisibility(View.VISIBLE);
				}				
				@Override
				public void onAnimationRepeat(Animation animation) {}				
				@Override
				public void onAnimationEnd(Animation animation) {}
			});
			fadeInView.startAnimation(fadeInAnimation);
		}
	}
	
	public void showPreviousPage() {
		// lastPageId stays null until showPage has been called once, so before that this does
		// nothing.
		if(lastPageId!=null){
			showPage(lastPageId);
		}
	}
	
	//#####################################################################################
	//Partie qui permet de preparer (création des 3 vues que l'on souhaite)
	
	@Override
	public View prepareDetailView(LayoutInflater inflater,ViewStub detailViewStub,Runnable onCloseDetailRunnable) {
		//on appelle le parent
		final View detailView = super.prepareDetailView(inflater,detailViewStub,onCloseDetailRunnable);
		
		//lancement d'un tracker qui va relancer periodiquement la fonction qui rafraichit le timer 
		startTimeUpdater();
		
		//On prepare les differentes vues le tout de maniere "paresseuse"
		//on prepare la premiere page qui est le detail
		currentPageId=R.id.pager_detail_view_1;
		// The first page uses the one-argument constructor: it counts as already loaded and has no
		// refresh task. currentPageId is set here without calling showPage, so lastPageId remains
		// null.
		pages.put(currentPageId, new LazyLoadableView(detailView.findViewById(R.id.pager_detail_view_1)));
		
		//page avec la measureView (si pas de type de mesure on ne met pas la page)
		if(getMeasureType()!=null){
			// The measure page exists only when getMeasureType() is non-null. Without it,
			// showPage(R.id.pager_detail_view_2) finds no page.
			pages.put(R.id.pager_detail_view_2, new LazyLoadableView(detailView.findViewById(R.id.pager_detail_view_2),new Runnable(){
				@Override
				public void run() {
					// A ViewStub can be inflated only once. LazyLoadableView runs this loader a
					// single time, and later visits run refreshMeasureView instead.
					prepareMeasureView((ViewStub)detailView.findViewById(R.id.measurePart));					
				}
			},new Runnable(){
				@Override
				public void run() {
					refreshMeasureView();						
				}				
			}));		
		}
		
		//page avec les settings
		pages.put(R.id.pager_detail_view_3, new LazyLoadableView(detailView.findViewById(R.id.pager_detail_view_3), new Runnable(){
			// The settings page is always registered, whatever the measure type.
			@Override
			public void run() {
				prepareSettingsView((ViewStub)detailView.findViewById(R.id.settingsPart));
				
			}
		},new Runnable(){
			@Override
			public void run() {
				refreshSettingsView();
				
			}					
		}));	
		return detailView;
	}
	
	@Override	
	protected boolean hasSpecificDetailPart(){
		// true makes the parent call prepareDetailPartForDetailView instead of building the
		// generated detail part.
		return true;
	}
	
	@Override
	protected int getDetailViewLayoutRessourceId() {
		// This layout must hold pager_detail_view_1 to 3 and the measurePart and settingsPart
		// stubs. It also needs the deviceDetail ids looked up by the parent prepareDetailView.
		return R.layout.mobile_tablet_devices_viewmodel_impl_detailwithmeasureview;
	}
	
	//###################################################################################
	//Partie qui permet de construire la vue détail avec mesure
	protected abstract MeasureHistoryType getMeasureType();	
	protected abstract View prepareSettingsView(ViewStub settingsViewStub);	
	protected abstract View prepareChartMeasurePart(ViewStub chartMeasureViewStub);
	protected abstract void refreshMeasureView();
	protected abstract void refreshSettingsView();
	
	/**
	 * fonction qui permet de créer la mesure "part" pour le "detail viewmodel"
	 * 
	 * @param measureViewStub
	 * @return
	 */
	private View prepareMeasureView(final ViewStub measureViewStub){
		// The measure page layout must hold deviceDetailName, deviceDetailDescription and the
		// chartPart stub.
		measureViewStub.setLayoutResource(R.layout.mobile_tablet_devices_viewmodel_impl_detailwithmeasureview_measurepage);
		final View detailView = measureViewStub.inflate();
		
		//definition du nom du device
		final TextView deviceDetailName=(TextView) detailView.findViewById(R.id.deviceDetailName);
		//definition de la description du device
		final TextView deviceDetailDescription=(TextView)detailView.findViewById(R.id.deviceDetailDescription);		
		//set la valeur pour le nom
		Device device=dataObject;
		deviceDetailName.setText(device.objectName);		
		//set la valeur pour la description
		deviceDetailDescription.setText(getDescription());		
		//prepare la part pour le chart
		prepareChartMeasurePart((ViewStub)detailView.findViewById(R.id.chartPart));
		
		//on retourne la vue que l'on a préparé
		return detailView;
	}
	//#############################################################################
	
	
	//##########################################################################
	//Timer pour "updater" périodiquement (15min) le dernier refresh
	/**
	 * permet de lancer le tracker sur time qui va mettre à jour le dernier 
	 * refresh toutes les X min
	 * 
	 * NOTE : la premiere fois, on actualise tout le temps sans attendre le delay
	 */
	private void startTimeUpdater(){
		// The first run happens immediately, on the caller's thread; the next one is posted 15
		// minutes later.
		timeUpdater.run();
	}
	/**
	 * permet d'anuler le tracker sur le temps (utile à la croisé des lifecyle ou 
	 * onDetailDialogClose)
	 */
	private void stopTimeUpdater(){
		if(handler!=null){
			// removeCallbacks drops every pending post of timeUpdater, so a single stop ends all
			// scheduled updates.
			handler.removeCallbacks(timeUpdater);
		}
	}
	/**
	 * fonction appelé (toute les 15min) pour actualiser le temps du dernier refresh
	 */
	protected abstract void timeMeasureUpdaterDidLaunch();
	
	//#######################################################################
	//gestions des fermeture et ouverture des fenetres
	
	//@implement
	@Override
	public void onDetailDialogClose() {
		stopTimeUpdater();
	}
	
	//@implement
	@Override
	public void onFragmentStop() {
		stopTimeUpdater();		
	}
	
	//@implement
	@Override
	public void onFragmentStart() {
		// Unlike startTimeUpdater, the first update here waits the full 15 minutes. Nothing
		// pending is removed first, so this relies on onFragmentStop having run before.
		handler.postDelayed(timeUpdater,REFRESH_TIME_DELAY_MS);
		
	}
	
	//#######################################################################
	protected static class LazyLoadableView{
		private View view;
		private Runnable lazyLoader;
		private boolean isLoaded;
		private Runnable refreshTask;
		
		public LazyLoadableView(View v){
			view=v;
			lazyLoader=null;
			isLoaded=true;
		}
		
		public LazyLoadableView(View v,Runnable toLoad,Runnable refreshT){
			if(toLoad==null){
				// The loader is required, while refreshT may be null, in which case later getView
				// calls only return the view.
				throw new IllegalStateException("lazyLoader can't be null");
			}
			
			view=v;
			lazyLoader=toLoad;
			isLoaded=false;
			refreshTask=refreshT;
		}
		
		public View getView(){
			if(!isLoaded){
				lazyLoader.run();
				// isLoaded is set only after the loader returns, so if the loader throws, the next
				// getView tries to load again.
				isLoaded=true;
			}else{
				if(refreshTask!=null){
					refreshTask.run();
				}
			}
			return  view;
		}
	}
}
