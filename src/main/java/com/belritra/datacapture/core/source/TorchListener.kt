package com.belritra.datacapture.core.source

/** Listens to the torch of a camera. */
interface TorchListener {
    /**
     * Camera calls this only on an actual change, for strong and weak listeners alike.
     */
    fun onTorchStateChanged(torchState: TorchState)
}
