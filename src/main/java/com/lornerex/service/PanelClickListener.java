/*
 * Returns the popup to the panel stored in service.previousPanel, passing false like the tap
 * handlers do.
 */
package com.lornerex.service;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final LorneRexService service;

    PanelClickListener(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    public void onClick(View view) {
        this.service.showPanel(this.service.previousPanel, false);
    }
}
