/*
 * Drains an iterator into a collection, reporting whether any add changed it.
 */
package com.belritra.datacapture.core;

import java.util.Collection;
import java.util.Iterator;

final class CollectionUtils {
  public static <T> boolean addAllFrom(Collection<T> collection, Iterator<? extends T> iterator) {
    if (iterator == null) {
      throw new NullPointerException();
    } else {
      boolean modified = false;

      while(iterator.hasNext()) {
        // |= keeps adding after the first true result.
        modified |= collection.add(iterator.next());
      }

      return modified;
    }
  }
}
