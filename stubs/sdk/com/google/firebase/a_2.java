// Stand-in for the Firebase SDK (not served): the app, its options and its component container.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static a_2 defaultApp;

    public final Options c;
    public final Components d = new Components();

    private a_2(Options options) {
        this.c = options;
        d.map.put(c6.f_2.class, new c6.f_2());
    }

    /** Initialises the default app from the string resources, as the init provider does at start-up. */
    public static synchronized a_2 c(Context context) {
        // A missing google_app_id still makes an app here; the SDK makes none.
        if (defaultApp == null) {
            Options options = new Options();
            options.b = string(context, "google_app_id");
            options.c = string(context, "firebase_database_url");
            options.g = string(context, "project_id");
            defaultApp = new a_2(options);
        }
        return defaultApp;
    }

    public static synchronized a_2 b() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    /** Checks the app was not deleted; nothing deletes it here. */
    public void a() {
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static final class Options {
        public String b;
        public String c;
        public String g;
    }

    public static final class Components {
        final Map<Class<?>, Object> map = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(map.get(type));
        }
    }
}
