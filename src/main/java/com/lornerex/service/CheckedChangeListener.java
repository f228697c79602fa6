/*
 * Turns the switch's boolean into one of the two Settings.System brightness-mode constants. This
 * means setBrightnessMode always receives a mode value rather than a raw flag.
 */
package com.lornerex.service;

import android.provider.Settings;
import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LorneRexService service;

    CheckedChangeListener(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    /**
     * Checked maps to automatic brightness, unchecked to manual.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.service.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } else {
            this.service.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
    }
}
