/*
 * Shows one camera's archives in a swipeable pager, with the page for the chosen archive shown
 * first. The launching intent must carry the archive list, the start position and the camera. The
 * adapter builds a detail fragment for each page from the archive at that index. Because the
 * adapter is a FragmentStatePagerAdapter, it creates pages on demand and keeps the saved state of
 * pages it removes.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.smartphone.cameras.CameraArchivesDetailFragment;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

import java.util.List;

public class CameraArchivesDetailActivity extends MenuActivity {
    
    private PagerAdapter adapter;
    private ViewPager viewPager;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle bundle = getIntent().getExtras();
        // Fails fast with IllegalStateException when there are no extras or any of the three keys
        // is missing, because the pager can't be built without all of them.
        if(bundle == null || ! bundle.containsKey("ArchiveList") || ! bundle.containsKey("Position") || ! bundle.containsKey("Camera")) {
            throw new IllegalStateException("Activity need an Intent with an Archive List, a Position and a Camera");
        }
        
        List<Archive> archiveList = bundle.getParcelableArrayList("ArchiveList");
        int position = bundle.getInt("Position");
        Camera camera = bundle.getParcelable("Camera");
        
        setTitle(camera.objectName);
        
        adapter = new ArchivesFragmentPagerAdapter(getSupportFragmentManager(), camera, archiveList);
        
        viewPager = (ViewPager) findViewById(R.id.camera_archives_viewpager);
        viewPager.setAdapter(adapter); 
        // The position is a zero-based index into the archive list: with five archives and
        // position 2, the third archive opens first, and swiping moves through all five pages.
        viewPager.setCurrentItem(position);
    }

    @Override
    public ButtonData getActionBarLeftButton() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        return new ButtonData(clickListener, getString(R.string.archive_title_key), true);
    }

    @Override
    protected void selectMenuItem() {
        
        menuBar.setCameraSelected();        
    }

    @Override
    protected int getFragmentLayoutResource() {
        return R.layout.tablet_camera_cameraarchivesdetailactivity;
    }
    
    // /////////////////////////////////
    
    private class ArchivesFragmentPagerAdapter extends FragmentStatePagerAdapter {
        
        private Camera camera;
        private List<Archive> archiveList;        
        
        public ArchivesFragmentPagerAdapter(FragmentManager fm, Camera camera, List<Archive> archiveList) {
            super(fm);
            this.camera = camera;
            this.archiveList = archiveList;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new detail fragment whenever the pager asks for a page; the camera is the
            // same on every page and only the archive changes.
            return CameraArchivesDetailFragment.newInstance(archiveList.get(position), camera);
        }

        @Override
        public int getCount() {
            return archiveList.size();
        }
        
    }

}
