package app.skins.listeners;

import android.database.Cursor;
import android.util.JsonReader;
import java.io.IOException;
import java.util.List;

public final class SharedCallbacks implements com.android.billingclient.api.PurchasesUpdatedListener,
    u4.y.a_2,
    w8.c_2.a_2 {

    /**
     * The class has no fields, so these three instances behave identically and can be shared.
     */
    public static final SharedCallbacks INSTANCE_A = new SharedCallbacks();

    public static final SharedCallbacks INSTANCE_B = new SharedCallbacks();

    public static final SharedCallbacks INSTANCE_C = new SharedCallbacks();

    // Results are ignored.
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        return (w8.c_2.a(jsonReader));
    }

    // True when the cursor holds at least one row.
    @Override
    public Object a(Object object) {
        Cursor cursor = (Cursor) object;
        return cursor.getCount() > 0;
    }
}
