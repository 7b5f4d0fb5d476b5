/*
 * Exposes a string id and an integer index for an item.
 */
package com.belritra.datacapture.core;

public interface Identifiable {
  String getId();

  int getIndex();
}
