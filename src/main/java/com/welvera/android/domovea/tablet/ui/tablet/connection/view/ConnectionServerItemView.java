/*
 * Base card for one connection mode that flips between a front face, showing the icon and label
 * that subclasses supply, and a back face that subclasses inflate into a stub. All three
 * constructors run initView, which calls the abstract hooks while the superclass constructor is
 * still running. Subclass fields assigned in those hooks must therefore have no initializer in
 * their declaration, because such an initializer runs afterwards and would overwrite them. isOpen
 * keeps open and close from flipping twice, and an editing-mode change runs the subclass hook
 * first and then the listener.
 */
package com.welvera.android.domovea.tablet.ui.tablet.connection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.animation.AnimationFactory;

public abstract class ConnectionServerItemView extends FrameLayout {

    private View view;
    protected Context ctx;
    private ViewAnimator viewAnimator;

    protected boolean isEditing;

    /**
     * Records which face is showing; each flip swaps faces, so this guard keeps the flag and the
     * animator in step.
     */
    private boolean isOpen = false;
    protected AnimationFactory.FlipDirection flipDirection;

    protected TextView serverModeDescription;
    protected ImageView serverModeIcon;
    private EditModeChangedListener editModeChangedListener;
    private ViewStub viewStub;

    public ConnectionServerItemView(Context context) {
        super(context);
        this.isEditing = false;
        initView(context, null);
    }

    public ConnectionServerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isEditing = false;
        initView(context, attrs);
    }

    public ConnectionServerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.isEditing = false;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        ctx = context;

        // Placeholder only, replaced below by the subclass value once the front face is filled.
        flipDirection = AnimationFactory.FlipDirection.RIGHT_LEFT;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.tablet_connection_view_connectionserveritemview, null);
        addView(view);

        serverModeDescription = (TextView)view.findViewById(R.id.server_mode_label);
        serverModeIcon = (ImageView)view.findViewById(R.id.server_mode_pic);
        // These hooks run during construction, before the subclass has finished initialising.
        serverModeDescription.setText(getDescriptionResourceId());
        serverModeIcon.setImageResource(getImageResourceId());

        flipDirection = getFlipDirection();

        viewStub = (ViewStub) view.findViewById(R.id.serverItemStub);
        // The stub is handed to the subclass before viewAnimator is looked up, so the back face
        // exists when flips start.
        inflateBackView(viewStub);

        viewAnimator = (ViewAnimator) view.findViewById(R.id.viewFlipper);
    }

    public void openItemView(){
        if(!isOpen){
            // A 500 ms flip; a second open call while already open does nothing.
            AnimationFactory.flipTransition(viewAnimator, flipDirection, null, 500);
            isOpen = true;
        }
    }
    public void closeItemView(){
        closeItemView(null);
    }
    /**
     * The action runs when the closing flip ends, or at once if the card is already closed, so
     * callers can chain work after the card is shut in either state.
     */
    public void closeItemView(final Runnable actionAfterClosing){
        if(isOpen){
            Animation.AnimationListener listener = null;
            if(actionAfterClosing != null){
                listener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}
                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        actionAfterClosing.run();
                    }
                };
            }
            AnimationFactory.flipTransition(viewAnimator, flipDirection, listener, 500);
            isOpen = false;
        }else{
            if(actionAfterClosing != null){
                actionAfterClosing.run();
            }
        }
    }

    public void setEditingMode(boolean isEditing){
        // Setting the current value again is ignored, so neither the hook nor the listener fires
        // on repeats.
        if(isEditing != this.isEditing){
            this.isEditing = isEditing;
            // The hook runs before the listener, so a listener sees the subclass views already
            // switched.
            onEditingModeChanged();
            if(editModeChangedListener != null){
                editModeChangedListener.onEditingModeChanged(isEditing, this);
            }
        }
    }



    protected abstract int getImageResourceId();
    protected abstract int getDescriptionResourceId();
    protected abstract void inflateBackView(ViewStub viewStub);
    protected abstract AnimationFactory.FlipDirection getFlipDirection();

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public static interface EditModeChangedListener{
        public void onEditingModeChanged(boolean isEditing, ConnectionServerItemView connectionServerItemView);
    }

    public void setEditModeChangedListener(EditModeChangedListener editModeChangedListener) {
        this.editModeChangedListener = editModeChangedListener;
    }

    protected void onEditingModeChanged(){
        // hook for subclasses, called when the editing mode changes
    }
}
