package com.ua.rensatix.common.data

class CmsPreferences {
    /**
     * Both fields start empty rather than null.
     */
    var cmsBranchId = ""
    var cmsBatchTitle = ""

    /**
     * Only cmsBranchId is included; cmsBatchTitle is left out of the string.
     */
    override fun toString(): String {
        return java.lang.String.format(
            "cmsBranchId: %s",
            cmsBranchId
        )
    }
}
