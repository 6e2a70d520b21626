/*
 * Shows one row per camera from the given list, labelled with the camera's objectName, and also
 * acts as the list's click listener, handing the clicked camera to the choose action. Rows are
 * inflated once and then reused: each new row gets a ViewHolder in its tag, so its text view is
 * looked up only when the row is first inflated.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.tools.navigation.ChooseCameraAction;

import java.util.List;

/**
 * List cameras by name
 */
public class ChooseCameraAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener {

    private static final String TAG = ChooseCameraAdapter.class.getSimpleName();
    private final List<Camera> cameraList;
    private final ChooseCameraAction chooseCameraAction;

    /**
     * cameraList must not be null, because getCount calls size() on it. chooseCameraAction may be
     * null, and then a click only logs a warning.
     */
    public ChooseCameraAdapter(Context context, List<Camera> cameraList, ChooseCameraAction chooseCameraAction) {
        super(context);
        this.cameraList = cameraList;
        this.chooseCameraAction = chooseCameraAction;
    }

    @Override
    public int getCount() {
        return cameraList.size();
    }

    @Override
    public Object getItem(int position) {
        return cameraList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the camera's own id, so it stays with the camera rather than with its
        // position.
        return cameraList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.smartphone_camera_choosecamera_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.text = (TextView) convertView.findViewById(R.id.text_view);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its ViewHolder in its tag, so findViewById is not run
            // again.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Camera camera = (Camera) getItem(position);
        viewHolder.text.setText(camera.objectName);

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (chooseCameraAction != null) {
            // The click position indexes cameraList directly, the same way getItem does.
            Camera camera = (Camera) getItem(position);
            chooseCameraAction.run(camera);
        } else {
            Log.w(TAG, "chooseCameraAction not defined");
        }
    }

    public class ViewHolder {
        public TextView text;
    }
}
