// Stand-in for ML Kit's TextRecognition (com.google.mlkit:text-recognition). The recognizer hands
// the picture on to Debian's tesseract command line; its TSV output gives the blocks, lines and
// their boxes.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Recognition runs synchronously on the calling thread through an external tesseract process, and
 * process returns an already completed Task, whereas ML Kit recognizes on the device in the
 * background; any failure, a missing tesseract included, comes back as a failed Task.
 */
public class TextRecognition {
    private TextRecognition() {
    }

    /**
     * The options are ignored, and tesseract always reads English.
     */
    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return TextRecognition::recognize;
    }

    private static Task<Text> recognize(InputImage image) {
        try {
            return Tasks.forResult(parseTsv(runTesseract(image)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private static String runTesseract(InputImage image) throws IOException, InterruptedException {
        File input = File.createTempFile("mlkit-", ".pgm");
        try {
            Files.write(input.toPath(), image.toPgm());
            ProcessBuilder builder = new ProcessBuilder("tesseract", input.getPath(), "stdout", "-l", "eng", "tsv");
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            builder.redirectError(ProcessBuilder.Redirect.DISCARD);
            Process process = builder.start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("tesseract exited with " + process.exitValue());
            }
            return out;
        } finally {
            input.delete();
        }
    }

    /** TSV columns: level, page, block, par, line, word, left, top, width, height, conf, text. */
    private static Text parseTsv(String tsv) {
        Map<String, Rect> blockBoxes = new LinkedHashMap<>();
        Map<String, Rect> lineBoxes = new LinkedHashMap<>();
        Map<String, StringBuilder> lineTexts = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] f = row.split("\t", -1);
            if (f.length < 12 || !f[0].matches("\\d+")) {
                continue;
            }
            int level = Integer.parseInt(f[0]);
            int left = Integer.parseInt(f[6]), top = Integer.parseInt(f[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(f[8]), top + Integer.parseInt(f[9]));
            String block = f[2];
            String line = f[2] + "/" + f[3] + "/" + f[4];
            String word = f[11].trim();
            if (level == 2) {
                blockBoxes.put(block, box);
            } else if (level == 4) {
                lineBoxes.put(line, box);
            } else if (level == 5 && !word.isEmpty()) {
                StringBuilder text = lineTexts.computeIfAbsent(line, k -> new StringBuilder());
                text.append(text.length() == 0 ? "" : " ").append(word);
            }
        }
        List<Text.TextBlock> blocks = new ArrayList<>();
        for (Map.Entry<String, Rect> block : blockBoxes.entrySet()) {
            List<Text.Line> lines = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, StringBuilder> line : lineTexts.entrySet()) {
                if (line.getKey().startsWith(block.getKey() + "/")) {
                    lines.add(new Text.Line(lineBoxes.get(line.getKey())));
                    text.append(text.length() == 0 ? "" : "\n").append(line.getValue());
                }
            }
            if (!lines.isEmpty()) {
                blocks.add(new Text.TextBlock(text.toString(), block.getValue(), lines));
            }
        }
        return new Text(blocks);
    }
}
