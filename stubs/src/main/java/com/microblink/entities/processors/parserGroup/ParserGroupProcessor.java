// Stand-in for the OCR SDK's ParserGroupProcessor: a processor that runs a group of parsers.
package com.microblink.entities.processors.parserGroup;

import com.microblink.entities.parsers.Parser;
import com.microblink.entities.processors.Processor;
import com.microblink.results.ocr.OcrResult;

public class ParserGroupProcessor extends Processor {

    private final Parser[] parsers;

    public ParserGroupProcessor(Parser... parsers) {
        this.parsers = parsers;
    }

    public Parser[] getParsers() {
        return parsers;
    }

    private final Result result = new Result();

    public Result getResult() {
        return result;
    }

    /** The OCR of the last recognition: none, since the engine stand-in recognizes nothing. */
    public static final class Result {
        public OcrResult getOcrResult() {
            return null;
        }
    }
}
