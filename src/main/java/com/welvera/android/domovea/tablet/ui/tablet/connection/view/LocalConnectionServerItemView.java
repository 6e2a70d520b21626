/*
 * Local-mode card whose back face holds a plain server list and a drag-capable edit list, with
 * only one visible at a time. inflateBackView finds both lists during construction. initBackView
 * must then supply the adapters before the editing mode changes, because onEditingModeChanged
 * refreshes the adapter of whichever list it reveals.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.animation.AnimationFactory;
import com.welvera.android.domovea.tablet.ui.common.support.view.dragndrop.DragRoundedRectListView;
import com.welvera.android.domovea.tablet.ui.tablet.connection.EditLocalServerAdapter;
import com.welvera.android.domovea.tablet.ui.tablet.connection.LocalServerAdapter;

public class LocalConnectionServerItemView extends ConnectionServerItemView {

    /**
     * Null until initBackView is called; onEditingModeChanged depends on both adapters being set.
     */
    private LocalServerAdapter localServerAdapter;
    private EditLocalServerAdapter editLocalServerAdapter;

    private ListView serverListView;
    private DragRoundedRectListView editServerListView;

    public LocalConnectionServerItemView(Context context) {
        super(context);
    }

    public LocalConnectionServerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LocalConnectionServerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getDescriptionResourceId() {
        return R.string.label_localMode;
    }

    @Override
    protected int getImageResourceId() {
        return R.drawable.buttons_o_picmodelocal;
    }

    @Override
    protected AnimationFactory.FlipDirection getFlipDirection() {
        return AnimationFactory.FlipDirection.RIGHT_LEFT;
    }


    @Override
    protected void inflateBackView(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.tablet_connection_view_local_backview);
        // The stub has to be inflated first, since both lists live in its layout and findViewById
        // cannot see them before that.
        viewStub.inflate();

        serverListView = (ListView)findViewById(R.id.serverlistView);
        editServerListView = (DragRoundedRectListView)findViewById(R.id.editServerlistView);
    }


    /**
     * Always starts in the normal list state, whatever isEditing currently holds.
     */
    public void initBackView(LocalServerAdapter localServerAdapter, EditLocalServerAdapter editLocalServerAdapter){
        this.localServerAdapter = localServerAdapter;
        this.editLocalServerAdapter = editLocalServerAdapter;

        serverListView.setVisibility(VISIBLE);
        editServerListView.setVisibility(GONE);
        serverListView.setAdapter(localServerAdapter);
        editServerListView.setAdapter(editLocalServerAdapter);
    }

    public ListView getServerListView() {
        return serverListView;
    }

    public DragRoundedRectListView getEditServerListView() {
        return editServerListView;
    }

    @Override
    protected void onEditingModeChanged() {
        // Shows the list for the new mode and refreshes only that list's adapter, so the hidden
        // list is not refreshed until it is shown again.
        if(isEditing){
            serverListView.setVisibility(GONE);
            editServerListView.setVisibility(VISIBLE);
            editLocalServerAdapter.refresh();

        }else{
            serverListView.setVisibility(VISIBLE);
            editServerListView.setVisibility(GONE);
            localServerAdapter.refresh();
        }
    }
}
