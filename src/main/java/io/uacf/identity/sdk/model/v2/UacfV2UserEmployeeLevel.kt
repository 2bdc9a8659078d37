/*
 * Values of UacfV2UserProfile.employeeLevel, which can also be null.
 */
package io.uacf.identity.sdk.model.v2

enum class UacfV2UserEmployeeLevel {
    EMPLOYEE,
    NONE,
    UNKNOWN
}
