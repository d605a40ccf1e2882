/*
 * Keeps three integer counters, a purchasing flag and a JSON subscription list in the private
 * "CounterPreference" file. Each setter opens its own editor and saves with apply, which writes to
 * disk asynchronously while later reads already see the new in-memory value. The flag and the
 * subscription list are only read here.
 */
package app.skins.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;
import model.Subscription;
import checks.ArgChecks;

public final class CounterPrefs {
    public SharedPreferences prefs;

    public CounterPrefs(Context context) {
        ArgChecks.checkNotNullParameter(context, "context");
        this.prefs = context.getSharedPreferences("CounterPreference", Context.MODE_PRIVATE);
    }

    /**
     * The counters use the keys ending One, Two and Three and read as 0 until they are first set.
     */
    public final void setCounter(int n) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("universalCounterOne", n);
        edit.apply();
    }

    public final int getCounter() {
        return this.prefs.getInt("universalCounterOne", 0);
    }

    public final void setIndex(int n) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("universalCounterTwo", n);
        edit.apply();
    }

    public final int getIndex() {
        return this.prefs.getInt("universalCounterTwo", 0);
    }

    public final void setAdCount(int n) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("universalCounterThree", n);
        edit.apply();
    }

    public final int getAdCount() {
        return this.prefs.getInt("universalCounterThree", 0);
    }

    public final boolean isPurchasing() {
        return this.prefs.getBoolean("isPurchasing", false);
    }

    /**
     * Returns null when the key is absent; otherwise returns a new mutable ArrayList parsed from
     * the stored JSON, so callers can change the list without touching the preference.
     */
    public final ArrayList<Subscription> getSubscriptions() {
        if (prefs.contains("appSubscription")) {
            String json = prefs.getString("appSubscription", null);
            Subscription[] parsed = new Gson().fromJson(json, Subscription[].class);
            // Gson returns null for a null or empty JSON string, and this check then throws
            // instead of returning an empty list.
            ArgChecks.checkNotNullValue(parsed, "gson.fromJson(\n         \u2026:class.java\n            )");
            // Arrays.copyOf makes a fresh array, so the list does not share the array that Gson
            // returned.
            List<Subscription> list = kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(parsed, parsed.length));
            return new ArrayList(list);
        }
        return null;
    }
}
