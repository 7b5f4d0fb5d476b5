/*
 * Supplies an iterable of Identifiable items to callers.
 */
package com.belritra.datacapture.core;

public interface IdentifiableProvider {
  Iterable<Identifiable> getIdentifiables();
}
