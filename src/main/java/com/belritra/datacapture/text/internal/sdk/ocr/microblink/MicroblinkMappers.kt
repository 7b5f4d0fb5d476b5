/*
 * Converts SDK geometry, text directions and font names into the matching Microblink types. Each
 * mapper is a stateless extension function that does a direct lookup, so mappers can be called in
 * any order. Values that have no font match fall back to an unknown font instead of failing.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import com.microblink.geometry.Rectangle
import com.microblink.hardware.orientation.Orientation
import com.microblink.hardware.orientation.Orientation.*
import com.microblink.results.ocr.OcrFont
import com.microblink.results.ocr.OcrFont.*
import com.belritra.datacapture.core.common.Direction
import com.belritra.datacapture.core.common.Direction.*
import com.belritra.datacapture.core.common.geometry.Rect
import java.util.Locale

/**
 * The origin and size pass straight through as x, y, width and height. For example, origin (10,
 * 20) with size 30 by 40 gives Rectangle(10, 20, 30, 40).
 */
internal fun Rect.toMicroblinkRectangle(): Rectangle {
    return Rectangle(origin.x, origin.y, size.width, size.height)
}

internal fun Direction.toMicroblinkOrientation(): Orientation {
    // The when has no else branch, so a new Direction value stops compilation until it is given an
    // orientation here.
    return when (this) {
        // Left-to-right, horizontal and no direction all share landscape right.
        LEFT_TO_RIGHT, HORIZONTAL, NONE -> ORIENTATION_LANDSCAPE_RIGHT
        RIGHT_TO_LEFT -> ORIENTATION_LANDSCAPE_LEFT
        // Top-to-bottom maps to upside-down portrait, while vertical and bottom-to-top map to
        // ordinary portrait.
        TOP_TO_BOTTOM -> ORIENTATION_PORTRAIT_UPSIDE
        VERTICAL, BOTTOM_TO_TOP -> ORIENTATION_PORTRAIT
    }
}

/**
 * Names are matched after lowercasing, and every key is written without spaces or punctuation. So
 * "Arial" and "ARIAL" both match "arial", but "Times New Roman" becomes "times new roman", misses
 * "timesnewroman" and gives OCR_FONT_UNKNOWN.
 */
internal fun String.toMicroblinkOcrFont(): OcrFont {
    return when (lowercase(Locale.ENGLISH)) {
        "avantgarde" -> OCR_FONT_AVANT_GARDE
        "bembo" -> OCR_FONT_BEMBO
        "bodoni" -> OCR_FONT_BODONI
        "chainprinter" -> OCR_FONT_CHAINPRINTER
        "comicsans" -> OCR_FONT_COMIC_SANS
        "concertoroundedsg" -> OCR_FONT_CONCERTO_ROUNDED_SG
        "couriercondensed" -> OCR_FONT_COURIER_CONDENSED
        "couriermediumbold" -> OCR_FONT_COURIER_MEDIUM_BOLD
        "eurostile" -> OCR_FONT_EUROSTILE
        "f25bankprinterbold" -> OCR_FONT_F25_BANK_PRINTER_BOLD
        "franklingothic" -> OCR_FONT_FRANKLIN_GOTHIC
        "futura" -> OCR_FONT_FUTURA
        "gillsans" -> OCR_FONT_GILL_SANS
        "helveticabold" -> OCR_FONT_HELVETICA_BOLD
        "interstate" -> OCR_FONT_INTERSTATE
        "lettergothic" -> OCR_FONT_LETTER_GOTHIC
        "meta" -> OCR_FONT_META
        "minion" -> OCR_FONT_MINION
        "officina" -> OCR_FONT_OFFICINA
        "optima" -> OCR_FONT_OPTIMA
        "rockwell" -> OCR_FONT_ROCKWELL
        "rotisserif" -> OCR_FONT_ROTIS_SERIF
        "sabon" -> OCR_FONT_SABON
        "stone" -> OCR_FONT_STONE
        "trinite" -> OCR_FONT_TRINITE
        "univers" -> OCR_FONT_UNIVERS
        "voltaire" -> OCR_FONT_VOLTAIRE
        "walbaum" -> OCR_FONT_WALBAUM
        "akzidenzgrotesk" -> OCR_FONT_AKZIDENZ_GROTESK
        "arial" -> OCR_FONT_ARIAL
        "arialblack" -> OCR_FONT_ARIAL_BLACK
        "arnhem" -> OCR_FONT_ARNHEM
        "calibri" -> OCR_FONT_CALIBRI
        "calibribold" -> OCR_FONT_CALIBRI_BOLD
        "courier" -> OCR_FONT_COURIER
        "courierbold" -> OCR_FONT_COURIER_BOLD
        "couriernewbold" -> OCR_FONT_COURIER_NEW_BOLD
        "couriernewce" -> OCR_FONT_COURIER_NEW_CE
        "din" -> OCR_FONT_DIN
        "dejavusansmono" -> OCR_FONT_DEJAVU_SANS_MONO
        "europagrosb" -> OCR_FONT_EUROPA_GRO_SB
        "europagrosblight" -> OCR_FONT_EUROPA_GRO_SB_LIGHT
        "europagroteskno2sbbold" -> OCR_FONT_EUROPA_GROTESK_NO_2_SB_BOLD
        "frutiger" -> OCR_FONT_FRUTIGER
        "futurabold" -> OCR_FONT_FUTURA_BOLD
        "garamond" -> OCR_FONT_GARAMOND
        "georgia" -> OCR_FONT_GEORGIA
        "helvetica" -> OCR_FONT_HELVETICA
        "helveticacondensedlight" -> OCR_FONT_HELVETICA_CONDENSED_LIGHT
        "hypermarket" -> OCR_FONT_HYPERMARKET
        "lucida" -> OCR_FONT_LUCIDA
        "lucidasans" -> OCR_FONT_LUCIDA_SANS
        "matrix" -> OCR_FONT_MATRIX
        "printf" -> OCR_FONT_PRINTF
        "ticketdecaisse" -> OCR_FONT_TICKET_DE_CAISSE
        "tahoma" -> OCR_FONT_TAHOMA
        "texgyretermes" -> OCR_FONT_TEX_GYRE_TERMES
        "texgyretermesitalic" -> OCR_FONT_TEX_GYRE_TERMES_ITALIC
        "thesansmonocondensedblack" -> OCR_FONT_THE_SANS_MONO_CONDENSED_BLACK
        "thesis" -> OCR_FONT_THESIS
        "timesnewroman" -> OCR_FONT_TIMES_NEW_ROMAN
        "trajan" -> OCR_FONT_TRAJAN
        "unknownmath" -> OCR_FONT_UNKNOWN_MATH
        "micr" -> OCR_FONT_MICR
        "ocrb" -> OCR_FONT_OCRB
        "ocra" -> OCR_FONT_OCRA
        "ukdllight" -> OCR_FONT_UKDL_LIGHT
        "verdana" -> OCR_FONT_VERDANA
        "rotissansserif" -> OCR_FONT_ROTIS_SANS_SERIF
        "latinmodernitalic" -> OCR_FONT_LATIN_MODERN_ITALIC
        "svbasicmanual" -> OCR_FONT_SV_BASIC_MANUAL
        "latinmodern" -> OCR_FONT_LATIN_MODERN

        else -> OCR_FONT_UNKNOWN
    }
}
