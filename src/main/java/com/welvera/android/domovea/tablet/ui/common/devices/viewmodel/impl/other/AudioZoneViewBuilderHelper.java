/*
 * Builds the UI pieces for an audio zone cell: four clickable button configurations that send
 * power and source commands, and a state part that shows the power state as an image and the
 * volume as text. Each button's runnable parses a BaseIdentifier from the device when it runs and
 * hands it, with the command service, to a CommandAudioZone call. prepareStatePartForCellView
 * inflates a view or reuses one, then binds a StatusHandlerPattern to the status service and
 * listener so that StatusAudioZone values drive the image and text. All collaborators are fixed in
 * the constructor and shared by every builder method.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.other;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.other.CommandAudioZone;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusAudioZone;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

/**
 * Audio zone builder helper
 * 
 */
public class AudioZoneViewBuilderHelper
{

   /** Data object */
   private final Device dataObject;

   /** Command service */
   private final CommandService commandService;

   /** Application resources */
   private final Resources resources;

   /** Status service */
   private final StatusService statusService;

   /** Status subset manager */
   private final StatusSubsetListenerImpl statusListener;

   /** Image worker */
   private final InAppBitmapWorker imageWorker;


   /**
    * Building helper
    * 
    * @param dataObject
    *           Audio zone
    * @param commandService
    *           Command service
    * @param statusService
    *           Status service
    * @param statusListener
    *           Status listener
    * @param imageWorker
    *           Image worker
    * @param resources
    *           Display resources
    */
   public AudioZoneViewBuilderHelper(
      Device dataObject,
      CommandService commandService,
      StatusService statusService,
      StatusSubsetListenerImpl statusListener,
      InAppBitmapWorker imageWorker,
      Resources resources)
   {
      this.dataObject = dataObject;
      this.commandService = commandService;
      this.resources = resources;
      this.statusService = statusService;
      this.statusListener = statusListener;
      this.imageWorker = imageWorker;
   }


   /**
    * Gets switch off command
    * 
    * @return Switch off command
    */
   public UIButtonCommandConf getSwitchOffCommand()
   {
      // The label is read from resources once, when this configuration is built, while the device
      // identifier is parsed again on every click, so each click sends a switch-off for this one
      // device.
      return new UIClickableButtonCommandConf(R.drawable.stateindication_b_off,
             resources.getString(R.string.label_binaryLight_action_turnOff),
             new Runnable()
             {
                @Override
                public void run()
                {
                   CommandAudioZone.switchOff(commandService, BaseIdentifier.parse(dataObject));
                }
             });
   }


   /**
    * Gets switch on command
    * 
    * @return Switch on command
    */
   public UIButtonCommandConf getSwitchOnCommand()
   {
      // Same shape as the switch-off configuration, with the on image and the turn-on label; each
      // click sends CommandAudioZone.switchOn for this device.
      return new UIClickableButtonCommandConf(R.drawable.stateindication_b_on,
             resources.getString(R.string.label_binaryLight_action_turnOn),
             new Runnable()
             {
                @Override
                public void run()
                {
                   CommandAudioZone.switchOn(commandService, BaseIdentifier.parse(dataObject));
                }
             });
   }


   /**
    * Gets command to decrement the source index
    * 
    * @return Command to decrement source index
    */
   public UIButtonCommandConf getLessSourceCommand()
   {
      // Builds the source-minus button; each click asks the command service to step this zone's
      // source down by calling CommandAudioZone.sourceDown.
      return new UIClickableButtonCommandConf(R.drawable.buttons_b_source_minus,
             resources.getString(R.string.label_audioZone_action_source_minus),
             new Runnable()
             {
                @Override
                public void run()
                {
                   CommandAudioZone.sourceDown(commandService, BaseIdentifier.parse(dataObject));
                }
             });
   }


