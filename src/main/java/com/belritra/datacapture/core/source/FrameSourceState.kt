/*
 * Camera.switchToDesiredState maps each value through CameraSwitchCases by ordinal, so the order
 * matters to it.
 */
package com.belritra.datacapture.core.source

enum class FrameSourceState {
    OFF,
    ON,
    STANDBY,
}
