/*
 * Stand-in for MultiType 2.x (me.drakeet.multitype:multitype 2.x, not served by any registry):
 * class me.drakeet.multitype.ProviderNotFoundException, thrown when an item's class (and none of its
 * super types) has a registered ItemViewProvider.
 */
package me.drakeet.multitype;

import android.support.annotation.NonNull;

public class ProviderNotFoundException extends RuntimeException {

    public ProviderNotFoundException(@NonNull Class<?> clazz) {
        super("Do you have registered the provider for " + clazz.getName() + " class?");
    }
}
