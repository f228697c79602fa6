package com.lornerex.service;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LorneRexService service;

    CheckedChangeListener(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    /**
     * Checked maps to switch mode 1, unchecked to 0.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            this.service.setSwitchMode(1);
        } else {
            this.service.setSwitchMode(0);
        }
    }
}
