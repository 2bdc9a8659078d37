package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import p4.b_2

/**
 * Representation of a version number.
 *
 * @property major Major version number
 * @property minor Minor version number
 * @property patch Patch version number
 */
internal class Version(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version> {

    companion object {
        /**
         * Try to parse a string into a [Version] object
         *
         * @param version String to be parsed
         *
         * @return [Version] object if valid, null if not parsable
         */
        fun parse(version: String?): Version? {
            if (version.isNullOrBlank()) {
                return null
            }

            return try {
                // Strips everything but digits and dots, so "v1.2-beta" becomes "1.2"; an empty
                // piece such as from "1..2" fails toInt.
                val stripped = version.replace(Regex("[^0-9.]"), "").split(".").map { it.toInt() }.toMutableList()
                // Pads missing parts with zeros, so "12" parses as 12.0.0; parts past the third
                // are ignored.
                while (stripped.size < 3) {
                    stripped.add(0)
                }
                Version(stripped[0], stripped[1], stripped[2])
            } catch (error: Throwable) {
                b_2.c(this, "Failed to parse version \"$version\", exception: ${error::class.java}: ${error.message}")
                null
            }
        }
    }

    /**
     * @see Object.equals
     */
    override fun equals(other: Any?): Boolean {
        return (other != null) && (other is Version) && (this.major == other.major) && (this.minor == other.minor) && (this.patch == other.patch)
    }

    /**
     * @see Object.hashCode
     */
    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    /**
     * Compare this [Version] with another
     *
     * @param other Other [Version] to compare this [Version] to
     *
     * @return 1 if this [Version] is greater than other, -1 if it is lesser and 0 if they are equal
     */
    override fun compareTo(other: Version): Int {
        // Compares major, then minor, then patch; e.g. 1.10.0 is greater than 1.9.5.
        return when {
            this.major > other.major -> 1
            this.major < other.major -> -1
            this.minor > other.minor -> 1
            this.minor < other.minor -> -1
            this.patch > other.patch -> 1
            this.patch < other.patch -> -1
            else -> 0
        }
    }

    /**
     * Human readable string representation of this [Version]
     *
     * @return Human readable string representation of this [Version]
     */
    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