   /**
    * Gets command to increment the source index
    * 
    * @return Command to increment source index
    */
   public UIButtonCommandConf getMoreSourceCommand()
   {
      // Mirror of the source-minus button; each click calls CommandAudioZone.sourceUp for this
      // device.
      return new UIClickableButtonCommandConf(R.drawable.buttons_b_source_plus,
             resources.getString(R.string.label_audioZone_action_source_plus),
             new Runnable()
             {
                @Override
                public void run()
                {
                   CommandAudioZone.sourceUp(commandService, BaseIdentifier.parse(dataObject));
                }
             });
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
      // Holds the image and text views for whichever root ends up being returned, whether it was
      // just inflated or reused.
      StatusPartViewHolder viewHolder;
      // A ViewStub means the part has not been inflated yet; any other root must be a view that an
      // earlier call returned, whose tag is the StatusPartViewHolder set below. Any other tag type
      // makes the cast in the reuse branch throw, and a null tag leaves the holder null.
      if (root instanceof ViewStub)
      {
         // NOT instantiated
         ((ViewStub) root).setLayoutResource(R.layout.common_devices_viewmodel_impl_light_statepart);
         // setLayoutResource has to run before inflate; inflate puts the new layout in the stub's
         // place in its parent and returns it, and that view becomes the root returned to the
         // caller.
         root = ((ViewStub) root).inflate();
         viewHolder = new StatusPartViewHolder();
         viewHolder.status = (ImageView) root.findViewById(R.id.status);
         viewHolder.statusText = (TextView) root.findViewById(R.id.status_text);
         // Storing the holder in the tag is what lets a later call on this returned view skip
         // inflating and the findViewById lookups.
         root.setTag(viewHolder);
      }
      else
      {
         // Already instantiated
         viewHolder = (StatusPartViewHolder) root.getTag();
      }

      // Define status handler
      StatusHandlerPattern<StatusAudioZone, StatusPartViewHolder, BaseIdentifier> statusHandler =
         new StatusHandlerPattern<StatusAudioZone, StatusPartViewHolder, BaseIdentifier>()
         {

            // Leaves the image and volume text as they are; no views are cleared here.
            @Override
            protected void handleHolderRecycling(StatusPartViewHolder viewHolder)
            {
               // Nothing to do
            }


            // Power on loads the on image and anything else loads the off image; the volume is
            // boxed as a Double and formatted as a percentage.
            @Override
            protected void handleStatus(StatusPartViewHolder viewHolder, StatusAudioZone status)
            {
               // State
               if (status.powerState)
               {
                  // ON
                  smoothLoadImage(imageWorker, R.drawable.stateindication_s_on, viewHolder.status);
               }
               else
               {
                  // OFF
                  smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, viewHolder.status);

               }

               // Volume
               viewHolder.statusText.setText(UnitUtils.formatUnit(new Double(status.volume), UnitEnum.PERCENTAGE));
            }


            // Shows the off image and formats a null volume with the percentage unit, so nothing
            // here depends on a StatusAudioZone value.
            @Override
            protected void handleDefaultStatus(StatusPartViewHolder viewHolder)
            {
               smoothLoadImage(imageWorker, R.drawable.stateindication_s_off, viewHolder.status);
               // The cast fixes the argument's type as Double so the call resolves to the Double
               // overload even though the value is null.
               viewHolder.statusText.setText(UnitUtils.formatUnit((Double) null, UnitEnum.PERCENTAGE));
            }
         };
      // The status image view and the holder are passed in together with the identifier parsed
      // from this device; the callbacks above then write into this holder.
      statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), viewHolder.status, viewHolder);

      // Returns the inflated view on the first call and the same view that was passed in on later
      // calls.
      return root;
   }

   /**
    * State part view holder
    * 
    */
   public static class StatusPartViewHolder
   {

      /**
       * Power-state image, filled by the status callbacks.
       */
      ImageView status;

      /**
       * Volume text, formatted as a percentage by the status callbacks.
       */
      TextView statusText;

   }
}
