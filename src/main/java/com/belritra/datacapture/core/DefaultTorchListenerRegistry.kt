/*
 * Keeps a camera's torch listeners in a strong set and in a list of weak references. Both
 * collections are copy-on-write, and the getters return them live, so iteration sees a snapshot.
 */
package com.belritra.datacapture.core

import com.belritra.datacapture.core.source.TorchListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/** The torch listeners of one camera: a strong set and a weak one. */
internal class DefaultTorchListenerRegistry : TorchListenerRegistry {
    private val listeners = CopyOnWriteArraySet<TorchListener>()
    private val weakListeners = CopyOnWriteArrayList<WeakReference<TorchListener>>()

    override fun addListener(listener: TorchListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: TorchListener) {
        listeners.remove(listener)
    }

    override fun getListeners(): Collection<TorchListener> = listeners

    override fun addWeakListener(listener: TorchListener) {
        // Duplicates are found by identity of the referent, so a listener is wrapped at most once
        // while it is alive.
        if (weakListeners.none { it.get() === listener }) weakListeners.add(WeakReference(listener))
    }

    override fun removeWeakListener(listener: TorchListener) {
        // Emptied references go too.
        weakListeners.removeAll { it.get().let { held -> held == null || held === listener } }
    }

    override fun getWeakListeners(): Collection<WeakReference<TorchListener>> = weakListeners
}
