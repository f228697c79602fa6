/*
 * Runnable that drops the floating icon's window to the service's idle alpha and pushes the params
 * to the WindowManager. Failures, such as when the view is not attached, are only printed.
 */
package com.lornerex.service;

class AlphaUpdater implements Runnable {
    final LorneRexService service;

    AlphaUpdater(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    public void run() {
        try {
            this.service.floatingParams.alpha = this.service.idleAlpha;
            this.service.windowManager.updateViewLayout(this.service.floatingView, this.service.floatingParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
