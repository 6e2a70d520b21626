/*
 * Binds a list of Server entries, plus a fixed add-local row and a default-remote row, to a
 * ListView using five row types returned by getItemViewType, and turns row taps and swipes into
 * navigation or delete actions. Each row reuses one inflated layout whose subviews are cached in a
 * holder on the view tag, and getView configures its name, icons and delete button according to
 * the row type. Two separate delete states are tracked by position: an edit row opened by tapping
 * its remove icon, and a swiped local row. setServerList and refresh reset both states to
 * NO_DELETE_MODE. The show and hide methods animate whichever matching row is currently laid out,
 * while getView reapplies the same state without animation when a row is redrawn or recycled.
 */
package com.welvera.android.domovea.tablet.ui.common.connection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.navigation.NavigationAction;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.AsyncStateDisplayer;
import com.welvera.android.domovea.tablet.ui.common.connection.tools.state.CheckServerAvailabilityAction;
import com.welvera.android.domovea.tablet.ui.common.devices.CellSwipeHandler;
import com.welvera.android.domovea.tablet.ui.common.devices.CellTouchListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ServerAdapter extends DomoveaAdapter implements AdapterView.OnItemClickListener, CellSwipeHandler {


    private final static String TAG = ServerAdapter.class.getSimpleName();

    /**
     * Backing list for server rows. getView and onItemClick index it directly with the list
     * position, so the position of each server row must equal its index here.
     */
    public ArrayList<Server> serverList = new ArrayList<Server>();

    // View models and settings
    protected ServerViewModel noLocalServerViewModel;
    /**
     * Stays null until setRemoteConfigurationSettings runs, and getView dereferences it for
     * default-remote rows.
     */
    protected ServerViewModel remoteServerViewModel;

    /**
     * Navigation settings for the default remote row. Its flags drive handleIcon, and its action
     * receives a new empty Server when the row is tapped.
     */
    protected NavigationAction defaultRemoteNavigationAction;
    protected NavigationAction addLocalNavigationAction;

    /**
     * Shared by local and remote server rows. It supplies their icon and state flags and receives
     * the tapped Server.
     */
    protected NavigationAction serverNavigationAction;

    /**
     * Read once from resources in the constructor, so setRemoteConfigurationSettings needs no
     * Context.
     */
    protected final String remoteServerLabel;

    /**
     * getItemViewType must return one of these five values for every position; getView and
     * onItemClick throw IllegalStateException for any other value.
     */
    protected static final int LOCAL_SERVER_VIEWMODEL_TYPE = 0;
    protected static final int ADD_LOCAL_SERVER_VIEWMODEL_TYPE = 1;
    protected static final int DEFAULT_REMOTE_SERVER_VIEWMODEL_TYPE = 2;
    protected static final int EDIT_LOCAL_SERVER_VIEWMODEL_TYPE = 3;
    protected static final int REMOTE_SERVER_VIEWMODEL_TYPE = 4;

    // Async state manager
    protected AsyncStateDisplayer asyncStateDisplayer;

    // Delete
    public static final int NO_DELETE_MODE = -1;

    /**
     * List view
     */
    private ListView listView;

    /**
     * Position of the server in view of deletion
     */
    private int deleteModePosition = NO_DELETE_MODE;

    /**
     * Position of the swiped cell
     */
    private int currentSwipedItemPosition = NO_DELETE_MODE;

    /**
     * Action to execute when delete button is pressed
     */
    protected Runnable deleteAction;

    /**
     * Position whose next click must be ignored, or NO_DELETE_MODE when none is pending.
     * handleCellSwipe sets it, and the first click handler that sees it clears it instead of
     * acting.
     */
    private int bypassNextClick = NO_DELETE_MODE;

    /**
     * Only the add-local view model is built here. The default remote row can be drawn only after
     * setRemoteConfigurationSettings has run.
     */
    public ServerAdapter(Context ctx, Bundle savedInstanceState, NavigationAction addLocalNavigationAction, NavigationAction serverNavigationAction, CheckServerAvailabilityAction checkAction, ListView listView, Runnable deleteAction) {
        super(ctx);
        this.noLocalServerViewModel = new ServerViewModel(ctx.getResources().getString(R.string.button_add_manual_display_key));
        this.addLocalNavigationAction = addLocalNavigationAction;
        this.serverNavigationAction = serverNavigationAction;
        this.asyncStateDisplayer = new AsyncStateDisplayer(ctx, checkAction);
        this.listView = listView;
        this.deleteAction = deleteAction;
        remoteServerLabel = ctx.getString(R.string.domovea_url);
    }

    @Override
    public int getViewTypeCount() {
        // Equals the count of type constants, 0 to 4, which ListView uses to recycle views per
        // type.
        return 5;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ServerViewHolder serverHolder;
        View v = convertView;

        // A fresh row is inflated and its subviews are stored in a holder on the view tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            serverHolder = new ServerViewHolder();
            v = inflater.inflate(R.layout.common_connection_connection_server, null);
            serverHolder.displayName = (TextView) v.findViewById(R.id.serverName);
            serverHolder.icon = (ImageView) v.findViewById(R.id.icon);
            serverHolder.stateIcon = (ImageView) v.findViewById(R.id.state_icon);
            serverHolder.slideIcon = (ImageView) v.findViewById(R.id.drag);
            serverHolder.deleteButton = (Button) v.findViewById(R.id.button_delete);
            v.setTag(serverHolder);
        } else {
            serverHolder = (ServerViewHolder) v.getTag();
        }

        Server server;
        switch (getItemViewType(position)) {
            case LOCAL_SERVER_VIEWMODEL_TYPE:
            case REMOTE_SERVER_VIEWMODEL_TYPE:
                server = serverList.get(position);
                serverHolder.displayName.setText(server.friendlyName);

                serverHolder.deleteButton.setOnClickListener(new BackgroundOnClickListener(deleteAction, R.anim.slide_out_right, 2));

                handleIcon(serverHolder, serverNavigationAction, server);

                // Only a local row that is the current swipe target shows the button. For example,
                // with currentSwipedItemPosition 3, a local row 3 is VISIBLE, while a remote row 3
                // or any other row is GONE.
                serverHolder.deleteButton.setVisibility(position == currentSwipedItemPosition && getItemViewType(position) == LOCAL_SERVER_VIEWMODEL_TYPE ? View.VISIBLE : View.GONE);
                // The listener receives this adapter as its CellSwipeHandler together with the row
                // position.
                v.setOnTouchListener(new CellTouchListener(this, position));
                break;
            case ADD_LOCAL_SERVER_VIEWMODEL_TYPE:
                // Fixed rows get a plain click listener instead of the swipe touch handler, so
                // they cannot be swiped. The listener still honours bypassNextClick.
                v.setOnClickListener(new ItemClickListener(position));
                serverHolder.displayName.setText(noLocalServerViewModel.displayName);
                // No Server is passed here. handleIcon forwards null to the state displayer only
                // when the action needs state.
                handleIcon(serverHolder, addLocalNavigationAction, null);
                serverHolder.deleteButton.setVisibility(View.GONE);
                serverHolder.slideIcon.setVisibility(View.GONE);
                break;
            case DEFAULT_REMOTE_SERVER_VIEWMODEL_TYPE:
                v.setOnClickListener(new ItemClickListener(position));
                // Requires setRemoteConfigurationSettings to have run; otherwise
                // remoteServerViewModel is null here.
                serverHolder.displayName.setText(remoteServerViewModel.displayName);
                handleIcon(serverHolder, defaultRemoteNavigationAction, null);
                serverHolder.deleteButton.setVisibility(View.GONE);
                serverHolder.slideIcon.setVisibility(View.GONE);
                break;
            case EDIT_LOCAL_SERVER_VIEWMODEL_TYPE:
                server = serverList.get(position);
                // The holder keeps the bound Server only for edit rows.
                serverHolder.server = server;
                serverHolder.displayName.setText(server.friendlyName);
                serverHolder.slideIcon.setVisibility(View.VISIBLE);

                serverHolder.icon.setVisibility(View.VISIBLE);
                // In edit mode the left icon becomes a remove button, and tapping it toggles this
                // row's delete mode through handleCellDeleteMode.
                serverHolder.icon.setImageResource(R.drawable.buttons_b_remove);
                serverHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleCellDeleteMode(position);
                    }
                });
                serverHolder.stateIcon.setVisibility(View.GONE);
                serverHolder.deleteButton.setOnClickListener(new BackgroundOnClickListener(deleteAction, R.anim.slide_out_right, 2));

                v.setOnClickListener(new ItemClickListener(position));

                // Restore the rotation of the delete icon without animation
                RotationState rotationState = (RotationState) serverHolder.icon.getTag(R.id.image_rotation_state);
                // Sets a reused icon to the orientation that matches this row, without animating.
                // A VERTICAL icon on a row that is not in delete mode is turned back. A HORIZONTAL
                // or untagged icon on the delete-mode row is turned. A VERTICAL icon on the delete
                // row, and a HORIZONTAL or untagged icon on any other row, are left as they are.
                if ((rotationState != null && !RotationState.HORIZONTAL.equals(rotationState)) || position != deleteModePosition) {
                    if (RotationState.VERTICAL.equals(rotationState) && position != deleteModePosition) {
                        hideDeleteActionIcon(serverHolder, false);
                    }
                } else {
                    showDeleteActionIcon(serverHolder, false);
                }

                // The delete button and the drag handle exclude each other. The delete-mode row
                // shows the button and hides the handle, and every other edit row does the
                // reverse.
                serverHolder.deleteButton.setVisibility(position == deleteModePosition ? View.VISIBLE : View.GONE);
                serverHolder.slideIcon.setVisibility(position != deleteModePosition ? View.VISIBLE : View.GONE);
                break;
            default:
                throw new IllegalStateException("Unhandled server type : " + getItemViewType(position));
        }
        return v;
    }

    /**
     * Applies a NavigationAction's display flags to a row. The icon shows the action's image
     * resource, or is hidden when there is none. The availability indicator is shown and filled
     * for server only when needState is set. A null settings leaves both icons as the recycled
     * view had them.
     */
    private void handleIcon(ServerViewHolder serverHolder, NavigationAction settings, Server server) {
        if (settings != null) {
            if (settings.iconRessource != null) {
                serverHolder.icon.setVisibility(View.VISIBLE);
                serverHolder.icon.setImageResource(settings.iconRessource);
            } else {
                serverHolder.icon.setVisibility(View.GONE);
            }
            if (settings.needState) {
                serverHolder.stateIcon.setVisibility(View.VISIBLE);
                asyncStateDisplayer.displayState(server, serverHolder.stateIcon);
            } else {
                serverHolder.stateIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the contents in place and clears both delete positions, since stored positions
     * would point at other servers afterwards. It does not notify the ListView, so refresh or
     * notifyDataSetChanged must follow for the rows to redraw.
     */
    public void setServerList(List<Server> result) {
        this.serverList.clear();
        deleteModePosition = NO_DELETE_MODE;
        currentSwipedItemPosition = NO_DELETE_MODE;
        this.serverList.addAll(result);
    }

    /**
     * Sets remote configuration settings
     *
     * @param remoteNavigationAction
     */
    public void setRemoteConfigurationSettings(NavigationAction remoteNavigationAction) {
        this.defaultRemoteNavigationAction = remoteNavigationAction;
        // A new view model is created on each call, always labelled with remoteServerLabel.
        this.remoteServerViewModel = new ServerViewModel(remoteServerLabel);
    }

    public void refresh() {
        // The state displayer and both delete positions are cleared before notifying, so redrawn
        // rows start with no delete button open.
        asyncStateDisplayer.clear();
        deleteModePosition = NO_DELETE_MODE;
        currentSwipedItemPosition = NO_DELETE_MODE;
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        switch (getItemViewType(position)) {
            // Local and remote rows both navigate with the Server at this position.
            case LOCAL_SERVER_VIEWMODEL_TYPE:
                ServerViewHolder serverHolder = (ServerViewHolder) v.getTag();
                serverHolder.stateIcon.getTag(R.id.server_availability);
                serverNavigationAction.action.run(serverList.get(position));
                break;
            case ADD_LOCAL_SERVER_VIEWMODEL_TYPE:
                addLocalNavigationAction.action.run(null);
                break;
            case DEFAULT_REMOTE_SERVER_VIEWMODEL_TYPE:
                // The default remote row has no stored Server, so the action receives a new empty
                // one.
                defaultRemoteNavigationAction.action.run(new Server());
                break;
            case EDIT_LOCAL_SERVER_VIEWMODEL_TYPE:
                // Tapping the body of an edit row, rather than its remove icon, closes any open
                // delete mode.
                handleCellDeleteMode(NO_DELETE_MODE);
                break;
            case REMOTE_SERVER_VIEWMODEL_TYPE:
                serverNavigationAction.action.run(serverList.get(position));
                break;
            default:
                throw new IllegalStateException("Unhandled server type : " + getItemViewType(position));
        }
    }

    /**
     * Puts a laid-out row into delete state. The icon rotates a quarter turn and the button slides
     * in from the right, while the drag handle and state indicator disappear at once.
     */
    private void showDeleteButton(final ServerViewHolder cellHolder) {
        Animation deleteButtonAnim = AnimationUtils.loadAnimation(cellHolder.deleteButton.getContext(), R.anim.slide_in_right);
        showDeleteActionIcon(cellHolder, true);
        cellHolder.deleteButton.startAnimation(deleteButtonAnim);
        cellHolder.deleteButton.setVisibility(View.VISIBLE);
        cellHolder.slideIcon.setVisibility(View.GONE);
        cellHolder.stateIcon.setVisibility(View.GONE);
    }

    /**
     * Reverse of showDeleteButton. The button slides out and becomes GONE only when the animation
     * ends. At that point withDrag restores the drag handle and withState restores the
     * availability indicator. handleCellDeleteMode passes withDrag, and handleCellSwipe passes
     * withState.
     */
    private void hideDeleteButton(final ServerViewHolder cellHolder, final boolean withDrag, final boolean withState) {
        Animation deleteButtonAnim = AnimationUtils.loadAnimation(cellHolder.deleteButton.getContext(), R.anim.slide_out_right);
        deleteButtonAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (withDrag) {
                    cellHolder.slideIcon.setVisibility(View.VISIBLE);
                }
                if (withState) {
                    cellHolder.stateIcon.setVisibility(View.VISIBLE);
                }
                cellHolder.deleteButton.setVisibility(View.GONE);
            }
        });

        hideDeleteActionIcon(cellHolder, true);
        cellHolder.deleteButton.startAnimation(deleteButtonAnim);
    }

    /**
     * Starts the quarter-turn animation and tags the icon VERTICAL once it ends; getView reads
     * that tag when restoring recycled rows. When withAnimation is false, the same animation runs
     * with a duration of 0.
     */
    private void showDeleteActionIcon(final ServerViewHolder cellHolder, boolean withAnimation) {
        Animation deleteIconAnim = AnimationUtils.loadAnimation(cellHolder.icon.getContext(), R.anim.rotate_quarter_on_left);
        deleteIconAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cellHolder.icon.setTag(R.id.image_rotation_state, RotationState.VERTICAL);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (!withAnimation) {
            deleteIconAnim.setDuration(0);
        }
        cellHolder.icon.startAnimation(deleteIconAnim);
    }

    /**
     * Turns the icon back and tags it HORIZONTAL when the animation ends, with the same
     * zero-duration rule as showDeleteActionIcon.
     */
    private void hideDeleteActionIcon(final ServerViewHolder cellHolder, boolean withAnimation) {
        Animation deleteIconAnim = AnimationUtils.loadAnimation(cellHolder.icon.getContext(), R.anim.rotate_quarter_on_left_back);
        deleteIconAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cellHolder.icon.setTag(R.id.image_rotation_state, RotationState.HORIZONTAL);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        if (!withAnimation) {
            deleteIconAnim.setDuration(0);
        }
        cellHolder.icon.startAnimation(deleteIconAnim);
    }

    /**
     * Reports only the edit-mode state; a swiped row does not count.
     */
    public boolean isInDeleteMode() {
        return deleteModePosition != NO_DELETE_MODE;
    }


    /**
     * Toggles edit-mode delete for position and keeps at most one row open. Passing NO_DELETE_MODE
     * only closes the open row. For example, with row 2 open, calling with 4 hides row 2, then
     * shows row 4 and stores 4. Calling with 2 instead skips the first block, and the last branch
     * hides row 2 and stores NO_DELETE_MODE.
     */
    public void handleCellDeleteMode(int position) {
        if (deleteModePosition != NO_DELETE_MODE && deleteModePosition != position) {
            // Converts a list position into an index among the laid-out children: position 5,
            // first visible 3 and one header give child 3. A row scrolled out of view yields null,
            // so only the stored position changes, and getView applies the state when that row is
            // drawn again.
            RelativeLayout view = (RelativeLayout) listView.getChildAt(deleteModePosition - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount());
            if (view != null) {
                ServerViewHolder cellHolder = (ServerViewHolder) view.getChildAt(0).getTag();
                hideDeleteButton(cellHolder, true, false);
            }
            deleteModePosition = NO_DELETE_MODE;
        }
        if (position != NO_DELETE_MODE && deleteModePosition != position) {
            RelativeLayout view = (RelativeLayout) listView.getChildAt(position - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount());
            if (view != null) {
                ServerViewHolder cellHolder = (ServerViewHolder) view.getChildAt(0).getTag();
                showDeleteButton(cellHolder);
            }
            deleteModePosition = position;
        } else if (position != NO_DELETE_MODE && deleteModePosition == position) {
            RelativeLayout view = (RelativeLayout) listView.getChildAt(deleteModePosition - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount());
            if (view != null) {
                ServerViewHolder cellHolder = (ServerViewHolder) view.getChildAt(0).getTag();
                hideDeleteButton(cellHolder, true, false);
            }
            deleteModePosition = NO_DELETE_MODE;
        }
    }

    @Override
    public void handleCellSwipe(int position) {
        if (deleteAction != null) {
            if (position == currentSwipedItemPosition) {
                bypassNextClick = position;
            }
            if (currentSwipedItemPosition != NO_DELETE_MODE && currentSwipedItemPosition != position) {
                View view = listView.getChildAt(currentSwipedItemPosition - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount());
                if (view != null) {
                    ServerViewHolder cellHolder = (ServerViewHolder) view.getTag();
                    hideDeleteButton(cellHolder, false, true);
                }
            }
            if (position != NO_DELETE_MODE && getItemViewType(position) == LOCAL_SERVER_VIEWMODEL_TYPE) {
                View view = listView.getChildAt(position - listView.getFirstVisiblePosition() + listView.getHeaderViewsCount());
                if (view != null) {
                    ServerViewHolder cellHolder = (ServerViewHolder) view.getTag();
                    showDeleteButton(cellHolder);
                }
            }
            // The position is stored even for non-local rows that got no button; getView keeps the
            // button hidden for them.
            currentSwipedItemPosition = position;
        }
    }

    @Override
    public void handleCellClick(View view, int position) {
        // Uses the same check as ItemClickListener: one armed click is consumed and cleared
        // instead of being delivered.
        if (bypassNextClick == NO_DELETE_MODE) {
            onItemClick(null, view, position, 0);
        } else {
            bypassNextClick = NO_DELETE_MODE;
        }
    }

    @Override
    public int getCurrentSwipedItemPosition() {
        // Returns NO_DELETE_MODE when no row is swiped.
        return currentSwipedItemPosition;
    }


    /**
     * Both methods look the server up through getItem, using the same list positions as getView.
     */
    public Server getServerInDeleteMode() {
        return deleteModePosition != NO_DELETE_MODE ? (Server) getItem(deleteModePosition) : null;
    }

    public Server getServerInSwipeMode() {
        return currentSwipedItemPosition != NO_DELETE_MODE ? (Server) getItem(currentSwipedItemPosition) : null;
    }

    /**
     * Moves the server at indexFrom to indexTo, where indexTo counts after removal. For example,
     * [A,B,C] with 0 to 2 removes A, giving [B,C], then inserts at 2, giving [B,C,A].
     * remove(Object) drops the first element equal to item.
     */
    public void switchItems(int indexFrom, int indexTo) {
        Server item = serverList.get(indexFrom);
        serverList.remove(item);
        serverList.add(indexTo, item);
        notifyDataSetChanged();
    }

    /**
     * Holds only the label shown for a fixed row.
     */
    protected class ServerViewModel {

        public String displayName;


        public ServerViewModel(String displayName) {
            this.displayName = displayName;
        }
    }

    /**
     * Click handler for fixed and edit rows that keeps the position it was bound with.
     */
    private class ItemClickListener implements View.OnClickListener {

        private int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (bypassNextClick == NO_DELETE_MODE) {
                onItemClick(null, v, position, 0);
            } else {
                bypassNextClick = NO_DELETE_MODE;
            }
        }

    }

    /**
     * Tag value on a row's icon that records its rotation after the last animation ended:
     * HORIZONTAL at rest, VERTICAL when turned for delete mode.
     */
    private static enum RotationState {
        HORIZONTAL, VERTICAL
    }

    /**
     * Cached subviews of one row, stored as the row view's tag. server is filled only for edit
     * rows.
     */
    public static class ServerViewHolder {
        public TextView displayName;
        public ImageView icon;
        public ImageView stateIcon;
        public ImageView slideIcon;
        public Server server;
        public Button deleteButton;
    }

}
