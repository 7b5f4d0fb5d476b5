// Stand-in for ML Kit's Text result (com.google.mlkit:text-recognition): blocks of lines with
// their boxes in the upright picture's pixels.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.List;

/**
 * Lines carry only a bounding box and Text has no getText, unlike ML Kit, whose Text and Line also
 * give their text.
 */
public class Text {
    private final List<TextBlock> textBlocks;

    Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;
        private final List<Line> lines;

        TextBlock(String text, Rect boundingBox, List<Line> lines) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.lines = lines;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final Rect boundingBox;

        Line(Rect boundingBox) {
            this.boundingBox = boundingBox;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
