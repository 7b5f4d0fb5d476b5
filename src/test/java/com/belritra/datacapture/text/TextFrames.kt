/*
 * Draws synthetic frames and measures them, so tests can compare where text was found with where
 * it was drawn. frame() renders centred lines of black text on white, optionally rotated. ink()
 * finds the bounding box of the dark pixels. bounds() gives the axis-aligned box of a
 * Quadrilateral in the same left, top, right, bottom order, so the two arrays can be compared
 * entry by entry.
 */
package com.belritra.datacapture.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/** Test frames: black text on white, drawn with Robolectric's native graphics. */
internal object TextFrames {
    const val WIDTH = 640
    const val HEIGHT = 480

    /** [lines] (text to size) drawn one under another around the centre, turned by [degrees] clockwise. */
    fun frame(degrees: Float, vararg lines: Pair<String, Float>): Bitmap {
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // The canvas turns around the frame centre before anything is drawn, so every line rotates
        // together and the text block stays centred.
        canvas.rotate(degrees, WIDTH / 2f, HEIGHT / 2f)
        val paint = Paint().apply { color = Color.BLACK; isAntiAlias = true; textAlign = Paint.Align.CENTER }
        // Baselines are 200 px apart and begin half the spread above centre. With two lines y is
        // 140 then 340; with one line it is 240.
        var y = HEIGHT / 2f - (lines.size - 1) * 100f
        for ((text, size) in lines) {
            paint.textSize = size
            canvas.drawText(text, WIDTH / 2f, y, paint)
            y += 200f
        }
        return bitmap
    }

    /** Left, top, right, bottom of the dark pixels. */
    fun ink(bitmap: Bitmap): FloatArray {
        // Starts inverted, with the minima at Float.MAX_VALUE and the maxima at 0, so a frame with
        // no dark pixel returns left and top greater than right and bottom.
        val box = floatArrayOf(Float.MAX_VALUE, Float.MAX_VALUE, 0f, 0f)
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            // The frames are black text on white, so red alone tells dark from light. Anti-aliased
            // edge pixels count only when red is below 128.
            if (Color.red(bitmap.getPixel(x, y)) < 128) {
                box[0] = minOf(box[0], x.toFloat()); box[1] = minOf(box[1], y.toFloat())
                // Right and bottom are one past the last dark pixel, which makes them exclusive
                // edges.
                box[2] = maxOf(box[2], x + 1f); box[3] = maxOf(box[3], y + 1f)
            }
        }
        return box
    }

    fun bounds(q: Quadrilateral): FloatArray {
        val points = listOf(q.upperLeft, q.upperRight, q.lowerRight, q.lowerLeft)
        return floatArrayOf(points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y })
    }
}
