/*
 * Registers torch listeners in two kinds, direct or weak, each with its own add, remove and
 * getter; weak ones are returned as WeakReference wrappers.
 */
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.TorchListener;

import java.lang.ref.WeakReference;
import java.util.Collection;

public interface TorchListenerRegistry {
  void addListener(TorchListener listener);

  void removeListener(TorchListener listener);

  Collection<TorchListener> getListeners();

  void addWeakListener(TorchListener listener);

  void removeWeakListener(TorchListener listener);

  Collection<WeakReference<TorchListener>> getWeakListeners();
}
