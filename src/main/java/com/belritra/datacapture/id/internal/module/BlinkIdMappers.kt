/*
 * Translates the scanning library's document classification enums into this SDK's own types:
 * document kinds become the SDK's DocumentType, and issuing regions become English display names.
 * The two extension functions are independent: neither calls the other, they share no state, and
 * they need no call order. Both are exhaustive when expressions with no else branch, so each
 * library enum constant must have an explicit branch here.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.entities.recognizers.blinkid.generic.classinfo.Region
import com.microblink.entities.recognizers.blinkid.generic.classinfo.Type
import com.belritra.datacapture.id.data.DocumentType

/**
 * Maps each library Type constant to the DocumentType of the same meaning, usually with the same
 * name. NONE maps to DocumentType.NONE rather than to null, so callers always get a non-null
 * value. Because this when is an expression with no else branch, it must list every enum constant;
 * if the library adds a Type constant, this function stops compiling until a branch is added, so
 * no case is silently dropped.
 */
internal fun Type.toSdcDocumentType(): DocumentType = when (this) {
    Type.NONE -> DocumentType.NONE
    Type.ADDRESS_CARD -> DocumentType.ADDRESS_CARD
    Type.ALIEN_ID -> DocumentType.ALIEN_ID
    Type.ALIEN_PASSPORT -> DocumentType.ALIEN_PASSPORT
    Type.BORDER_CROSSING_CARD -> DocumentType.BORDER_CROSSING_CARD
    Type.CITIZENSHIP_CERTIFICATE -> DocumentType.CITIZENSHIP_CERTIFICATE
    Type.CONSULAR_ID -> DocumentType.CONSULAR_ID
    // Two abbreviated library names are spelled out on the SDK side: DL becomes DRIVING_LICENSE,
    // and DL_PUBLIC_SERVICES_CARD becomes DRIVING_LICENSE_PUBLIC_SERVICES_CARD.
    Type.DL -> DocumentType.DRIVING_LICENSE
    Type.DL_PUBLIC_SERVICES_CARD -> DocumentType.DRIVING_LICENSE_PUBLIC_SERVICES_CARD
    Type.DRIVER_CARD -> DocumentType.DRIVER_CARD
    Type.EMPLOYMENT_PASS -> DocumentType.EMPLOYMENT_PASS
    Type.GLOBAL_ENTRY_CARD -> DocumentType.GLOBAL_ENTRY_CARD
    Type.GREEN_CARD -> DocumentType.GREEN_CARD
    Type.FIN_CARD -> DocumentType.FIN_CARD
    Type.HEALTH_INSURANCE_CARD -> DocumentType.HEALTH_INSURANCE_CARD
    Type.ID -> DocumentType.ID
    // Mixed-case library constants such as iKAD, MyKad and MyTentera are converted to upper snake
    // case, so iKAD becomes I_KAD and MyKad becomes MY_KAD.
    Type.iKAD -> DocumentType.I_KAD
    Type.MINORS_ID -> DocumentType.MINORS_ID
    Type.MILITARY_ID -> DocumentType.MILITARY_ID
    Type.MULTIPURPOSE_ID -> DocumentType.MULTIPURPOSE_ID
    // MyKad, MyKAS, MyKid, MyPolis, MyPR and MyTentera each map to a separate DocumentType; none
    // of them falls back to the generic ID.
    Type.MyKad -> DocumentType.MY_KAD
    Type.MyKAS -> DocumentType.MY_KAS
    Type.MyKid -> DocumentType.MY_KID
    Type.MyPolis -> DocumentType.MY_POLIS
    Type.MyPR -> DocumentType.MY_PR
    Type.MyTentera -> DocumentType.MY_TENTERA
    Type.NEXUS_CARD -> DocumentType.NEXUS_CARD
    Type.PAN_CARD -> DocumentType.PAN_CARD
    Type.PASSPORT -> DocumentType.PASSPORT
    Type.PASSPORT_CARD -> DocumentType.PASSPORT_CARD
    Type.POSTAL_ID -> DocumentType.POSTAL_ID
    Type.PROFESSIONAL_DL -> DocumentType.PROFESSIONAL_DL
    Type.PROFESSIONAL_ID -> DocumentType.PROFESSIONAL_ID
    Type.PROOF_OF_AGE_CARD -> DocumentType.PROOF_OF_AGE_CARD
    Type.PUBLIC_SERVICES_CARD -> DocumentType.PUBLIC_SERVICES_CARD
    Type.REFUGEE_ID -> DocumentType.REFUGEE_ID
    Type.RESIDENCE_PERMIT -> DocumentType.RESIDENCE_PERMIT
    Type.RESIDENT_ID -> DocumentType.RESIDENT_ID
    Type.S_PASS -> DocumentType.S_PASS
    Type.SOCIAL_SECURITY_CARD -> DocumentType.SOCIAL_SECURITY_CARD
    Type.TAX_ID -> DocumentType.TAX_ID
    Type.TEMPORARY_RESIDENCE_PERMIT -> DocumentType.TEMPORARY_RESIDENCE_PERMIT
    Type.TRIBAL_ID -> DocumentType.TRIBAL_ID
    Type.VETERAN_ID -> DocumentType.VETERAN_ID
    Type.VOTER_ID -> DocumentType.VOTER_ID
    Type.WEAPON_PERMIT -> DocumentType.WEAPON_PERMIT
    Type.WORK_PERMIT -> DocumentType.WORK_PERMIT
    Type.VISA -> DocumentType.VISA
}

