/*
 * One stateless class serving three callback roles: a billing purchases listener that ignores
 * updates, a JSON parser that reads a string value, and a function testing whether a cursor has
 * rows. The three instances hold no fields, so they behave identically.
 */
package app.skins.listeners;

import android.database.Cursor;
import android.util.JsonReader;
import callbacks.Function;
import callbacks.ObjectParser;
import java.io.IOException;
import java.util.List;

public final class SharedCallbacks implements com.android.billingclient.api.PurchasesUpdatedListener,
    ObjectParser,
    Function {

    public static final SharedCallbacks INSTANCE_A = new SharedCallbacks();

    public static final SharedCallbacks INSTANCE_B = new SharedCallbacks();

    public static final SharedCallbacks INSTANCE_C = new SharedCallbacks();

    // Results are ignored.
    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List list) {
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        return ObjectParser.readString(jsonReader);
    }

    // True when the cursor holds at least one row.
    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor) object;
        return cursor.getCount() > 0;
    }
}
