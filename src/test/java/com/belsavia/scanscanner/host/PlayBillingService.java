// Host part for the Play billing service (the Play store's in-app billing service, which this host
// lacks): a local binder that answers the real billing library (com.android.billingclient 4.0.0)
// as the store would. install() makes it resolvable and bindable where the library looks for the
// store (AppHost does this before the app's first screen). It reports billing as supported, so
// the connection is OK and the client ready; answers product-details queries with the catalogue
// below, as JSON for the product ids asked for and of the type asked for (the library builds the
// SkuDetails from it); finds no purchases; and answers every purchase flow unpaid: ERROR and no
// buy intent, which the library hands to the app's PurchasesUpdatedListener with no purchase.
// Nothing here turns a user paid.
package com.belsavia.scanscanner.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.billingclient.api.BillingClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingService extends Binder {

    /** The store's catalogue: product id, type, title, price, price in micros (USD), billing period. */
    private static final String[][] CATALOGUE = {
            {"lifetime_full_access", BillingClient.SkuType.INAPP, "Lifetime full access", "$49.99", "49990000", ""},
            {"1.month", BillingClient.SkuType.SUBS, "Premium, one month", "$4.99", "4990000", "P1M"},
            {"1.year", BillingClient.SkuType.SUBS, "Premium, one year", "$29.99", "29990000", "P1Y"},
    };

    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    // The store service's calls that the library makes for the app, numbered as its proxy numbers them.
    private static final int IS_BILLING_SUPPORTED = 1, GET_SKU_DETAILS = 2, GET_BUY_INTENT = 3, GET_PURCHASES = 4,
            GET_BUY_INTENT_EXTRA_PARAMS = 8, IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10,
            GET_PURCHASES_EXTRA_PARAMS = 11, GET_SKU_DETAILS_EXTRA_PARAMS = 901;

    private static final AtomicInteger flowsAnswered = new AtomicInteger();

    private PlayBillingService() {
    }

    /** Makes the store's billing service resolvable and bindable, as on a device with the Play store. */
    public static void install(Context context) {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(bind, store);
        ComponentName component = new ComponentName(store.serviceInfo.packageName, store.serviceInfo.name);
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(bind).setComponent(component), component, new PlayBillingService());
    }

    /** How many purchase flows the store has answered (unpaid) in this process. */
    public static int flowsAnswered() {
        return flowsAnswered.get();
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IS_BILLING_SUPPORTED && code != IS_BILLING_SUPPORTED_EXTRA_PARAMS && code != GET_SKU_DETAILS
                && code != GET_SKU_DETAILS_EXTRA_PARAMS && code != GET_PURCHASES && code != GET_PURCHASES_EXTRA_PARAMS
                && code != GET_BUY_INTENT && code != GET_BUY_INTENT_EXTRA_PARAMS) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // API version
        data.readString(); // the app's package
        String type = data.readString(); // for a buy intent, the product id
        reply.writeNoException();
        if (code == IS_BILLING_SUPPORTED || code == IS_BILLING_SUPPORTED_EXTRA_PARAMS) {
            reply.writeInt(BillingClient.BillingResponseCode.OK);
            return true;
        }
        Bundle answer = new Bundle();
        if (code == GET_SKU_DETAILS || code == GET_SKU_DETAILS_EXTRA_PARAMS) {
            List<String> asked = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data).getStringArrayList("ITEM_ID_LIST") : null;
            answer.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
            answer.putStringArrayList("DETAILS_LIST", details(type, asked));
        } else if (code == GET_PURCHASES || code == GET_PURCHASES_EXTRA_PARAMS) {
            answer.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        } else {
            flowsAnswered.incrementAndGet();
            answer.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR);
            answer.putString("DEBUG_MESSAGE", "No payment on this host: the purchase did not go through.");
        }
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    /** The catalogue's products of the given type among the ids asked for, as the store's JSON. */
    private static ArrayList<String> details(String type, List<String> asked) {
        ArrayList<String> details = new ArrayList<>();
        for (String[] product : CATALOGUE) {
            if (product[1].equals(type) && asked != null && asked.contains(product[0])) {
                try {
                    JSONObject json = new JSONObject().put("productId", product[0]).put("type", product[1])
                            .put("title", product[2]).put("description", product[2]).put("price", product[3])
                            .put("price_amount_micros", Long.parseLong(product[4])).put("price_currency_code", "USD");
                    if (!product[5].isEmpty()) json.put("subscriptionPeriod", product[5]);
                    details.add(json.toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return details;
    }
}
