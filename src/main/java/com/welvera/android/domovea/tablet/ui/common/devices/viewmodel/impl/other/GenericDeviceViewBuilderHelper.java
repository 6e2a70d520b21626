/*
 * Shows and edits a generic device whose value is a string: a cell state part shows the device's
 * unit and current state, and a detail part lets the user type a new value. The detail part picks
 * either a length-limited text field or a numeric keyboard, based on the device's data-format
 * metadata, and both routes submit through WriteValueAsyncTask. That task sends the value with
 * CommandGenericDevice, then hides the soft keyboard and runs the close callback on success and on
 * error alike. The keyboardView field links the text branch to that task, and dataObject is cast
 * to Device wherever metadata is read, so both methods need a Device.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.other;

import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataFormatEnum;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.RoundModeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.other.CommandGenericDevice;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusGenericDevice;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.BasicAsyncTask;
import com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.other.NumberKeyboardView;

public class GenericDeviceViewBuilderHelper
{

   /** Data object */
   private final DataObject dataObject;

   /** Keyboard */
   private EditText keyboardView;

   /** Command service */
   private final CommandService commandService;

   /** Status service */
   private final StatusService statusService;

   /** Status subset manager */
   private final StatusSubsetListenerImpl statusListener;


   /**
    * Building helper
    * 
    * @param dataObject
    *           Generic device
    * @param commandService
    *           Command service
    * @param statusService
    *           Status service
    * @param statusListener
    *           Status listener
    */
   public GenericDeviceViewBuilderHelper(
      DataObject dataObject,
      CommandService commandService,
      StatusService statusService,
      StatusSubsetListenerImpl statusListener)
   {
      // The keyboardView field is not set here; it stays null until the text-field branch of
      // prepareDetailPartForDetailView assigns it.
      this.dataObject = dataObject;
      this.commandService = commandService;
      this.statusService = statusService;
      this.statusListener = statusListener;
   }


   /**
    * Prepares the state part
    * 
    * @param root
    *           Parent view container
    * @return Initialized view
    */
   public View prepareStatePartForCellView(View root)
   {
      StatusPartViewHolder viewHolder;
      // A ViewStub is inflated and given a new holder in its tag; any other root must carry the
      // holder from an earlier call. On both paths the unit text is then set again from this
      // device's UNIT metadata, so a reused view shows this device's unit and not a previous
      // one's.
      if (root instanceof ViewStub)
      {
         // Not instantiated
         ((ViewStub) root).setLayoutResource(R.layout.common_devices_viewmodel_impl_generic_device_statepart);
         root = ((ViewStub) root).inflate();
         viewHolder = new StatusPartViewHolder();
         viewHolder.statusUnit = (TextView) root.findViewById(R.id.status_unit);
         viewHolder.statusText = (TextView) root.findViewById(R.id.status_text);
         root.setTag(viewHolder);
      }
      else
      {
         // Already instantiated
         viewHolder = (StatusPartViewHolder) root.getTag();
      }

      // Units
      viewHolder.statusUnit.setText(((Device) dataObject).metadata.get(MetadataEnum.UNIT.id));

      // Prepare status
      final StatusPartViewHolder viewHolder1 = viewHolder;
      // The callbacks write through viewHolder1, the final copy made above so the anonymous class
      // can capture it, and not through their own holder parameter.
      StatusHandlerPattern<StatusGenericDevice, StatusPartViewHolder, BaseIdentifier> statusHandler =
         new StatusHandlerPattern<StatusGenericDevice, StatusPartViewHolder, BaseIdentifier>()
         {

            @Override
            protected void handleHolderRecycling(StatusPartViewHolder viewHolder)
            {
               // Resets the value text to the "---" placeholder.
               viewHolder1.statusText.setText("---");
            }


            @Override
            protected void handleStatus(StatusPartViewHolder viewHolder, StatusGenericDevice status)
            {
               // A null or empty state also shows "---", so the text never ends up blank; any
               // other string is shown exactly as received.
               if (status.state == null || status.state.isEmpty())
               {
                  // Default
                  viewHolder1.statusText.setText("---");
               }
               else
               {
                  // Current value
                  viewHolder1.statusText.setText(status.state);
               }
            }


            @Override
            protected void handleDefaultStatus(StatusPartViewHolder viewHolder)
            {
               // Shows the same "---" placeholder as an empty state.
               viewHolder1.statusText.setText("---");
            }
         };
      // Unlike the image-based helpers, the text view is the view passed to bind here.
      statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), viewHolder.statusText,
         viewHolder);

      // Returns either the freshly inflated view or the reused root.
      return root;
   }


   /**
    * Builds the detailed view
    * 
    * @param root
    *           Parent view container
    * @param closeDetail
    *           Close detail callback
    * @return Initialized view
    */
   public View prepareDetailPartForDetailView(final ViewStub root, final Runnable closeDetail)
   {
      // Stays null when the data-format metadata does not map to a DataFormatEnum, in which case
      // nothing is inflated and the caller gets null.
      View result = null;
      Device device = (Device) dataObject;
      DataFormatEnum dataFormat =
         DataFormatEnum.getByLocalId(device.metadata.get(MetadataEnum.DATA_FORMAT.id));
      // The round mode is read on every call but used only by the numeric keyboard branch.
      RoundModeEnum roundMode = RoundModeEnum.getByLocalId(device.metadata.get(MetadataEnum.ROUND_MODE.id));

      // Depends of metadata
      if (dataFormat != null)
      {
         // A positive textLimit chooses free text limited to that many characters; zero or a
         // negative limit chooses the numeric keyboard.
         if (dataFormat.textLimit > 0)
         {
            // Text keyboard
            root.setLayoutResource(R.layout.common_devices_viewmodel_impl_generic_device_text_detailpart_viewmodel);
            result = root.inflate();
            // This assigns the field, not a local, so the task can later hide the soft keyboard
            // for this view.
            keyboardView = (EditText) result.findViewById(R.id.keyboard_text);

            // Example: a textLimit of 20 lets the field hold at most 20 characters, whether typed
            // or pasted.
            InputFilter maxLengthFilter = new InputFilter.LengthFilter(dataFormat.textLimit);
            // setFilters replaces any filters declared in the layout, so this length filter is the
            // only one left.
            keyboardView.setFilters(new InputFilter[] { maxLengthFilter });
            // Clears the field so that a new detail view starts empty.
            keyboardView.setText("");
            keyboardView.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
               @Override
               public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
               {
                  // Any editor action, whatever its actionId, sends the current text; for a
                  // hardware key only the key down sends. Returning true consumes the action so
                  // the default IME handling does not run.
                  if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                  {
                     return true;
                  }
                  // Each action that passes the check starts its own task with the text as it is
                  // at that moment.
                  new WriteValueAsyncTask(closeDetail).execute(v.getText().toString());
                  return true;
               }
            });

            // Manage text focus
            keyboardView.postDelayed(new Runnable()
            {
               // The keyboard request runs 300 ms after being posted, after this method has
               // returned. SHOW_IMPLICIT lets the system decide whether the keyboard actually
               // appears.
               @Override
               public void run()
               {
                  InputMethodManager imm = (InputMethodManager) keyboardView.getContext().getSystemService(
                     Context.INPUT_METHOD_SERVICE);
                  imm.showSoftInput(keyboardView, InputMethodManager.SHOW_IMPLICIT);
               }
            }, 300);
         }
         else
         {
            // Embedded keyboard
            root.setLayoutResource(R.layout.common_devices_viewmodel_impl_generic_device_number_detailpart_viewmodel);
            result = root.inflate();
            // This local shadows the keyboardView field, so on this branch the field keeps
            // whatever value it had before and the task only hides the soft keyboard if that value
            // is non-null.
            final NumberKeyboardView keyboardView = (NumberKeyboardView) result.findViewById(R.id.keyboard);
            // The keyboard starts at "0" and receives the unit, data format and round mode, which
            // it uses to build the value shown in its value text view.
            keyboardView.init("0", device.metadata.get(MetadataEnum.UNIT.id), dataFormat, roundMode);

            // Send code on send click
            keyboardView.getSendButton().setOnClickListener(new View.OnClickListener()
            {

               // Sends the keyboard's value text exactly as shown; each click starts a new write
               // task.
               @Override
               public void onClick(View v)
               {
                  // Retrieve value
                  String newValue = keyboardView.getValueTextView().getText().toString();

                  // Write value
                  new WriteValueAsyncTask(closeDetail).execute(newValue);
               }
            });
         }
      }
      // Returns null only when the data format was not recognised.
      return result;
   }

   /**
    * State part view holder
    * 
    */
   public static class StatusPartViewHolder
   {

      /**
       * Shows the unit taken from the device metadata.
       */
      public TextView statusUnit;

      /**
       * Shows the current state or the "---" placeholder.
       */
      public TextView statusText;

   }

   /**
    * Writing value asynchronous task
    * 
    */
   private class WriteValueAsyncTask extends BasicAsyncTask<String, Void, Void>
   {

      /** Close detail after */
      private final Runnable closeDetail;


      /**
       * The callback is stored so that both completion paths can close the detail view.
       */
      private WriteValueAsyncTask(Runnable closeDetail)
      {
         this.closeDetail = closeDetail;
      }


      /**
       * Only params[0] is sent, so execute must be given at least one string; an exception from
       * writeValue is passed to the BasicAsyncTask base class to handle.
       */
      @Override
      protected Void doInBackgroundManaged(String... params) throws Throwable
      {
         // Send new value
         CommandGenericDevice.writeValue(commandService, BaseIdentifier.parse(dataObject), params[0]);
         return null;
      }


      @Override
      protected void doPostExecuteWithResult(Void data)
      {
         // The base class handling runs first, then the keyboard is hidden and the detail is
         // closed.
         super.doPostExecuteWithResult(data);

         // Hide soft mode
         if (keyboardView != null)
         {
            InputMethodManager imm = (InputMethodManager) keyboardView.getContext().getSystemService(
               Context.INPUT_METHOD_SERVICE);
            // Uses the text field's window token, so this only applies when the text branch
            // assigned the field.
            imm.hideSoftInputFromWindow(keyboardView.getWindowToken(), 0);
         }

         // The detail closes only after the write has returned.
         closeDetail.run();
      }


      @Override
      protected void doPostExecuteWithError(Throwable ex)
      {
         // On error the base class handling runs first, then the detail closes just as it does on
         // success.
         super.doPostExecuteWithError(ex);

         // Hide soft mode
         if (keyboardView != null)
         {
            InputMethodManager imm = (InputMethodManager) keyboardView.getContext().getSystemService(
               Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(keyboardView.getWindowToken(), 0);
         }

         // The detail view closes even when the write failed.
         closeDetail.run();
      }
   }
}
