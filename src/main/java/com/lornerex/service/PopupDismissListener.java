/*
 * When the popup closes, restores the floating icon at full opacity, restarts its fade timer and
 * adds it back to the window. A failed add, for example when the view is already attached, is
 * ignored.
 */
package com.lornerex.service;

import android.content.DialogInterface;

class PopupDismissListener implements DialogInterface.OnDismissListener {
    final LorneRexService service;

    PopupDismissListener(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        this.service.floatingParams.alpha = 1.0f;
        this.service.scheduleFade();
        try {
            this.service.windowManager.addView(this.service.floatingView, this.service.floatingParams);
        } catch (Exception e) {
        }
    }
}
