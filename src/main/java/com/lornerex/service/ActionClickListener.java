/*
 * Routes taps on the popup's action grid to the shared LorneRexService by each item's numeric
 * action code. Some codes close the popup dialog and hand off to a controller, handler or
 * activity. Others switch the visible panel through showPanel with false, or toggle a device
 * setting and redraw the tapped item. The listener keeps no state of its own: the list, dialog,
 * controllers and animation it uses all live on the service.
 */
package com.lornerex.service;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lornerex.activity.AllAppActivity;
import com.lornerex.datamodel.ActionItem;
import com.lornerex.device.AdminLockController;

class ActionClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owning service; every case reads its action list, dialog, controllers or handlers.
     */
    final LorneRexService service;

    ActionClickListener(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    /**
     * Handles a tap on an item of the action grid; position indexes service.actionList, and a
     * null entry is ignored. Codes with no case fall to default and do nothing.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The grid position indexes actionList directly, so the adapter must present that list in
        // the same order.
        ActionItem actionItem = this.service.actionList.get(position);
        if (actionItem != null) {
            Intent intent;
            switch (actionItem.getAction()) {
                case 1000:
                    // Closes the popup before an action that leads away from it; codes 1002, 1004,
                    // 1006, 1013, 1018, 1019 and 2000 follow the same order.
                    this.service.popupDialog.dismiss();
                    this.service.homeHandler.perform();
                    break;
                case 1001:
                    this.service.showPanel(2, false);
                    break;
                case 1002:
                    this.service.popupDialog.dismiss();
                    new AdminLockController(this.service).lock();
                    break;
                case 1003:
                    this.service.showPanel(3, false);
                    break;
                case 1004:
                    this.service.popupDialog.dismiss();
                    this.service.airplaneModeController.openSettings();
                    break;
                case 1005:
                    // updateWifiItem runs before getValue() is read, so any change it makes to the
                    // item's value is what reaches setEnabled; 1007 and 1008 keep the same order.
                    this.service.updateWifiItem(actionItem, false);
                    this.service.wifiController.setEnabled(actionItem.getValue());
                    break;
                case 1006:
                    this.service.popupDialog.dismiss();
                    this.service.locationController.openSettings();
                    break;
                case 1007:
                    this.service.updateBluetoothItem(actionItem, false);
                    this.service.bluetoothController.setEnabled(actionItem.getValue());
                    break;
                case 1008:
                    this.service.updateRotationItem(actionItem, false);
                    this.service.rotationController.setAutoRotate(actionItem.getValue());
                    break;
                case 1009:
                    // The popup stays open here; only the tapped cell plays the shared click
                    // animation while background apps are killed.
                    view.startAnimation(this.service.clickAnimation);
                    this.service.taskKiller.killBackgroundApps();
                    break;
                case 1010:
                    // The torch is flipped from the controller's current state, and the item is
                    // redrawn only after that, so its look follows the new state.
                    if (!this.service.flashlightController.isEnabled()) {
                        this.service.flashlightController.setTorch(true);
                    } else {
                        this.service.flashlightController.setTorch(false);
                    }
                    this.service.updateFlashlightItem(actionItem, false);
                    break;
                case 1011:
                // Codes 1011 and 1014 share one case and both open panel 1.
                case 1014:
                    this.service.showPanel(1, false);
                    break;
                case 1012:
                    // Ringer mode changes first, so updateSoundModeItem draws the mode just set.
                    this.service.multiActionHandler.cycleRingerMode();
                    this.service.updateSoundModeItem(actionItem);
                    break;
                case 1013:
                    this.service.popupDialog.dismiss();
                    intent = new Intent(this.service, AllAppActivity.class);
                    // A new task is required when a Service starts an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The tapped grid position travels to AllAppActivity as the "pos" extra.
                    intent.putExtra("pos", position);
                    this.service.startActivity(intent);
                    break;
                case 1015:
                    this.service.multiActionHandler.raiseVolume();
                    break;
                case 1016:
                    this.service.multiActionHandler.lowerVolume();
                    break;
                case 1017:
                    this.service.showPanel(4, false);
                    break;
                case 1018:
                    this.service.popupDialog.dismiss();
                    this.service.settingsHandler.perform();
                    break;
                case 1019:
                    this.service.popupDialog.dismiss();
                    this.service.homeHandler.performAlternate();
                    break;
                case 2000:
                    this.service.popupDialog.dismiss();
                    // The package name stored on the item picks the app to start.
                    this.service.appLauncher.launchApp(actionItem.getPackageName());
                    break;
                default:
                    break;
            }
        }
    }
}
