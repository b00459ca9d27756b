/*
 * Exposes a shared client builder and creates profile and email Scope objects when the class
 * loads.
 */
package app.scopes;

import com.google.android.gms.common.api.Scope;

public final class AuthScopes {
   public static final auth.ClientBuilder<Object, Object> CLIENT_BUILDER = new ObjectMap();

   static {
      new Scope("profile");
      new Scope("email");
   }
}
