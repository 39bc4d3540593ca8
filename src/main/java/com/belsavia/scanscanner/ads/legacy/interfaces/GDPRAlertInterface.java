/*
 * Callbacks for the OK, ad-free and close actions of an alert.
 */
package com.belsavia.scanscanner.ads.legacy.interfaces;

public interface GDPRAlertInterface {

    void onClickOkButton();
    void onClickAdFreeButton();
    void onCloseGDPR();
}
