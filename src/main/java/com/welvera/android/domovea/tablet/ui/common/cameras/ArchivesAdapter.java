package com.welvera.android.domovea.tablet.ui.common.cameras;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.ui.common.cameras.tools.ArchiveAction;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ArchivesWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.ArchivesWorkerImpl;
import com.welvera.android.domovea.tablet.ui.common.support.view.FixedAspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts an archive list into archive views
 */
public class ArchivesAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener {
	private SelectionChangedListener selectionChangedListener;
	private List<Archive> archiveList;
	/**
	 * Selection is kept by archiveId, not by position, so it survives list replacement and view
	 * recycling; ids missing from the current list stay here but are not returned by
	 * getSelectedArchiveList.
	 */
	private final List<String> selectedArchiveIdList;
	private final ArchivesWorker archivesWorker;
	private final ArchiveAction archiveAction;
	public static final int SHOW_MODE = 0;
	public static final int EDIT_MODE = 1;
	private int mode = SHOW_MODE;

	/**
	 * A view holder for recycling views in getView
	 */
	public static class ArchiveViewHolder {
		public FixedAspectRatioFrameLayout layout;
		public ImageView image;
		public ImageView selected;
		public TextView archiveDate;
	}

	/**
	 * Adaptor constructor
	 * 
	 * @param context
	 *            the context
	 * @param archivesWorker
	 *            a worker used to load archive images
	 * @param archiveAction
	 *            the strategy that will be used when the user tap an archive while in show mode
	 * @param selectionChangedListener
	 *            notified when the selection changes
	 */
	public ArchivesAdapter(Context context, ArchivesWorker archivesWorker, ArchiveAction archiveAction,SelectionChangedListener selectionChangedListener) {
		super(context);
		this.selectionChangedListener=selectionChangedListener;
		this.archiveList = new ArrayList<Archive>();
		this.selectedArchiveIdList = new ArrayList<String>();
		this.archivesWorker = archivesWorker;
		this.archiveAction = archiveAction;
	}

	/**
	 * Refresh the photo list displayed
	 * 
	 * @param archiveList
	 *            the new photo list
	 */
	public void setArchiveList(List<Archive> archiveList) {
		// The list is kept as passed, not copied, and the selection is not cleared, so selected
		// ids carry over to the new list.
		this.archiveList = archiveList;
		notifyDataSetChanged();
	}

	/**
	 * Set the current mode: default is {@link ArchivesAdapter#SHOW_MODE}
	 * 
	 * @param mode
	 *            one of the pre-defined mode: {@link ArchivesAdapter#SHOW_MODE}
	 *            or {@link ArchivesAdapter#EDIT_MODE}
	 */
	public void setMode(int mode) {
		this.mode = mode;
		// Any mode other than EDIT_MODE drops the selection and redraws; entering edit mode
		// changes nothing visible until a tap.
		if (mode != EDIT_MODE) {
			selectedArchiveIdList.clear();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return archiveList.size();
	}

	@Override
	public Object getItem(int position) {
		return archiveList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return archiveList.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArchiveViewHolder archiveHolder;
		if (convertView == null) {
			archiveHolder = new ArchiveViewHolder();
			convertView = inflater.inflate(R.layout.common_camera_cameraarchives_item,
					null);
			archiveHolder.layout = (FixedAspectRatioFrameLayout) convertView.findViewById(R.id.layout);
			archiveHolder.image = (ImageView) convertView.findViewById(R.id.image);
			archiveHolder.selected = (ImageView) convertView.findViewById(R.id.selected_image_filter);
			archiveHolder.archiveDate = (TextView) convertView.findViewById(R.id.archive_date);
			convertView.setTag(archiveHolder);
		} else {
			archiveHolder = (ArchiveViewHolder) convertView.getTag();
		}

		Archive archive = archiveList.get(position);
		// Queue image loading
		int cameraArchiveSize = convertView.getResources().getDimensionPixelSize(R.dimen.camera_archive_size);
		archivesWorker.loadArchive(
				new ArchivesWorkerImpl.ArchiveAndTarget(archive, cameraArchiveSize, cameraArchiveSize),
				archiveHolder.image);
		// Recycled views keep their previous overlay, so both branches must set it; resource 0
		// clears the overlay.
		if (selectedArchiveIdList.contains(archive.archiveId)) {
			archiveHolder.selected.setImageResource(R.drawable.camera_archives_selected);
		} else {
			archiveHolder.selected.setImageResource(0);
		}
		// The row layout may have no archive_date view, in which case the date is not shown.
		if (archiveHolder.archiveDate != null) {
			archiveHolder.archiveDate.setText(DateFormat.format("dd/MM/yy - kk:mm", archive.archiveDate));
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (mode) {
		case SHOW_MODE:
			archiveAction.run(archiveList, position);
			break;
		case EDIT_MODE:
			String archiveId = archiveList.get(position).archiveId;
			if (selectedArchiveIdList.contains(archiveId)) {
				selectedArchiveIdList.remove(archiveId);
			} else {
				selectedArchiveIdList.add(archiveId);
			}
			// Rebinding only the tapped view refreshes its overlay without redrawing the whole
			// list.
			getView(position, view, parent);
			selectionChangedListener.onSelectionChanged();
			break;
		default:
			// Only SHOW_MODE and EDIT_MODE are handled; any other value set through setMode fails
			// on the first tap.
			throw new IllegalStateException("Mode not implemented : " + mode);
		}
	}

	/**
	 * Keeps display-list order, and only returns archives still present in the current list.
	 */
	public List<Archive> getSelectedArchiveList() {
		List<Archive> selectedArchiveList = new ArrayList<Archive>();
		for (Archive archive : this.archiveList) {
			if (this.selectedArchiveIdList.contains(archive.archiveId)) {
				selectedArchiveList.add(archive);
			}
		}
		return selectedArchiveList;
	}

	/**
	 * Returns the live internal list, not a copy, so changes made by the caller change the
	 * selection.
	 */
	public List<String> getSelectedArchiveIdList() {
		return this.selectedArchiveIdList;
	}

	/**
	 * Set the selection state of archives from an existing selection deleting
	 * previous selection. All archive present in argument are selected, if an
	 * archive of the display list is not present in argument it will be
	 * unselected. At the end of this operation the selection will be exactly
	 * equal to the selection list archive in parameter.
	 * 
	 * @param selectedItemsPosition
	 *            the new selection: all archives specified will be selected,
	 *            all others will be unselected after the operation
	 * @see #getSelectedArchiveIdList()
	 */
	public void restoreSelectedArchiveIdList(List<String> selectedItemsPosition) {
		// Tells the listener but does not redraw, unlike selectAll and unselectAll, which redraw
		// but do not tell the listener.
		this.selectedArchiveIdList.clear();
		this.selectedArchiveIdList.addAll(selectedItemsPosition);
		selectionChangedListener.onSelectionChanged();
	}

	public void selectAll() {
		this.selectedArchiveIdList.clear();
		for (Archive archive : this.archiveList) {
			this.selectedArchiveIdList.add(archive.archiveId);
		}
		notifyDataSetChanged();
	}
	/**
	 * Neither redraws nor notifies the listener; the caller must refresh.
	 */
	public void removeFromSelectionList(Archive archive){
		this.selectedArchiveIdList.remove(archive.archiveId);
	}

	public void unselectAll() {
		this.selectedArchiveIdList.clear();	
		notifyDataSetChanged();
	}
}
