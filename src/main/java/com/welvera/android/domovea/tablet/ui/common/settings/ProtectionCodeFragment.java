/*
 * Shows a modal popup with a number keypad that asks for the protection code before letting the
 * user through. The layout is inflated into the popup's content stub, and the close button is
 * wired once the view exists. Once the manager is ready, the stored password is read from
 * SettingsService and the keypad's send button is wired. Pressing send compares the typed text
 * with that password and either tells the controller or shows an error on the keypad.
 */
package com.welvera.android.domovea.tablet.ui.common.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.ui.common.devices.DomoveaTabletActionBarModalPopupFragmentController;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DomoveaTabletActionBarModalPopupFragment;

public class ProtectionCodeFragment extends DomoveaTabletActionBarModalPopupFragment<ProtectionCodeFragment.Controller>
{
    // interfaces
    public static interface Controller extends DomoveaTabletActionBarModalPopupFragmentController
    {
        void onCorrectCodeTyped();
    }

    // static factory
    public static ProtectionCodeFragment newInstance()
    {
        return new ProtectionCodeFragment();
    }

    // views
    private ImageButton closeButton;

    private NumberCodeKeyboardView codeView;

    @Override
    public View prepareContent(LayoutInflater inflater, ViewStub contentStub)
    {
        // The layout has to be set on the stub before inflate(), since inflate() uses whatever
        // layout the stub holds at that moment.
        contentStub.setLayoutResource(R.layout.common_settings_protectioncodefragment);
        return contentStub.inflate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // views binding
        this.closeButton = (ImageButton) view.findViewById(R.id.close_button);
        this.codeView = (NumberCodeKeyboardView) view.findViewById(R.id.code_view);

        // Closing only dismisses the popup; onCorrectCodeTyped is not called, so the host sees no
        // success.
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    @Override
    protected void onManagerReady()
    {
        // retrieve data
        SettingsService settingsService = this.manager.getBusinessService(SettingsService.class);
        // The password is read once here and captured by the listener below, so a password changed
        // later is not seen until the manager becomes ready again.
        final String password = settingsService.getProtectionPassword();

        // The send button is wired here and not in onViewCreated because the password comes from a
        // service that only exists once the manager is ready; until then, pressing send does
        // nothing from this fragment.
        this.codeView.getSendButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String value = codeView.getValueTextView().getText().toString();
                // The match is exact and case-sensitive: typing "1234" against a stored "1234 "
                // fails and shows the error message.
                if (value.equals(password))
                {
                    controller.onCorrectCodeTyped();
                }
                else
                {
                    codeView.showErrorMessage();
                }
            }
        });
    }
}
