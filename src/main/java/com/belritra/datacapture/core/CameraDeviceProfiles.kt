package com.belritra.datacapture.core

/**
 * All Camera1 device profiles, in the order they are tried; the generic profile matches any model
 * and comes last.
 */
internal object CameraDeviceProfiles {
    /**
     * forModel takes the first match, so a new device profile goes before the generic one.
     * Anything placed after it is never reached.
     */
    val all: List<CameraDeviceProfile> = listOf(
        AlgizRt8Quirks.INSTANCE, Ct40DeviceQuirks.INSTANCE, Ct60DeviceQuirks.INSTANCE,
        EleL00DeviceQuirks.INSTANCE, Galaxy920DeviceQuirks.INSTANCE,
        GalaxyNote8DeviceQuirks.INSTANCE, GalaxyS6DeviceQuirks.INSTANCE,
        GalaxyS7DeviceQuirks.INSTANCE, GalaxyS7EdgeDeviceQuirks.INSTANCE,
        GalaxyS8DeviceQuirks.INSTANCE, GalaxyS9DeviceQuirks.INSTANCE, GtP1000DeviceQuirks.INSTANCE,
        HtcOneXDeviceQuirks.INSTANCE, MhaL29DeviceQuirks.INSTANCE, Nexus4Quirks.INSTANCE,
        SamsungA530A730Quirks.INSTANCE, SamsungG355Quirks.INSTANCE, SamsungG973Quirks.INSTANCE,
        SamsungJ327Quirks.INSTANCE, SamsungJ5Quirks.INSTANCE, SamsungN920Quirks.INSTANCE,
        SamsungN950Quirks.INSTANCE, SamsungN970Quirks.INSTANCE, SamsungS4DeviceQuirks.INSTANCE,
        CoreX4CameraProfile, Nokia72CameraProfile, Model5033CameraProfile, SamsungT320ParametersFix,
        GenericCameraProfile(),
    )

    /** The first profile whose pattern matches [model] (e.g. Build.MODEL). */
    fun forModel(model: String): CameraDeviceProfile = all.first { it.matchesModel(model) }
}
