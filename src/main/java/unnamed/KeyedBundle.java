/*
 * Holds a string key and an Android Bundle of extras; the class shown only exposes getters for
 * them.
 */
package unnamed;

import android.os.Bundle;

public final class KeyedBundle {
   private String key;
   private Bundle extras;

   public String getKey() {
      return this.key;
   }

   public Bundle getExtras() {
      return this.extras;
   }
}
