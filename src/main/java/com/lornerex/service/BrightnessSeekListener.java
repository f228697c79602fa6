/*
 * Forwards both brightness-panel seek bars to the service, telling them apart by view id. The
 * level bar sets brightness on every progress change. The timeout bar calls setScreenTimeout with
 * false while moving and with true once the finger lifts.
 */
package com.lornerex.service;

import android.widget.SeekBar;

import com.touch.easytouchtouch.styleios.styleios.R;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final LorneRexService service;

    BrightnessSeekListener(LorneRexService lorneRexService) {
        this.service = lorneRexService;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.main_popup_bright_control_sblevel:
                this.service.setBrightnessLevel(progress);
                return;
            case R.id.main_popup_bright_control_sbtimeout:
                this.service.setScreenTimeout(seekBar.getProgress(), false);
                return;
            default:
                return;
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the timeout bar acts when tracking stops. The true flag marks the final value after
        // the false calls made during the drag.
        switch (seekBar.getId()) {
            case R.id.main_popup_bright_control_sbtimeout:
                this.service.setScreenTimeout(seekBar.getProgress(), true);
            default:
        }
    }
}
