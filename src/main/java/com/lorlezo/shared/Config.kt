/*
 * Holds process-wide mutable settings and an ordered registry of tracking services; register
 * appends without checking for duplicates.
 */
package com.lorlezo.shared

object Config {

    private val _instances = mutableListOf<ITrackService>()

    fun register(service: ITrackService) {
        _instances.add(service)
    }

    val instances: List<ITrackService>
        get() = _instances

    var clientId = ""
    var locale = ""
    var formatter = true
    var mobileRegex = ""
    var mobileMaxLength = 0

}
