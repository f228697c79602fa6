/*
 * Gives some action codes a second behaviour on long press, sharing the service's state with the
 * tap handler. Home runs its alternate action, Wi-Fi and Bluetooth open their settings, and volume
 * goes to maximum or to mute. A favourite entry is cleared and the favourites persisted. The
 * return value tells the grid whether the press was consumed.
 */
package com.lornerex.service;

import android.view.View;
import android.widget.AdapterView;

import com.lornerex.constants.ActionConstants;
import com.lornerex.datamodel.ActionItem;

class ActionLongClickListener implements AdapterView.OnItemLongClickListener {
    final LorneRexService service;

    ActionLongClickListener(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The same position is used both for actionList here and for favorList in the 2000 case,
        // so the two lists must line up for favourite entries.
        ActionItem actionItem = this.service.actionList.get(position);
        if (actionItem != null) {
            switch (actionItem.getAction()) {
                case 1000:
                    this.service.popupDialog.dismiss();
                    this.service.homeHandler.performAlternate();
                    break;
                case 1005:
                    this.service.popupDialog.dismiss();
                    this.service.wifiController.openSettings();
                    break;
                case 1007:
                    this.service.popupDialog.dismiss();
                    this.service.bluetoothController.openSettings();
                    break;
                case 1015:
                    this.service.multiActionHandler.setMaxVolume();
                    break;
                case 1016:
                    this.service.multiActionHandler.muteVolume();
                    break;
                case 2000:
                    // Replace the long-pressed favourite with an empty slot and persist the list
                    this.service.favorList.remove(position);
                    this.service.favorList.add(position, ActionConstants.EMPTY_SLOT);
                    this.service.favorAdapter.notifyDataSetChanged();
                    // Panel 3 is redrawn with true as the second argument, where the tap handlers
                    // pass false, and the list is saved only after that, under "list_favor".
                    this.service.showPanel(3, true);
                    this.service.storage.putList("list_favor", this.service.favorList);
                    break;
                default:
                    // Codes without a long-press meaning return false, so the grid treats the
                    // press as not consumed.
                    return false;
            }
        }
        // A handled long press consumes the event, so no tap follows it.
        return actionItem != null;
    }
}
