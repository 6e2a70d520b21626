/*
 * Builds the UI for a priority device: start and stop button configurations that send
 * CommandPriority calls, and a state part whose image shows whether a priority is running. The
 * constructor settles the two button labels once, taking them from device metadata and falling
 * back to translated strings, and the command getters reuse those labels.
 * prepareStatePartForCellView inflates or reuses the part and binds a StatusHandlerPattern so that
 * each StatusPriority value sets the image and its visibility. Every collaborator is fixed at
 * construction and shared by the builder methods.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.other;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.other.CommandPriority;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusPriority;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

/**
 * Priority build helper
 * 
 */
public class PriorityViewBuilderHelper
{

   /** Data object */
   private final Device dataObject;

   /** Command service */
   private final CommandService commandService;

   /** Status service */
   private final StatusService statusService;

   /** Status subset manager */
   private final StatusSubsetListenerImpl statusListener;

   /** Image worker */
   private final InAppBitmapWorker imageWorker;

   /** Display resources */
   private final Resources resources;

   /** Cancel priority label */
   private String cancelLabel;

   /** Start priority label */
   private String startLabel;


   /**
    * Building helper
    * 
    * @param dataObject
    *           Priority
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
   public PriorityViewBuilderHelper(
      Device dataObject,
      CommandService commandService,
      StatusService statusService,
      StatusSubsetListenerImpl statusListener,
      InAppBitmapWorker imageWorker,
      Resources resources)
   {
      this.dataObject = dataObject;
      this.commandService = commandService;
      this.statusService = statusService;
      this.statusListener = statusListener;
      this.imageWorker = imageWorker;
      this.resources = resources;

      // Customize label if defined
      this.cancelLabel = dataObject.metadata.get(MetadataEnum.CUSTOM_ENDPRIORITY_LABEL.id);
      // A custom label in metadata wins; only a missing key (null) falls back to the resource
      // string, so an empty custom label is kept as it is.
      if (this.cancelLabel == null)
      {
         // Needs to be translated
         this.cancelLabel = resources.getString(R.string.label_priority_action_cancel);
      }
      // Same rule for the start label: metadata first, resource string only when the key is
      // absent.
      this.startLabel = dataObject.metadata.get(MetadataEnum.CUSTOM_BEGINPRIORITY_LABEL.id);
      if (this.startLabel == null)
      {
         // Needs to be translated
         this.startLabel = resources.getString(R.string.label_priority_action_start);
      }
   }


   /**
    * Gets command stop
    * 
    * @return Command to stop priority
    */
   public UIButtonCommandConf getStopCommand()
   {
      // The stop button uses the cancel label chosen in the constructor; each click parses the
      // device identifier and sends CommandPriority.stop.
      return new UIClickableButtonCommandConf(R.drawable.buttons_b_forceend, cancelLabel, new Runnable()
      {
         @Override
         public void run()
         {
            CommandPriority.stop(commandService, BaseIdentifier.parse(dataObject));
         }
      });
   }


   /**
    * Gets start priority
    * 
    * @return Command to start priority
    */
   public UIButtonCommandConf getStartCommand()
   {
      // The start button uses the start label from the constructor; each click sends
      // CommandPriority.start for this device.
      return new UIClickableButtonCommandConf(R.drawable.buttons_b_forceon, startLabel, new Runnable()
      {
         @Override
         public void run()
         {
            CommandPriority.start(commandService, BaseIdentifier.parse(dataObject));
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
      StatusPartViewHolder viewHolder;
      // A ViewStub is inflated with the priority layout and given a new holder; any other root
      // must carry the holder stored in its tag by an earlier call.
      if (root instanceof ViewStub)
      {
         // NOT instantiated
         ((ViewStub) root).setLayoutResource(R.layout.common_devices_viewmodel_impl_priority_statepart);
         root = ((ViewStub) root).inflate();
         viewHolder = new StatusPartViewHolder();
         viewHolder.status = (ImageView) root.findViewById(R.id.status);
         // The tag holds the holder so that a later call on this returned view can reuse it.
         root.setTag(viewHolder);
      }
      else
      {
         // Already instantiated
         viewHolder = (StatusPartViewHolder) root.getTag();
      }

      // Prepare status
      final StatusPartViewHolder viewHolder1 = viewHolder;
      // The callbacks change visibility through viewHolder1, the final copy made above, and load
      // images through their holder parameter.
      StatusHandlerPattern<StatusPriority, StatusPartViewHolder, BaseIdentifier> statusHandler =
         new StatusHandlerPattern<StatusPriority, StatusPartViewHolder, BaseIdentifier>()
         {

            // GONE hides the image and also frees its layout space.
            @Override
            protected void handleHolderRecycling(StatusPartViewHolder viewHolder)
            {
               // Hide status
               viewHolder1.status.setVisibility(View.GONE);
            }


            @Override
            protected void handleStatus(StatusPartViewHolder viewHolder, StatusPriority status)
            {
               // Both begin states show the same start image, made visible. END_PRIORITY makes it
               // INVISIBLE, which hides it but keeps its space. A null state fails at the switch
               // with a NullPointerException, and any other enum value throws
               // IllegalStateException.
               switch (status.priorityState)
               {
                  case BEGIN_PRIORITY_OFF_OR_UP:
                     smoothLoadImage(imageWorker, R.drawable.stateindication_state_prioritystart, viewHolder.status);
                     viewHolder1.status.setVisibility(View.VISIBLE);
                     break;
                  case BEGIN_PRIORITY_ON_OR_DOWN:
                     smoothLoadImage(imageWorker, R.drawable.stateindication_state_prioritystart, viewHolder.status);
                     viewHolder1.status.setVisibility(View.VISIBLE);
                     break;
                  case END_PRIORITY:
                     viewHolder1.status.setVisibility(View.INVISIBLE);
                     break;
                  default:
                     throw new IllegalStateException("Unhandled priority state : " + status.priorityState);
               }

            }


            @Override
            protected void handleDefaultStatus(StatusPartViewHolder viewHolder)
            {
               // Loads the start image without changing visibility, so the image keeps whatever
               // visibility it already had.
               smoothLoadImage(imageWorker, R.drawable.stateindication_state_prioritystart, viewHolder.status);
            }
         };
      // The status image view and the holder are bound together with the identifier parsed from
      // this device.
      statusHandler.bind(statusService, statusListener, BaseIdentifier.parse(dataObject), viewHolder.status, viewHolder);

      // Returns the inflated view on the first call and the reused root on later calls.
      return root;
   }

   /**
    * State part view holder
    * 
    */
   public static class StatusPartViewHolder
   {

      /**
       * The only view in this part, the priority state image.
       */
      ImageView status;

   }
}
