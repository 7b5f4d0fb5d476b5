/*
 * Camera sends only changes: applying the current state again notifies no listener.
 */
package com.belritra.datacapture.core.source

enum class TorchState {
    OFF,
    ON,
}
