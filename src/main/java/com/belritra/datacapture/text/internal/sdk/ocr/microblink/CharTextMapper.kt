/*
 * Maps a character result to its text through the text extension property.
 */
package com.belritra.datacapture.text.internal.sdk.ocr.microblink

import com.microblink.results.ocr.CharWithVariants

internal object CharTextMapper : (CharWithVariants) -> String by { variants ->
    variants.text
}
