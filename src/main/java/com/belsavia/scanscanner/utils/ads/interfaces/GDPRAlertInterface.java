/*
 * Callbacks for the consent dialog's confirm and ad-free buttons and its closing.
 */
package com.belsavia.scanscanner.utils.ads.interfaces;

public interface GDPRAlertInterface {
    void onClickOkButton();
    void onCloseGDPR();
    void onClickAdFreeButton();
}
