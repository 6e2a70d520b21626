/*
 * Hosts a code keyboard inside a modal popup and closes the popup when the keyboard asks or when
 * the popup pauses. newInstance stores the data object, start flag and group position in fields.
 * prepareContent inflates the keyboard layout, builds a child keyboard fragment from those values
 * and registers this wrapper as its handler. The keyboard's close request then reaches
 * closeRequested, which dismisses the popup.
 */
package com.welvera.android.domovea.tablet.ui.tablet.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.security.CodeKeyboardFragment;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DomoveaTabletActionBarModalPopupFragment;

public class CodeKeyboardWrapperFragment extends DomoveaTabletActionBarModalPopupFragment implements CodeKeyboardHandler {

    private boolean startCommand;

    private Integer groupPosition;

    private DataObject dataObject;

    /**
     * The values are kept only in fields and handed to the child keyboard in prepareContent.
     * Nothing is placed in fragment arguments.
     */
    public static CodeKeyboardWrapperFragment newInstance(DataObject dataObject, boolean startCommand,
            Integer groupPosition) {
        CodeKeyboardWrapperFragment codeKeyboardFragment = new CodeKeyboardWrapperFragment();
        codeKeyboardFragment.dataObject = dataObject;
        codeKeyboardFragment.startCommand = startCommand;
        codeKeyboardFragment.groupPosition = groupPosition;
        return codeKeyboardFragment;
    }

    @Override
    protected void onManagerReady() {

    }

    @Override
    public View prepareContent(LayoutInflater inflater, ViewStub stubView) {
        stubView.setLayoutResource(R.layout.tablet_security_code_keyboardactivity);
        View view = stubView.inflate();

        CodeKeyboardFragment fragment = CodeKeyboardFragment.newInstance(dataObject, startCommand, groupPosition);
        fragment.setCodeKeyboardHandler(this);
        // The keyboard goes into the view with id keyboard, which the inflated layout must
        // contain. It is also pushed on the child back stack.
        getChildFragmentManager().beginTransaction()
                .add(R.id.keyboard, fragment, "CodeKeyboardFragment")
                .addToBackStack(null)
                .show(fragment)
                .commit();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the popup from staying open once the screen pauses, so the
        // keyboard has to be opened again afterwards.
        dismiss();
    }

    @Override
    public void closeRequested() {
        dismiss();
    }
}
