// Stand-in for the Android SDK's compile-time annotation (it ships only in the SDK's android.jar,
// which neither android-all nor any served library holds).
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
