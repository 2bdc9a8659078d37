package com.ua.rensatix.common.util

import com.ua.rensatix.R

/*
* Pairs an icon name identifier with the drawable resource that shows it.
* */
enum class Icons(var iconName: String, var resourceId: Int) {
    /**
     * Every iconName is a fixed uppercase, hyphenated identifier paired with its drawable.
     * Changing the spelling means that identifiers written in the old form no longer match that
     * entry. The fields are var, so they can also be reassigned at runtime.
     */
    FOUR_WAY_STRETCH("4-WAY-STRETCH", R.drawable.ic_4way_stretch),
    ADAPTABLE_3_IN_1("ADAPTABLE-3-IN-1", R.drawable.ic_adaptable3in1),
    ANTI_GLARE("ANTI-GLARE", R.drawable.ic_anti_glare),
    ANTI_ODOR("ANTI-ODOR", R.drawable.ic_anti_odor),
    CHAFE_FREE("CHAFE-FREE", R.drawable.ic_chafe_free),
    EASY_ACCESS_POCKETS("EASY-ACCESS-POCKETS", R.drawable.ic_easy_access_pockets),
    FAST_DRYING("FAST-DRYING", R.drawable.ic_fast_drying),
    INSULATED("INSULATED", R.drawable.ic_insulated),
    KEEPS_YOU_COOL("KEEPS-YOU-COOL", R.drawable.ic_keeps_you_cool),
    KEEPS_YOU_WARM("KEEPS-YOU-WARM", R.drawable.ic_keeps_you_warm),
    MOISTURE_WICKING("MOISTURE-WICKING", R.drawable.ic_moisture_wicking),
    PACKABLE("PACKABLE", R.drawable.ic_packable),
    REACTIVE_INSULATION("REACTIVE-INSULATION", R.drawable.ic_reactive_insulation),
    REFLECTIVE_DETAILS("REFLECTIVE-DETAILS", R.drawable.ic_reflective_details),
    REMOVABLE_SOCKLINER("REMOVABLE-SOCKLINER", R.drawable.ic_removable_sockliner),
    SCENT_CONTROL("SCENT-CONTROL", R.drawable.ic_scent_control),
    STRETCHY_UPPER("STRETCHY-UPPER", R.drawable.ic_stretchy_upper),
    ULTRA_CUSHIONED("ULTRA-CUSHIONED", R.drawable.ic_ultra_cushioned),
    UPF_30_SUN_PROTECTION("UPF-30-SUN-PROTECTION", R.drawable.ic_upf30),
    UPF_45_SUN_PROTECTION("UPF-45-SUN-PROTECTION", R.drawable.ic_upf45_plus),
    UPF_50_SUN_PROTECTION("UPF50-SUN-PROTECTION", R.drawable.ic_upf50_plus),
    VENTILATED("VENTILATED", R.drawable.ic_ventilated),
    WATER_RESISTANT("WATER-RESISTANT", R.drawable.ic_water_resistant),
    WATERPROOF("WATERPROOF", R.drawable.ic_waterproof),
    WINDPROOF("WINDPROOF", R.drawable.ic_windproof)
}
