// Stand-in for androidx.annotation (this class is not in the served jar): a nullness annotation (not in the annotation jar here)
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