/**
 * Returns an English display name for the issuing region, or null when the library reports no
 * region. The result holds only the region's own name and no country, so a region whose name fits
 * several countries cannot be told apart from this string alone. Like the Type mapper, any new
 * Region constant breaks compilation until a branch is added here.
 */
internal fun Region.toHumanReadableString(): String? {
    return when (this) {
        // NONE gives null instead of an empty string, so callers must handle null rather than show
        // a blank region.
        Region.NONE -> null

        // Australian states and territories
        Region.AUSTRALIAN_CAPITAL_TERRITORY -> "Australian Capital Territory"
        Region.NEW_SOUTH_WALES -> "New South Wales"
        Region.NORTHERN_TERRITORY -> "Northern Territory"
        Region.QUEENSLAND -> "Queensland"
        Region.SOUTH_AUSTRALIA -> "South Australia"
        Region.TASMANIA -> "Tasmania"
        Region.WESTERN_AUSTRALIA -> "Western Australia"
        Region.VICTORIA -> "Victoria"

        // Canadian provinces
        Region.ALBERTA -> "Alberta"
        Region.BRITISH_COLUMBIA -> "British Columbia"
        Region.MANITOBA -> "Manitoba"
        Region.NEW_BRUNSWICK -> "New Brunswick"
        Region.NEWFOUNDLAND_AND_LABRADOR -> "Newfoundland and Labrador"
        Region.NOVA_SCOTIA -> "Nova Scotia"
        Region.QUEBEC -> "Quebec"
        Region.SASKATCHEWAN -> "Saskatchewan"

        // Indian states
        Region.GUJARAT -> "Gujarat"
        Region.KARNATAKA -> "Karnataka"
        Region.KERALA -> "Kerala"
        Region.MADHYA_PRADESH -> "Madhya Pradesh"
        Region.MAHARASHTRA -> "Maharashtra"
        Region.PUNJAB -> "Punjab"
        Region.TAMIL_NADU -> "Tamil Nadu"

        // Mexican states
        Region.AGUASCALIENTES -> "Aguascalientes"
        Region.BAJA_CALIFORNIA -> "Baja California"
        Region.BAJA_CALIFORNIA_SUR -> "Baja California Sur"
        Region.CAMPECHE -> "Campeche"
        Region.CHIAPAS -> "Chiapas"
        Region.CHIHUAHUA -> "Chihuahua"
        // The capital and the state are kept apart: CIUDAD_DE_MEXICO gives "Mexico City", while
        // MEXICO gives "México" with its accent.
        Region.CIUDAD_DE_MEXICO -> "Mexico City"
        Region.COAHUILA -> "Coahuila"
        Region.COLIMA -> "Colima"
        Region.DURANGO -> "Durango"
        Region.GUANAJUATO -> "Guanajuato"
        Region.GUERRERO -> "Guerrero"
        // Regions below state level are written as "Municipality, State". For example,
        // GUERRERO_COCULA gives "Cocula, Guerrero", and QUINTANA_ROO_BENITO_JUAREZ gives "Benito
        // Juárez, Quintana Roo".
        Region.GUERRERO_COCULA -> "Cocula, Guerrero"
        Region.GUERRERO_JUCHITAN -> "Juchitán, Guerrero"
        // The display name can be longer than the enum name: GUERRERO_TEPECOACUILCO gives
        // "Tepecoacuilco de Trujano, Guerrero".
        Region.GUERRERO_TEPECOACUILCO -> "Tepecoacuilco de Trujano, Guerrero"
        Region.GUERRERO_TLACOAPA -> "Tlacoapa, Guerrero"
        Region.HIDALGO -> "Hidalgo"
        Region.JALISCO -> "Jalisco"
        Region.MEXICO -> "México"
        Region.MICHOACAN -> "Michoacán"
        Region.MORELOS -> "Morelos"
        Region.NAYARIT -> "Nayarit"
        Region.NUEVO_LEON -> "Nuevo León"
        Region.OAXACA -> "Oaxaca"
        Region.PUEBLA -> "Puebla"
        Region.QUERETARO -> "Querétaro"
        Region.QUINTANA_ROO_BENITO_JUAREZ -> "Benito Juárez, Quintana Roo"
        Region.SAN_LUIS_POTOSI -> "San Luis Potosí"
        Region.SINALOA -> "Sinaloa"
        Region.SONORA -> "Sonora"
        Region.TABASCO -> "Tabasco"
        Region.TAMAULIPAS -> "Tamaulipas"
        Region.VERACRUZ -> "Veracruz"
        Region.YUCATAN -> "Yucatan"
        Region.ZACATECAS -> "Zacatecas"

        // Pakistani regions
        Region.KHYBER_PAKHTUNKHWA -> "Khyber Pakhtunkhwa"

        // US states, plus Ontario and Yukon
        Region.ALABAMA -> "Alabama"
        Region.ALASKA -> "Alaska"
        Region.ARIZONA -> "Arizona"
        Region.ARKANSAS -> "Arkansas"
        Region.CALIFORNIA -> "California"
        Region.COLORADO -> "Colorado"
        Region.CONNECTICUT -> "Connecticut"
        Region.DELAWARE -> "Delaware"
        Region.DISTRICT_OF_COLUMBIA -> "District of Columbia"
        Region.FLORIDA -> "Florida"
        Region.GEORGIA -> "Georgia"
        Region.HAWAII -> "Hawaii"
        Region.IDAHO -> "Idaho"
        Region.ILLINOIS -> "Illinois"
        Region.INDIANA -> "Indiana"
        Region.IOWA -> "Iowa"
        Region.KANSAS -> "Kansas"
        Region.KENTUCKY -> "Kentucky"
        Region.LOUISIANA -> "Louisiana"
        Region.MAINE -> "Maine"
        Region.MARYLAND -> "Maryland"
        Region.MASSACHUSETTS -> "Massachusetts"
        Region.MICHIGAN -> "Michigan"
        Region.MINNESOTA -> "Minnesota"
        Region.MISSISSIPPI -> "Mississippi"
        Region.MISSOURI -> "Missouri"
        Region.MONTANA -> "Montana"
        Region.NEBRASKA -> "Nebraska"
        Region.NEVADA -> "Nevada"
        Region.NEW_HAMPSHIRE -> "New Hampshire"
        Region.NEW_JERSEY -> "New Jersey"
        Region.NEW_MEXICO -> "New Mexico"
        Region.NEW_YORK -> "New York"
        // NEW_YORK_CITY is a separate region from NEW_YORK and gets its own string, "New York
        // City", rather than "New York".
        Region.NEW_YORK_CITY -> "New York City"
        Region.NORTH_CAROLINA -> "North Carolina"
        Region.NORTH_DAKOTA -> "North Dakota"
        Region.OHIO -> "Ohio"
        Region.OKLAHOMA -> "Oklahoma"
        // Ontario sits in the alphabetical US list and Yukon at its end; their position has no
        // effect on the result, because each constant maps only to its own name.
        Region.ONTARIO -> "Ontario"
        Region.OREGON -> "Oregon"
        Region.PENNSYLVANIA -> "Pennsylvania"
        Region.RHODE_ISLAND -> "Rhode Island"
        Region.SOUTH_CAROLINA -> "South Carolina"
        Region.SOUTH_DAKOTA -> "South Dakota"
        Region.TENNESSEE -> "Tennessee"
        Region.TEXAS -> "Texas"
        Region.UTAH -> "Utah"
        Region.VERMONT -> "Vermont"
        Region.VIRGINIA -> "Virginia"
        Region.WASHINGTON -> "Washington"
        Region.WEST_VIRGINIA -> "West Virginia"
        Region.WISCONSIN -> "Wisconsin"
        Region.WYOMING -> "Wyoming"
        Region.YUKON -> "Yukon"
    }
}
